/*
 * Holds a splash screen for six seconds while an interstitial loads for the mode in
 * PrivateVar.WhichAdd, then hands off to FirstTanPage. In "admob" and "facebook" modes, onCreate
 * creates the ad holder and starts a load. When the timer finishes, onFinish shows the ad if it
 * has loaded; otherwise it starts FirstTanPage at once. Closing a shown ad does the same hand-off
 * through the listener callbacks. In "game" mode a full-screen image dialog appears instead, and
 * its close image performs the hand-off. downTimer is shared by all of these paths, and each of
 * them cancels it on leaving.
 */
package com.drametra.camchatmakenewfriends;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.drametra.camchatmakenewfriends.ChatUtililities.ADINTER;
import com.drametra.camchatmakenewfriends.ChatUtililities.FBADSINTTER;
import com.drametra.camchatmakenewfriends.ChatUtililities.Mainprogress;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;

import java.util.Random;

public class TanSplash extends AppCompatActivity {
    /**
     * Created in onCreate. After that, the code works through the static ADINTER.ad and
     * FBADSINTTER.fbIntr rather than these fields.
     */
    ADINTER admobInterstitial;
    FBADSINTTER fbInterstitial;
    /**
     * Assigned at the end of onCreate. Every hand-off path calls cancel on it, and those paths run
     * only from onFinish or from callbacks that follow it.
     */
    CountDownTimer downTimer = null;

    /**
     * Static progress dialog, created in onCreate. It is shown for the short delay before an
     * interstitial is displayed.
     */
    public static Mainprogress progressFive;

    /**
     * Shows a non-cancelable full-screen dialog with a random promo image. Tapping the image calls
     * qurekaopen and leaves the dialog open. Tapping the close image dismisses the dialog, starts
     * FirstTanPage and cancels the timer.
     */
    public void showGameDialog() {
        final Dialog opendiao = new Dialog(this, R.style.MyDialog);
        opendiao.requestWindowFeature(Window.FEATURE_NO_TITLE);
        opendiao.setCancelable(false);
        opendiao.setContentView(R.layout.custom_dialogad);
        opendiao.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // The array has nine entries and gamequreka5 appears twice. nextInt(9) returns 0 to 8, so
        // that drawable is chosen with probability 2/9 and every other one with 1/9.
        int imagegame[] = {R.drawable.gamequreka1, R.drawable.gamequreka2, R.drawable.gamequreka3, R.drawable.gamequreka4, R.drawable.gamequreka5, R.drawable.gamequreka5, R.drawable.gamequreka6, R.drawable.gamequreka7, R.drawable.gamequreka8};
        int whichPosition = new Random().nextInt(imagegame.length);
        ImageView crossclick = opendiao.findViewById(R.id.closeImg);
        ImageView gotogameimg = opendiao.findViewById(R.id.mainImg);
        gotogameimg.setImageResource(imagegame[whichPosition]);
        gotogameimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivateVar.qurekaopen(TanSplash.this);
            }
        });
        crossclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opendiao.dismiss();
                finish();
                Intent toLiveMenu = new Intent(TanSplash.this, FirstTanPage.class);
                toLiveMenu.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(toLiveMenu);
                downTimer.cancel();
                finish();
            }
        });

        opendiao.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the title feature and the fullscreen flags must be applied before setContentView
        // adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splashtan);

        progressFive = new Mainprogress();
        if (PrivateVar.WhichAdd.equalsIgnoreCase("admob")) {
            admobInterstitial = new ADINTER(getApplicationContext());
            // The listener is attached before requestLoadInter so that load, failure and close
            // callbacks all reach it.
            ADINTER.ad.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // A failed load is only logged. Later, onFinish sees isLoaded false and moves
                    // on without showing an ad.
                    Log.e("hhhh", String.valueOf(i));
                }

                // Runs after the user closes a shown interstitial. It moves to FirstTanPage,
                // cancels the timer and then starts another load on the static ad.
                @Override
                public void onAdClosed() {
                    finish();
                    Intent mainIntent = new Intent(TanSplash.this, FirstTanPage.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mainIntent);
                    downTimer.cancel();
                    finish();
                    ADINTER.requestLoadInter();
                }
            });
            ADINTER.requestLoadInter();
        } else if (PrivateVar.WhichAdd.equalsIgnoreCase("facebook")) {
            fbInterstitial = new FBADSINTTER(this);

            try {
                // Only dismissal navigates. Errors and other events are just logged, and onFinish
                // later finds the ad not loaded.
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        Log.e("LOO", "Interstitial ad displayed.");
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        finish();
                        Intent mainIntent = new Intent(TanSplash.this, FirstTanPage.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mainIntent);
                        downTimer.cancel();
                        finish();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("LOO", "Interstitial ad failed to load: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.d("LOO", "Interstitial ad is loaded and ready to be displayed!");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        Log.d("LOO", "Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        Log.d("LOO", "Interstitial ad impression logged!");
                    }
                };
                // The listener travels inside the load config that is built here, not through a
                // separate setter.
                FBADSINTTER.fbIntr.loadAd(
                        FBADSINTTER.fbIntr.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            } catch (Exception e) {
            }
        }

        // The timer runs 6000 ms with a 500 ms tick. Because onTick does nothing, the screen
        // simply waits six seconds and then acts in onFinish.
        downTimer = new CountDownTimer(6000, 500) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                if (PrivateVar.WhichAdd.equalsIgnoreCase("admob")) {
                    try {
                        // When the ad is loaded, the progress dialog is shown. 1000 ms later the
                        // ad is shown and the progress dialog is dismissed. Navigation then waits
                        // for onAdClosed.
                        if (ADINTER.ad.isLoaded()) {
                            progressFive.show(TanSplash.this);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ADINTER.ad.show();
                                    progressFive.getDialog().dismiss();
                                }
                            }, 1000);
                        } else {
                            finish();
                            Intent mainIntent = new Intent(TanSplash.this, FirstTanPage.class);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(mainIntent);
                            downTimer.cancel();
                            finish();
                        }
                    } catch (Exception e) {
                        finish();
                        Intent mainIntent = new Intent(TanSplash.this, FirstTanPage.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mainIntent);
                        downTimer.cancel();
                        finish();
                    }

                } else if (PrivateVar.WhichAdd.equalsIgnoreCase("facebook")) {
                    // Checking for null first avoids calling isAdLoaded on a holder that was never
                    // created.
                    if (FBADSINTTER.fbIntr == null || !(FBADSINTTER.fbIntr.isAdLoaded())) {
                        finish();
                        Intent mainIntent = new Intent(TanSplash.this, FirstTanPage.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mainIntent);
                        downTimer.cancel();
                        finish();
                    } else {
                        // After a 1500 ms delay the ad is shown. Leaving this screen then depends
                        // on onInterstitialDismissed.
                        progressFive.show(TanSplash.this);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FBADSINTTER.fbIntr.show();

                            }
                        }, 1500);
                    }
                }
                else if(PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
                    // In "game" mode, leaving this screen waits for the dialog's close image.
                    showGameDialog();
                }
                else if(PrivateVar.IsFirst_page) {
                    finish();
                    Intent toLiveMenu = new Intent(TanSplash.this, FirstTanPage.class);
                    toLiveMenu.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(toLiveMenu);
                    downTimer.cancel();
                    finish();
                }
                else {
                    finish();
                    Intent toLiveMenu = new Intent(TanSplash.this, FirstTanPage.class);
                    toLiveMenu.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(toLiveMenu);
                    downTimer.cancel();
                    finish();
                }

            }
        }.start();

    }
}
