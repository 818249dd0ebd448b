/*
 * Builds an interstitial ad with the unit id in PrivateVar.ad_inter1 and starts loading it on
 * construction, keeping it in a static field shared by all callers.
 */
package com.drametra.camchatmakenewfriends.ChatUtililities;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ADINTER {
    public static InterstitialAd ad;
    public Context context;

    public void showcreateAdMOB() {
        ad = new InterstitialAd(context);
        ad.setAdUnitId(PrivateVar.ad_inter1);
        requestLoadInter();
    }

    public ADINTER(Context ctx) {
        this.context = ctx;
        showcreateAdMOB();
    }

    /**
     * Works on the static field, so an ADINTER must have been constructed first to set it.
     */
    public static void requestLoadInter() {
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
    }

}
