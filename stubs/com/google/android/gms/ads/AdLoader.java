package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stand-in for the AdMob SDK's native ad loader: it contacts no network. A load with a unit id
 * hands an empty native ad to the listener on the main thread; one without loads nothing.
 */
public class AdLoader {
    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    private AdLoader(String adUnitId, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return;
        }
        // Hands over an ad with no assets and sends no request, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(() -> listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd()));
    }

    public static class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, listener);
        }
    }
}
