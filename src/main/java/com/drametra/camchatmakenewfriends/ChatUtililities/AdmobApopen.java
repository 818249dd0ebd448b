/*
 * Shows an app-open ad whenever the whole app comes to the foreground and keeps one ad loaded in
 * between. Activity callbacks track the latest started or resumed activity to show over. The
 * process ON_START event calls showAdIfAvailable, which either shows the cached ad or fetches one.
 * When a shown ad is dismissed or fails to show, the cached ad is dropped and fetchAd loads the
 * next, so each loaded ad is shown at most once.
 */
package com.drametra.camchatmakenewfriends.ChatUtililities;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AdmobApopen implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static final String LOG_TAG = "AppOpenManager";
    private Activity activity;
    /**
     * The application that owns this observer; it also serves as the context for loading ads.
     */
    private final ManagerInstantChat chatManager;
    private AppOpenAd appOpenAd = null;
    /**
     * Static, so shared by every instance; set when an ad appears and cleared when it is
     * dismissed, so a second show is skipped while one is on screen.
     */
    private static boolean is_ShowingAd;

    private AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback;

    public AdmobApopen(ManagerInstantChat chatManager) {
        this.chatManager = chatManager;
        // Registering for activity callbacks and the process lifecycle here lets the single
        // instance built in the Application's onCreate see every activity and each return to the
        // foreground.
        this.chatManager.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }



    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started before the process ON_START, so the ad has an activity to show over.
        this.activity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume also updates the target, so an activity coming back from behind another becomes
        // the one the ad is shown over.
        this.activity = activity;

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on destroy so a finished activity is not kept; a newer one stays.
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }

    /**
     * Shows the loaded ad, or starts loading one if none can be shown.
     */
    public void showAdIfAvailable() {
        // With no ad cached, or one already on screen, only a fetch starts; the first ON_START
        // after launch therefore just begins loading.
        if (!is_ShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    appOpenAd = null;
                    is_ShowingAd = false;
                    Log.e("ADDDD", "Close Ad");
                    fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // The unshown ad is dropped too, so the next one loads.
                    appOpenAd = null;
                    fetchAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    is_ShowingAd = true;
                }
            };
            appOpenAd.show(activity, fullScreenContentCallback);
        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            fetchAd();
        }
    }

    public void fetchAd() {
        // Returns early while an ad is cached; only a missing ad sends a new request.
        if (isAdAvailable()) {
            return;
        }
        appOpenAdLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // The loaded ad is only stored and waits for the next ON_START; a failed load
                // leaves the field null, so the next foregrounding tries again.
                appOpenAd = ad;

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }
        };
        AdRequest request = getAdRequest();
        AppOpenAd.load(chatManager, PrivateVar.AppOpenId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                this.appOpenAdLoadCallback);
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }
}
