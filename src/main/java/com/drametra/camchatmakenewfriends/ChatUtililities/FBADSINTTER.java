/*
 * Creates one interstitial with the placement id in PrivateVar.fb_inter1 and loads it at
 * construction; the ad is held in a static field that requestfb1NewInterstitial reloads.
 */
package com.drametra.camchatmakenewfriends.ChatUtililities;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

public class FBADSINTTER {
    public static InterstitialAd fbIntr;
    private Context context;

    public void createFBAd() {
        fbIntr = new InterstitialAd(context, PrivateVar.fb_inter1);
        requestfb1NewInterstitial();
    }

    public static void requestfb1NewInterstitial() {
        fbIntr.loadAd();
    }

    public FBADSINTTER(Context con) {
        this.context = con;
        createFBAd();
    }
}
