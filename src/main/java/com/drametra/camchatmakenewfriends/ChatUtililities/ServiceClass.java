/*
 * Three form-encoded POST endpoints, each sending only the packageName field and returning the
 * body as a String; the paths are relative to the base URL the Retrofit client is built with.
 */
package com.drametra.camchatmakenewfriends.ChatUtililities;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ServiceClass {
    @FormUrlEncoded
    @POST("devuser/GetAppGrid.php")
    Call<String> getdata(@Field("packageName") String packageName);

    @FormUrlEncoded
    @POST("Adresponse/hololight/tanatanlivechat.json")
    Call<String> getad(@Field("packageName") String packageName);

    @FormUrlEncoded
    @POST("devuser/SaveAppCount.php")
    Call<String> postdwn(@Field("packageName") String packageName);

}
