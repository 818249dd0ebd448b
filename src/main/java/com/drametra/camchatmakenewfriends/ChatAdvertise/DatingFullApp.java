/*
 * Shows a hub screen whose four buttons each lead to a different screen, with the ad shown first
 * chosen by the global PrivateVar.WhichAdd. onCreate picks the native, banner and interstitial ids
 * for the "facebook" or "admob" setting, or swaps the ad containers for promo images when it is
 * "game". Each button handler records its number in selectedButton. It then navigates directly
 * when WhichAdd is empty, opens showGameDialog for "game", or shows an interstitial through
 * Tempalte_Ad.callban otherwise. Btn_Advice is the one button that finishes this activity on every
 * path.
 */
package com.drametra.camchatmakenewfriends.ChatAdvertise;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.drametra.camchatmakenewfriends.ChatGirlFetch;
import com.drametra.camchatmakenewfriends.ChatUtililities.InterInterface;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;
import com.drametra.camchatmakenewfriends.ChatUtililities.Tempalte_Ad;
import com.drametra.camchatmakenewfriends.R;
import com.drametra.camchatmakenewfriends.UserVideoChat;
import com.drametra.camchatmakenewfriends.chatMenulive;

import java.util.Random;

public class DatingFullApp extends AppCompatActivity {


    /**
     * Filled in onCreate from WhichAdd. interstitialAdId is shared by all four buttons.
     */
    String nativeAdId, bannerAdId, interstitialAdId;
    /**
     * Maps 1 to Btn_Advice, 2 to LiveApp_Brtn, 3 to btnVideoChatRoom and 4 to LiveTAlk; it holds 0
     * until a button is tapped, since int fields start at zero.
     */
    int selectedButton;

    /**
     * Starts chatMenulive without calling super or finish, so this screen is not popped and stays
     * beneath the menu.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, chatMenulive.class));
    }

    /**
     * Opens Guidep1 with the extra "myvalue" set to "0" and finishes this activity on every path,
     * including after the game dialog is closed.
     */
    public void Btn_Advice(View view) {
        // Set before branching, because showGameDialog reads it only later, when closed.
        selectedButton = 1;
        // With WhichAdd empty, no ad or dialog is shown and navigation happens at once.
        if (PrivateVar.WhichAdd.equalsIgnoreCase("")) {
            Intent intent = new Intent(DatingFullApp.this, Guidep1.class);
            intent.putExtra("myvalue", "0");
            startActivity(intent);
            finish();
        } else if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
            showGameDialog();
        } else {
            // Both callbacks run the same navigation, so the user reaches Guidep1 whether
            // onAdClosed or onAdFailed fires.
            Tempalte_Ad.callban(DatingFullApp.this, interstitialAdId, new InterInterface() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(DatingFullApp.this, Guidep1.class);
                    intent.putExtra("myvalue", "0");
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdFailed() {
                    Intent intent = new Intent(DatingFullApp.this, Guidep1.class);
                    intent.putExtra("myvalue", "0");
                    startActivity(intent);
                    finish();
                }
            });
        }

    }


    /**
     * selectedButton 2 opens ChatGirlFetch and leaves this screen in the back stack.
     */
    public void LiveApp_Brtn(View view) {
        selectedButton = 2;
        if (PrivateVar.WhichAdd.equalsIgnoreCase("")) {
            startActivity(new Intent(DatingFullApp.this, ChatGirlFetch.class));
        } else if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
            showGameDialog();
        } else {
            Tempalte_Ad.callban(DatingFullApp.this, interstitialAdId, new InterInterface() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(DatingFullApp.this, ChatGirlFetch.class));

                }

                @Override
                public void onAdFailed() {
                    startActivity(new Intent(DatingFullApp.this, ChatGirlFetch.class));

                }
            });
        }

    }

    /**
     * selectedButton 4 opens UserVideoChat and leaves this screen in the back stack.
     */
    public void LiveTAlk(View view) {
        selectedButton = 4;
        if (PrivateVar.WhichAdd.equalsIgnoreCase("")) {
            startActivity(new Intent(DatingFullApp.this, UserVideoChat.class));
        } else if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
            showGameDialog();
        } else {
            Tempalte_Ad.callban(DatingFullApp.this, interstitialAdId, new InterInterface() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(DatingFullApp.this, UserVideoChat.class));

                }

                @Override
                public void onAdFailed() {
                    startActivity(new Intent(DatingFullApp.this, UserVideoChat.class));

                }
            });
        }

    }

    /**
     * Full-screen promo dialog that is not cancelable. Tapping the image calls qurekaopen and
     * keeps the dialog open; only the close image moves on, to the destination chosen by
     * selectedButton.
     */
    public void showGameDialog() {
        // The window is sized to MATCH_PARENT in both directions after setContentView, so the
        // promo fills the screen.
        final Dialog opendiao = new Dialog(DatingFullApp.this, R.style.MyDialog);
        opendiao.requestWindowFeature(Window.FEATURE_NO_TITLE);
        opendiao.setCancelable(false);
        opendiao.setContentView(R.layout.custom_dialogad);

        opendiao.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        Random random = new Random();
        // nextInt(9) yields 0 to 8, matching the nine entries of emojis, so every draw is a valid
        // index; a draw of 0 shows gamequreka1 and 8 shows gamequreka8.
        int varint = random.nextInt(9);
        ImageView close = opendiao.findViewById(R.id.closeImg);
        ImageView imag = opendiao.findViewById(R.id.mainImg);

        int emojis[] = {R.drawable.gamequreka1, R.drawable.gamequreka2, R.drawable.gamequreka3, R.drawable.gamequreka4
                , R.drawable.gamequreka5, R.drawable.gamequreka5, R.drawable.gamequreka6, R.drawable.gamequreka7, R.drawable.gamequreka8};

        imag.setImageResource(emojis[varint]);
        imag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog stays open after this call, so the user must still tap the close
                // image to move on.
                PrivateVar.qurekaopen(DatingFullApp.this);

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss first, then navigate by the button recorded before the dialog was
                // opened.
                opendiao.dismiss();
                // Any selectedButton value outside 1..4 just closes the dialog without navigating.
                if (selectedButton == 1) {
                    Intent intent = new Intent(DatingFullApp.this, Guidep1.class);
                    intent.putExtra("myvalue", "0");
                    startActivity(intent);
                    // Only destination 1 finishes this activity, matching what Btn_Advice does on
                    // its other paths.
                    finish();
                } else if (selectedButton == 2) {
                    startActivity(new Intent(DatingFullApp.this, ChatGirlFetch.class));

                } else if (selectedButton == 3) {
                    startActivity(new Intent(DatingFullApp.this, RoomCharCall.class));
                } else if (selectedButton == 4) {
                    startActivity(new Intent(DatingFullApp.this, UserVideoChat.class));
                }
            }
        });

        opendiao.show();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_dating_app);

        final ImageView gamePlay = findViewById(R.id.game_play);
        LinearLayout AdLayout = findViewById(R.id.nativeadcontainer);
        final ImageView nativeGame = findViewById(R.id.quizeGame);
        final RelativeLayout bannerAdd = findViewById(R.id.adMobView1);
        final ImageView nativeGame1 = findViewById(R.id.smallgamebanner);

        // The "game" setting replaces both ad containers with three promo images that all call
        // qurekaopen. No ad ids are set, so interstitialAdId stays null; the buttons never read it
        // here, since they send "game" to showGameDialog instead of callban.
        if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
            gamePlay.setVisibility(View.VISIBLE);

            nativeGame.setVisibility(View.VISIBLE);
            AdLayout.setVisibility(View.GONE);
            nativeGame1.setVisibility(View.VISIBLE);
            bannerAdd.setVisibility(View.GONE);

            nativeGame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrivateVar.qurekaopen(DatingFullApp.this);
                }
            });
            nativeGame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrivateVar.qurekaopen(DatingFullApp.this);
                }
            });

            gamePlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrivateVar.qurekaopen(DatingFullApp.this);
                }
            });
        } else {
            // Every other value, the empty string included, shows the native and banner
            // containers.
            gamePlay.setVisibility(View.GONE);
            nativeGame1.setVisibility(View.GONE);
            bannerAdd.setVisibility(View.VISIBLE);
            nativeGame.setVisibility(View.GONE);
            AdLayout.setVisibility(View.VISIBLE);

            // Facebook takes fb_native1, fb_banner1 and fb_inter2, while AdMob takes ad_native1,
            // ad_banner1 and ad_inter1; an empty or any other value leaves all three ids null when
            // they are passed on.
            if (PrivateVar.WhichAdd.equalsIgnoreCase("facebook")) {
                nativeAdId = PrivateVar.fb_native1;
                bannerAdId = PrivateVar.fb_banner1;
                interstitialAdId = PrivateVar.fb_inter2;


            } else if (PrivateVar.WhichAdd.equalsIgnoreCase("admob")) {
                nativeAdId = PrivateVar.ad_native1;
                bannerAdId = PrivateVar.ad_banner1;
                interstitialAdId = PrivateVar.ad_inter1;
            }
            // Native and banner loads start once here; the interstitial id is used only later,
            // when a button is tapped.
            Tempalte_Ad.ShowDisplayAMNative(DatingFullApp.this, AdLayout, nativeAdId);
            Tempalte_Ad.BannerDisplay(DatingFullApp.this, bannerAdd, bannerAdId);
        }


    }

    /**
     * selectedButton 3 opens RoomCharCall; this is the only handler that sets 3.
     */
    public void btnVideoChatRoom(View view) {
        selectedButton = 3;
        if (PrivateVar.WhichAdd.equalsIgnoreCase("")) {
            startActivity(new Intent(DatingFullApp.this, RoomCharCall.class));
        } else if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
            showGameDialog();
        } else {
            Tempalte_Ad.callban(DatingFullApp.this, interstitialAdId, new InterInterface() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(DatingFullApp.this, RoomCharCall.class));
                }

                @Override
                public void onAdFailed() {
                    startActivity(new Intent(DatingFullApp.this, RoomCharCall.class));
                }
            });
        }
    }
}
