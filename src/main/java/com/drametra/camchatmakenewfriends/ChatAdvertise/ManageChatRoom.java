/*
 * Keeps one lazily created shared instance whose Roomid string starts empty and is replaced
 * through setRoomid.
 */
package com.drametra.camchatmakenewfriends.ChatAdvertise;

public class ManageChatRoom {

    public String Roomid = "";
    public static ManageChatRoom manageChatRoom = null;


    public static ManageChatRoom getInstance() {

        if (manageChatRoom == null) {
            manageChatRoom = new ManageChatRoom();

        }


        return manageChatRoom;
    }

    public void setRoomid(String roomid) {
        Roomid = roomid;
    }


}
