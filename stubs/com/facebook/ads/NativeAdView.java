package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the Audience Network SDK's native ad template: an empty view for the ad.
 */
public class NativeAdView extends FrameLayout {

    private NativeAdView(Context context) {
        super(context);
    }

    /**
     * Draws nothing from the ad, unlike the SDK.
     */
    public static View render(Context context, NativeAd nativeAd) {
        return new NativeAdView(context);
    }
}
