package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's full-screen callback: told when a stand-in app open ad is shown and
 * dismissed.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
