/*
 * A second tip screen with the same routing scheme as Guidep1, but it fills a LinearLayout with a
 * native ad instead of a banner and offers two destinations, RoomCharCall and Guidep3. Each button
 * stores its choice in selectedButton, then WhichAdd decides the path: an immediate start when
 * empty, the game dialog for "game", otherwise an interstitial through Tempalte_Ad.callban that
 * starts the target when it closes or fails. The interstitial id used by the buttons is set in
 * onCreate.
 */
package com.drametra.camchatmakenewfriends.ChatAdvertise;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.drametra.camchatmakenewfriends.ChatUtililities.InterInterface;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;
import com.drametra.camchatmakenewfriends.ChatUtililities.Tempalte_Ad;
import com.drametra.camchatmakenewfriends.R;

import java.util.Random;

public class Guidep2 extends AppCompatActivity {


    /**
     * Assigned in onCreate from PrivateVar according to WhichAdd; neither is read in the "game"
     * path.
     */
    String nativeAdId, interstitialAdId;


    /**
     * 1 means RoomCharCall and 2 means Guidep3 when the dialog's close image is tapped; 0 before
     * any click.
     */
    int selectedButton = 0;

    @Override
    public void onBackPressed() {

        // Without a super call this screen is not finished; a new Guidep1 is started on top of it
        // instead.
        Intent i = new Intent(Guidep2.this, Guidep1.class);
        startActivity(i);

    }

    public void btnChat2(View view) {
        // This must be set before showGameDialog runs, because the close handler reads it later.
        selectedButton = 1;

        if (PrivateVar.WhichAdd.equalsIgnoreCase("")) {
            Intent i = new Intent(Guidep2.this, RoomCharCall.class);
            startActivity(i);
        } else if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
            showGameDialog();
        } else {
            Tempalte_Ad.callban(this, interstitialAdId, new InterInterface() {
                @Override
                public void onAdClosed() {
                    Intent i = new Intent(Guidep2.this, RoomCharCall.class);
                    startActivity(i);

                }

                @Override
                public void onAdFailed() {
                    Intent i = new Intent(Guidep2.this, RoomCharCall.class);
                    startActivity(i);
                }
            });
        }
    }

    public void btnadvise3(View view) {
        // The close handler checks for the value 2 to send the user on to Guidep3.
        selectedButton = 2;
        if (PrivateVar.WhichAdd.equalsIgnoreCase("")) {
            Intent i = new Intent(Guidep2.this, Guidep3.class);
            startActivity(i);
        } else if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
            showGameDialog();
        } else {
            // Both outcomes start Guidep3, so the user moves on whether or not the interstitial
            // shows.
            Tempalte_Ad.callban(this, interstitialAdId, new InterInterface() {
                @Override
                public void onAdClosed() {
                    Intent i = new Intent(Guidep2.this, Guidep3.class);
                    startActivity(i);

                }

                @Override
                public void onAdFailed() {
                    Intent i = new Intent(Guidep2.this, Guidep3.class);
                    startActivity(i);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.second_tiop);


        LinearLayout rl = findViewById(R.id.nativeadcontainer);


        ImageView smallNative = findViewById(R.id.quizeGame);

        // In "game" mode a tappable image stands in for the native ad container, and no ad ids are
        // assigned.
        if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
            smallNative.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);


            smallNative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrivateVar.qurekaopen(Guidep2.this);
                }
            });

        } else {
            smallNative.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);


            // Only two WhichAdd values are matched; each gives its own native and interstitial
            // pair from PrivateVar.
            if (PrivateVar.WhichAdd.equalsIgnoreCase("facebook")) {
                nativeAdId = PrivateVar.fb_native1;
                interstitialAdId = PrivateVar.fb_inter2;
            } else if (PrivateVar.WhichAdd.equalsIgnoreCase("admob")) {
                nativeAdId = PrivateVar.ad_native1;
                interstitialAdId = PrivateVar.ad_inter1;
            }

            Tempalte_Ad.ShowDisplayAMNative(this, rl, nativeAdId);
        }


    }

    /**
     * The dialog cannot be cancelled, so back does not dismiss it. Tapping the image calls
     * qurekaopen and keeps the dialog open; only the close image leaves it and routes by
     * selectedButton.
     */
    public void showGameDialog() {
        final Dialog dialog = new Dialog(Guidep2.this, R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialogad);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Random r = new Random();

        // The result is 0 to 8 inclusive, one index for each of the nine drawable entries.
        int NumberPic = r.nextInt(9);

        ImageView closee = dialog.findViewById(R.id.closeImg);
        ImageView gameImg = dialog.findViewById(R.id.mainImg);

        int[] numbers = new int[]{R.drawable.gamequreka1, R.drawable.gamequreka2, R.drawable.gamequreka3, R.drawable.gamequreka4,
                R.drawable.gamequreka5, R.drawable.gamequreka5, R.drawable.gamequreka6, R.drawable.gamequreka7, R.drawable.gamequreka8};

        gameImg.setImageResource(numbers[NumberPic]);

        gameImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivateVar.qurekaopen(Guidep2.this);
            }
        });
        closee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // The two values never hold at once, so the order of the checks does not matter.
                // For example, after btnChat2 it holds 1 and closing opens RoomCharCall; with 0
                // nothing is started.
                if (selectedButton == 2) {
                    Intent i = new Intent(Guidep2.this, Guidep3.class);
                    startActivity(i);
                } else if (selectedButton == 1) {
                    Intent i = new Intent(Guidep2.this, RoomCharCall.class);
                    startActivity(i);
                }
            }
        });

        dialog.show();
    }


}
