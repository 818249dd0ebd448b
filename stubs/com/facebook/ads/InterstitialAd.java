package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network SDK's interstitial ad: it contacts no network and shows
 * nothing. A load with a placement id succeeds and one without fails, told to the listener on the
 * main thread; show() tells the ad displayed, then dismissed.
 */
public class InterstitialAd implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd() {
        mainHandler.post(() -> {
            // The placement id alone decides the load here, where the SDK asks the network.
            loaded = placementId != null && !placementId.isEmpty();
            if (adListener == null) {
                return;
            }
            if (loaded) {
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, new AdError("No fill"));
            }
        });
    }

    public void loadAd(InterstitialLoadAdConfig loadAdConfig) {
        adListener = loadAdConfig.adListener;
        loadAd();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Displayed is told at once and dismissed on the next main-loop turn, with nothing on screen,
     * unlike the SDK.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onInterstitialDisplayed(this);
            mainHandler.post(() -> adListener.onInterstitialDismissed(this));
        }
    }

    public static class InterstitialLoadAdConfig {
        private InterstitialAdListener adListener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
