/*
 * Shows a menu with two entries, advice and dating. Advice opens Guidep1 with extra "myvalue" set
 * to "1", and dating opens DatingFullApp. PrivateVar.WhichAdd decides how each tap reaches its
 * screen. In the empty mode the screen opens at once. In "game" mode a full-screen image dialog
 * appears, and its close image opens the entry stored in selectedButton. In any other mode
 * Tempalte_Ad.callban runs with the interstitial id and opens the target whether the ad closes or
 * fails. onCreate also picks the native and banner ids, or shows game images in their place.
 */
package com.drametra.camchatmakenewfriends;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.drametra.camchatmakenewfriends.ChatAdvertise.DatingFullApp;
import com.drametra.camchatmakenewfriends.ChatAdvertise.Guidep1;
import com.drametra.camchatmakenewfriends.ChatAdvertise.NextGamePage;
import com.drametra.camchatmakenewfriends.ChatUtililities.InterInterface;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;
import com.drametra.camchatmakenewfriends.ChatUtililities.Tempalte_Ad;

import java.util.Random;

public class chatMenulive extends AppCompatActivity {
    ImageView AdviceImg, Menu_Dating;
    /**
     * Records which entry was tapped: 1 is advice and 2 is dating. It is set before showGameDialog
     * can run, so the dialog's close image opens the matching screen.
     */
    int selectedButton;
    /**
     * Filled in onCreate only in the "facebook" and "admob" modes, and read later by the click
     * listeners.
     */
    String nativeAdId, bannerAdId, interstitialAdId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_menus_live);
        getSupportActionBar().hide();

        AdviceImg = findViewById(R.id.advice);
        Menu_Dating = findViewById(R.id.dating);
        LinearLayout adNativeView = findViewById(R.id.nativeadcontainer);
        ImageView quizeGame = findViewById(R.id.quizeGame);
        RelativeLayout adMobView = findViewById(R.id.adMobView1);
        ImageView smallgamebanner = findViewById(R.id.smallgamebanner);

        // In "game" mode both ad slots are hidden. Two images that call qurekaopen take their
        // place.
        if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
            quizeGame.setVisibility(View.VISIBLE);
            adNativeView.setVisibility(View.GONE);
            smallgamebanner.setVisibility(View.VISIBLE);
            adMobView.setVisibility(View.GONE);
            quizeGame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrivateVar.qurekaopen(chatMenulive.this);
                }
            });
            smallgamebanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrivateVar.qurekaopen(chatMenulive.this);
                }
            });
        }
        else {
            smallgamebanner.setVisibility(View.GONE);
            adMobView.setVisibility(View.VISIBLE);
            quizeGame.setVisibility(View.GONE);
            adNativeView.setVisibility(View.VISIBLE);
            // The three ids always come from the same network's set, so the native ad, the banner
            // and the interstitial match.
            if (PrivateVar.WhichAdd.equalsIgnoreCase("facebook")) {
                nativeAdId = PrivateVar.fb_native1;
                bannerAdId = PrivateVar.fb_banner3;
                interstitialAdId = PrivateVar.fb_inter1;
            } else if (PrivateVar.WhichAdd.equalsIgnoreCase("admob")) {
                nativeAdId = PrivateVar.ad_native1;
                bannerAdId = PrivateVar.ad_banner1;
                interstitialAdId = PrivateVar.ad_inter1;
            }
            // The native ad and the banner are requested once here, with the ids chosen just
            // above.
            Tempalte_Ad.ShowDisplayAMNative(this, adNativeView, nativeAdId);
            Tempalte_Ad.BannerDisplay(this, adMobView, bannerAdId);
        }

        AdviceImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is recorded before any branch runs, so the game dialog's close image
                // knows which screen to open.
                selectedButton = 1;
                // With no ad mode set, the guide opens straight away without any ad.
                if (PrivateVar.WhichAdd.equalsIgnoreCase("")) {
                    Intent toLiveMenu = new Intent(chatMenulive.this, Guidep1.class);
                    toLiveMenu.putExtra("myvalue", "1");
                    startActivity(toLiveMenu);
                }
                else if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
                    showGameDialog();
                } else {
                    // Both callbacks open the same screen, so the user reaches Guidep1 whether the
                    // interstitial shows or fails.
                    Tempalte_Ad.callban(chatMenulive.this, interstitialAdId, new InterInterface() {
                        @Override
                        public void onAdClosed() {
                            Intent toLiveMenu = new Intent(chatMenulive.this, Guidep1.class);
                            toLiveMenu.putExtra("myvalue", "1");
                            startActivity(toLiveMenu);
                        }

                        @Override
                        public void onAdFailed() {
                            Intent toLiveMenu = new Intent(chatMenulive.this, Guidep1.class);
                            toLiveMenu.putExtra("myvalue", "1");
                            startActivity(toLiveMenu);
                        }
                    });
                }

            }
        });

        Menu_Dating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This follows the advice entry's pattern, with 2 stored and DatingFullApp as the
                // target.
                selectedButton = 2;
                if (PrivateVar.WhichAdd.equalsIgnoreCase("")) {
                    Intent toDating = new Intent(chatMenulive.this, DatingFullApp.class);
                    startActivity(toDating);
                }
                else if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
                    showGameDialog();
                } else {
                    // Whether the interstitial closes or fails, DatingFullApp opens, so a failed
                    // ad never blocks the tap.
                    Tempalte_Ad.callban(chatMenulive.this, interstitialAdId, new InterInterface() {
                        @Override
                        public void onAdClosed() {
                            Intent toDating = new Intent(chatMenulive.this, DatingFullApp.class);
                            startActivity(toDating);
                        }

                        @Override
                        public void onAdFailed() {
                            Intent toDating = new Intent(chatMenulive.this, DatingFullApp.class);
                            startActivity(toDating);
                        }
                    });
                }

            }
        });
    }

    /**
     * Shows a non-cancelable full-screen dialog with one random promo image. The main image calls
     * qurekaopen and keeps the dialog open. Only the close image dismisses it and then goes on to
     * the stored entry.
     */
    public void showGameDialog() {
        final Dialog opendiao = new Dialog(this, R.style.MyDialog);
        opendiao.requestWindowFeature(Window.FEATURE_NO_TITLE);
        opendiao.setCancelable(false);
        opendiao.setContentView(R.layout.custom_dialogad);
        opendiao.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Of the nine entries, gamequreka5 appears twice. nextInt(9) therefore picks it with
        // probability 2/9 and each of the others with 1/9.
        int imagegame[] = {R.drawable.gamequreka1, R.drawable.gamequreka2, R.drawable.gamequreka3, R.drawable.gamequreka4, R.drawable.gamequreka5, R.drawable.gamequreka5, R.drawable.gamequreka6, R.drawable.gamequreka7, R.drawable.gamequreka8};
        int whichPosition = new Random().nextInt(imagegame.length);
        ImageView crossclick = opendiao.findViewById(R.id.closeImg);
        ImageView gotogameimg = opendiao.findViewById(R.id.mainImg);

        gotogameimg.setImageResource(imagegame[whichPosition]);
        gotogameimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivateVar.qurekaopen(chatMenulive.this);
            }
        });
        crossclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opendiao.dismiss();
                // Any selectedButton other than 1 or 2 just dismisses the dialog and stays on the
                // menu.
                if (selectedButton == 1) {
                    Intent toLiveMenu = new Intent(chatMenulive.this, Guidep1.class);
                    toLiveMenu.putExtra("myvalue", "1");
                    startActivity(toLiveMenu);
                } else if (selectedButton == 2) {
                    Intent toDating = new Intent(chatMenulive.this, DatingFullApp.class);
                    startActivity(toDating);
                }
            }
        });
        opendiao.show();
    }

    /**
     * super is not called, so pressing back does not finish this menu. A new target activity is
     * started on top of it each time back is pressed.
     */
    @Override
    public void onBackPressed() {
        // When IsFirst_page is set, back leads to NextGamePage; otherwise it leads to
        // FirstTanPage.
        if(PrivateVar.IsFirst_page) {
            Intent toLiveMenu = new Intent(chatMenulive.this, NextGamePage.class);
            startActivity(toLiveMenu);
        }
        else {
            Intent toLiveMenu = new Intent(chatMenulive.this, FirstTanPage.class);
            startActivity(toLiveMenu);
        }
    }
}
