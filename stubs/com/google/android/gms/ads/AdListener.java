package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad listener: what the stand-in ads tell of a load and a close.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
