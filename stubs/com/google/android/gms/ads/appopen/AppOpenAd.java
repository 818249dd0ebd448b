package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the AdMob SDK's app open ad: it contacts no network and shows nothing. A load with
 * a unit id succeeds and one without fails, told on the main thread; show() tells the ad shown,
 * then dismissed, or failed to show when there is no activity to show it over.
 */
public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        // The unit id alone decides the load, with no request.
        final boolean loaded = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loaded) {
                loadCallback.onAdLoaded(new AppOpenAd());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError());
            }
        });
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
        if (activity == null) {
            callback.onAdFailedToShowFullScreenContent(new AdError());
            return;
        }
        // Nothing is shown, unlike the SDK; shown is told at once and dismissed on the next
        // main-loop turn.
        callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
