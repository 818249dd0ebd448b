package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the AdMob SDK's native ad view: it stays empty.
 */
public class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    /**
     * Ignores the ad, which the SDK registers.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
