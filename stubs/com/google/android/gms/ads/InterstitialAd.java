package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdMob SDK's interstitial ad: it contacts no network and shows nothing. A load
 * with a unit id succeeds and one without fails, told to the listener on the main thread; show()
 * closes the ad at once.
 */
public class InterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        mainHandler.post(() -> {
            // The unit id alone decides the load, with no request.
            loaded = adUnitId != null && !adUnitId.isEmpty();
            if (adListener == null) {
                return;
            }
            if (loaded) {
                adListener.onAdLoaded();
            } else {
                // 3: no fill
                adListener.onAdFailedToLoad(3);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Only onAdClosed is told, on the next main-loop turn, where the SDK first shows the ad full
     * screen.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(() -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
    }
}
