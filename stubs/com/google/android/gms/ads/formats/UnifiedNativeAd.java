package com.google.android.gms.ads.formats;

/**
 * Stand-in for the AdMob SDK's native ad: it has no content.
 */
public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
