/*
 * Static settings shared across the app: page flags, the server base address, ad unit ids for each
 * ad kind, the app list for AdLocalAdapre and link strings. All ids start empty, so code such as
 * ADINTER and FBADSINTTER uses whatever has been stored by the time it runs.
 */
package com.drametra.camchatmakenewfriends.ChatUtililities;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import java.util.ArrayList;

public class PrivateVar {
    public static Boolean IsFirst_page = false;
     public static Boolean isPLayGamePage = false;
    public static Boolean isLiveUserShow = false;
    public static String MoreApp = "";
    public static String PrivacyPolicy= "";
     public static String WhichAdd= "";
    public static String BASE_URL = "https://www.appserver.example";


    /**
     * Shared and mutable; an adapter given this list sees later changes to it.
     */
    public static ArrayList<ModelLop> modelLops = new ArrayList<>();


    public static String fb_inter1 = "";
    public static String fb_inter2 = "";
    public static String fb_inter3 = "";

    public static String fb_banner1 = "";
    public static String fb_banner2 = "";
    public static String fb_banner3 = "";

    public static String fb_native1 = "";
    public static String fb_native2 = "";
    public static String fb_native3 = "";

    public static String AppOpenId="";
    public static String ad_inter1="";

    public static String ad_banner1="";

    public static String ad_native1="";


    public static String qurekaLInk="";

    /**
     * Opens qurekaLInk in a Custom Tab with the default share item; the string is parsed at call
     * time, so it must be set first.
     */
    public static void  qurekaopen(Context context) {

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        builder.addDefaultShareMenuItem();

        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(context, Uri.parse(qurekaLInk));
    }
}
