package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network SDK's native ad: it has no content and contacts no network. A
 * load with a placement id succeeds and one without fails, told to the listener on the main
 * thread.
 */
public class NativeAd implements Ad {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(NativeLoadAdConfig loadAdConfig) {
        final NativeAdListener adListener = loadAdConfig.adListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any non-empty placement id succeeds with no request, where the SDK fetches the ad.
            if (placementId != null && !placementId.isEmpty()) {
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, new AdError("No fill"));
            }
        });
    }

    public static class NativeLoadAdConfig {
        private NativeAdListener adListener;

        public NativeLoadAdConfig withAdListener(NativeAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
