package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's interstitial listener: also told when the ad is shown
 * and dismissed.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
