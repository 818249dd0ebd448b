/*
 * Tip screen with two buttons, one leading to RoomCharCall and the other to Guidep3, both passing
 * through the same ad gating on PrivateVar.WhichAdd. In "game" mode a clickable game image
 * replaces the native ad slot; otherwise the native ad is loaded with an id picked for the chosen
 * network. Each button stores its destination in selectedButton before showing the game dialog,
 * whose close handler navigates on that value. The back key starts Guidep1.
 */
package com.drametra.camchatmakenewfriends.ChatAdvertise;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.drametra.camchatmakenewfriends.ChatUtililities.InterInterface;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;
import com.drametra.camchatmakenewfriends.ChatUtililities.Tempalte_Ad;
import com.drametra.camchatmakenewfriends.R;

import java.util.Random;

public class guide4 extends AppCompatActivity {
    /**
     * Set only in onCreate's non-game branch and only for "facebook" or "admob"; otherwise both
     * stay null.
     */
    String nativeAdId, interstitialAdId;
    /**
     * 1 means RoomCharCall and 2 means Guidep3; only the game dialog's close handler reads it.
     */
    int selectedButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        getSupportActionBar().hide();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fourth_tip);

        LinearLayout nativeAdLayout = findViewById(R.id.nativeadcontainer);

        ImageView smallbannerAdLayout = findViewById(R.id.quizeGame);

        // Only "game", ignoring case, hides the native ad slot; every other value, including an
        // empty one, shows it.
        if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {

            smallbannerAdLayout.setVisibility(View.VISIBLE);
            nativeAdLayout.setVisibility(View.GONE);

            smallbannerAdLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // In game mode the small image opens the game target through
                    // PrivateVar.qurekaopen.
                    PrivateVar.qurekaopen(guide4.this);

                }
            });

        } else {
            smallbannerAdLayout.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.VISIBLE);

            if (PrivateVar.WhichAdd.equalsIgnoreCase("facebook")) {
                nativeAdId = PrivateVar.fb_native3;
                interstitialAdId = PrivateVar.fb_inter1;

            } else if (PrivateVar.WhichAdd.equalsIgnoreCase("admob")) {
                nativeAdId = PrivateVar.ad_native1;
                interstitialAdId = PrivateVar.ad_inter1;

            }

            // Runs only outside "game" mode. nativeAdId stays null when WhichAdd matches neither
            // network.
            Tempalte_Ad.ShowDisplayAMNative(this, nativeAdLayout, nativeAdId);

        }

    }

    public void showGameDialog() {

        final Dialog dialog = new Dialog(guide4.this, R.style.MyDialog);

        /* Assignment Variable and id in Dialog box  */
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back and outside taps are ignored and the close image is the only way
        // out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialogad);

        // Must follow setContentView so the window is sized to fill the screen.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        Random ran = new Random();
        // Values 0 to 8 match the nine entries of the array below one for one.
        int intvalueget = ran.nextInt(9);

        ImageView dialogBtn = dialog.findViewById(R.id.closeImg);
        ImageView dialogsendimage = dialog.findViewById(R.id.mainImg);
        final int[] images = {R.drawable.gamequreka1, R.drawable.gamequreka2,
                R.drawable.gamequreka3, R.drawable.gamequreka4,
                R.drawable.gamequreka5, R.drawable.gamequreka5,
                R.drawable.gamequreka6, R.drawable.gamequreka7, R.drawable.gamequreka8};

        dialogsendimage.setImageResource(images[intvalueget]);

        dialogsendimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PrivateVar.qurekaopen(guide4.this);
            }
        });

        dialogBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The dialog is dismissed first; for any other selectedButton value, such as the
                // default 0, nothing else happens.
                dialog.dismiss();

                if (selectedButton == 1) {

                    startActivity(new Intent(guide4.this, RoomCharCall.class));

                } else if (selectedButton == 2) {

                    startActivity(new Intent(guide4.this, Guidep3.class));
                }
            }
        });
        dialog.show();
    }

    public void btnChat1(View v) {

        // Must be set before showGameDialog so the close handler picks RoomCharCall.
        selectedButton = 1;

        // An empty mode skips every ad and opens the next screen at once.
        if (PrivateVar.WhichAdd.equalsIgnoreCase("")) {

            startActivity(new Intent(this, RoomCharCall.class));

        } else if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {

            showGameDialog();

        } else {

            // Whether the interstitial closes or fails to load, RoomCharCall is started, so the
            // user is never stuck on this screen.
            Tempalte_Ad.callban(this, interstitialAdId, new InterInterface() {
                @Override
                public void onAdClosed() {

                    startActivity(new Intent(guide4.this, RoomCharCall.class));


                }

                @Override
                public void onAdFailed() {

                    startActivity(new Intent(guide4.this, RoomCharCall.class));

                }
            });
        }
    }

    @Override
    public void onBackPressed() {

        // super is not called, so this activity is not finished; Guidep1 is started on top of it
        // and this screen stays in the back stack.
        startActivity(new Intent(this, Guidep1.class));

    }

    public void btnadvise2(View v) {
        // Must be set before showGameDialog so the close handler picks Guidep3.
        selectedButton = 2;

        // Same three-way gating as btnChat1, ending at Guidep3.
        if (PrivateVar.WhichAdd.equalsIgnoreCase("")) {

            startActivity(new Intent(this, Guidep3.class));

        } else if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {

            showGameDialog();

        } else {

            // Both callbacks lead to Guidep3, so an ad failure does not block navigation.
            Tempalte_Ad.callban(this, interstitialAdId, new InterInterface() {
                @Override
                public void onAdClosed() {

                    startActivity(new Intent(guide4.this, Guidep3.class));
                }

                @Override
                public void onAdFailed() {

                    startActivity(new Intent(guide4.this, Guidep3.class));
                }
            });

        }

    }
}
