/*
 * Holds three public static, non-final endpoint URL strings for room data, so any class can read
 * them or reassign them at run time.
 */
package com.drametra.camchatmakenewfriends.ChatAdvertise;

public class ApiRoomFetch {

    public static String GETROOMURL="https://rooms-one.example/roomId.php";
    public static String GETROOMURL2="https://rooms-two.example/random/call1";
    public static String GETROOMURL3="https://rooms-three.example/RoomService/UpdateRoomDataToDb";
}
