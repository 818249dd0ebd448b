/*
 * Holds one int image id, fixed at construction and read by getImgId.
 */
package com.drametra.camchatmakenewfriends.ChatUtililities;

public class ModelList {
   private int imgIdchat;

    public int getImgId() {
        return imgIdchat;
    }

   public ModelList(int imgId)
    {
        this.imgIdchat =imgId;
    }

}
