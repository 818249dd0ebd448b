/*
 * Loads the app's ad settings into PrivateVar's static fields and shows ads from whichever network
 * PrivateVar.WhichAdd names. The constructor first applies the last saved answer from
 * SharedPreferences, then fetches a new one with Retrofit. putSettings checks and copies that
 * answer, and only an accepted answer replaces the saved copy. BannerDisplay, ShowDisplayAMNative
 * and callban read WhichAdd on every call and match "facebook" or "admob" regardless of case. A
 * settings change therefore affects the next call, not views already shown. callban reports to its
 * listener when the ad closes or fails, which lets a calling screen move on.
 */
package com.drametra.camchatmakenewfriends.ChatUtililities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Ad settings from the server, and the banner, native and interstitial ads of the network named
 * in PrivateVar.WhichAdd.
 */
public class Tempalte_Ad {
    /**
     * The keys of the ad-settings answer, each the name of the PrivateVar field it sets.
     */
    private static final String[] SETTINGS = {"WhichAdd", "IsFirst_page", "isPLayGamePage",
            "isLiveUserShow", "qurekaLInk", "AppOpenId", "ad_inter1", "ad_banner1", "ad_native1",
            "fb_inter1", "fb_inter2", "fb_inter3", "fb_banner1", "fb_banner2", "fb_banner3",
            "fb_native1", "fb_native2", "fb_native3"};
    /**
     * Key within prefs file "pref" that holds the last good ad-settings answer.
     */
    private static final String PREF_Settings = "ad_settings";

    /**
     * Puts the settings saved by the last answer into PrivateVar at once, then asks the server for
     * new ones, which are saved and put in place when they come.
     */
    public Tempalte_Ad(Context context) {
        // The same "pref" file is read here and written in onResponse; prefs is final so the
        // callback can use it.
        final SharedPreferences prefs = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        String saved = prefs.getString(PREF_Settings, null);
        // A saved string was checked before it was written, so this normally fills every field; on
        // a first run nothing is saved and PrivateVar keeps its values until the server answers.
        if (saved != null) {
            putSettings(saved);
        }

        // ScalarsConverterFactory hands the body back as a raw String, which putSettings parses
        // itself.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(PrivateVar.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        ServiceClass serviceClass = retrofit.create(ServiceClass.class);

        Call<String> call = serviceClass.getad(context.getPackageName());

        // enqueue returns at once. On Android, Retrofit delivers the callbacks on the main thread,
        // so PrivateVar is written there, after the constructor has returned.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The && order matters. putSettings runs only on a 2xx answer with a body, and the
                // body is saved only if putSettings accepted it. For example, an answer holding
                // only WhichAdd and ad_inter1 fails the key check, so PrivateVar and the saved
                // copy both stay as they were.
                if (response.isSuccessful() && response.body() != null && putSettings(response.body())) {
                    // commit writes synchronously, so code polling for the "ad_settings" key sees
                    // it as soon as this callback returns.
                    prefs.edit().putString(PREF_Settings, response.body()).commit();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failed request changes nothing; the settings applied from the saved copy stay
                // in effect.
                Log.e("WEEE", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Every key is checked before any field is set, so a bad answer leaves the settings as they
     * were.
     */
    private static boolean putSettings(String res) {
        try {
            JSONObject reader = new JSONObject(res);
            // Only presence is checked here; a value of the wrong type is caught by the boolean
            // reads below.
            for (String key : SETTINGS) {
                if (!reader.has(key)) {
                    throw new JSONException("No value for " + key);
                }
            }
            // The booleans go into locals before any field is written because getBoolean throws on
            // a value it can't read as a boolean. Reading them first means such an answer never
            // leaves the fields half-applied.
            boolean isFirstPage = reader.getBoolean("IsFirst_page");
            boolean isPlayGamePage = reader.getBoolean("isPLayGamePage");
            boolean isLiveUserShow = reader.getBoolean("isLiveUserShow");
            PrivateVar.IsFirst_page = isFirstPage;
            PrivateVar.isPLayGamePage = isPlayGamePage;
            PrivateVar.isLiveUserShow = isLiveUserShow;
            // From here on each key is known to be present, and getString returns a non-string
            // value as its text rather than failing.
            PrivateVar.WhichAdd = reader.getString("WhichAdd");
            PrivateVar.qurekaLInk = reader.getString("qurekaLInk");
            PrivateVar.AppOpenId = reader.getString("AppOpenId");
            PrivateVar.ad_inter1 = reader.getString("ad_inter1");
            PrivateVar.ad_banner1 = reader.getString("ad_banner1");
            PrivateVar.ad_native1 = reader.getString("ad_native1");
            PrivateVar.fb_inter1 = reader.getString("fb_inter1");
            PrivateVar.fb_inter2 = reader.getString("fb_inter2");
            PrivateVar.fb_inter3 = reader.getString("fb_inter3");
            PrivateVar.fb_banner1 = reader.getString("fb_banner1");
            PrivateVar.fb_banner2 = reader.getString("fb_banner2");
            PrivateVar.fb_banner3 = reader.getString("fb_banner3");
            PrivateVar.fb_native1 = reader.getString("fb_native1");
            PrivateVar.fb_native2 = reader.getString("fb_native2");
            PrivateVar.fb_native3 = reader.getString("fb_native3");
            return true;
        } catch (JSONException e) {
            // Returning false tells the constructor's callback not to save this answer.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Adds the mode's banner for adId to the container and loads it; other modes show none.
     */
    public static void BannerDisplay(Activity activity, RelativeLayout container, String adId) {
        // WhichAdd must not be null, since equalsIgnoreCase is called on it. Any other mode, such
        // as "game", matches neither branch and leaves the container unchanged.
        if (PrivateVar.WhichAdd.equalsIgnoreCase("facebook")) {
            // The Facebook view takes its placement id and size in the constructor, while the
            // AdMob view below needs both set before loadAd.
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, adId,
                    com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            container.addView(adView);
            adView.loadAd();
        } else if (PrivateVar.WhichAdd.equalsIgnoreCase("admob")) {
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(adId);
            container.addView(adView);
            // The view is added before loading, so it holds its place in the layout and fills in
            // when the ad arrives. Nothing removes earlier children, so each call on one container
            // adds another banner.
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows the mode's native ad for adId in the container once it loads; other modes show none.
     */
    public static void ShowDisplayAMNative(final Activity activity, final LinearLayout container, String adId) {
        // Both branches replace the container's content only once an ad has loaded; until then, or
        // if loading fails, whatever was there stays.
        if (PrivateVar.WhichAdd.equalsIgnoreCase("facebook")) {
            final NativeAd nativeAd = new NativeAd(activity, adId);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    // Clearing first means an earlier ad or placeholder is replaced rather than
                    // stacked.
                    container.removeAllViews();
                    container.addView(NativeAdView.render(activity, nativeAd));
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // A failed load only logs, so an empty container stays empty.
                    Log.e("LOO", "Native ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            }).build());
        } else if (PrivateVar.WhichAdd.equalsIgnoreCase("admob")) {
            // This loader has no failure listener, so a failed load, as with an empty ad id,
            // leaves the container unchanged.
            AdLoader adLoader = new AdLoader.Builder(activity, adId)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                            adView.setNativeAd(unifiedNativeAd);
                            container.removeAllViews();
                            container.addView(adView);
                        }
                    }).build();
            // The AdRequest starts the load; onUnifiedNativeAdLoaded then runs with the ad it
            // delivers.
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows the mode's interstitial for adId, with the progress dialog while it loads. The
     * listener hears onAdClosed once it is closed, or onAdFailed when it can't load or the mode
     * has no interstitial.
     */
    public static void callban(Activity activity, String adId, final InterInterface listener) {
        // Exactly one branch runs, and in each the listener learns the outcome, so a screen can
        // start its next activity from either listener method.
        if (PrivateVar.WhichAdd.equalsIgnoreCase("admob")) {
            // The dialog covers the wait, staying up until the ad loads or fails.
            final Dialog progress = new Mainprogress().show(activity);
            final InterstitialAd interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(adId);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    progress.dismiss();
                    // The ad is shown as soon as it loads, so the listener hears nothing more
                    // until it is closed.
                    interstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // The dialog is dismissed before the listener is told, so it is gone before
                    // the screen moves on.
                    progress.dismiss();
                    listener.onAdFailed();
                }

                @Override
                public void onAdClosed() {
                    listener.onAdClosed();
                }
            });
            // The listener is set before loadAd, so no load callback can be missed.
            interstitialAd.loadAd(new AdRequest.Builder().build());
        } else if (PrivateVar.WhichAdd.equalsIgnoreCase("facebook")) {
            // Same flow as the AdMob branch: the dialog shows until the ad loads or fails, then
            // the ad is shown or the failure reported.
            final Dialog progress = new Mainprogress().show(activity);
            final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, adId);
            // The Facebook SDK takes its listener through the load config, and
            // onInterstitialDismissed plays the part of AdMob's onAdClosed.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    progress.dismiss();
                    interstitialAd.show();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    progress.dismiss();
                    listener.onAdFailed();
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    listener.onAdClosed();
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            }).build());
        } else {
            // This mode has no interstitial, so the listener hears onAdFailed at once, with no
            // dialog and no wait.
            listener.onAdFailed();
        }
    }
}
