/*
 * The last tip screen, with a single destination, RoomCharCall, reached by the same three WhichAdd
 * paths as the earlier tips: directly when empty, through the game dialog's close image for
 * "game", or after an interstitial closes or fails otherwise. onCreate shows either the game image
 * or a native ad and stores the interstitial id that btnChat3 uses later. With only one target no
 * button state is kept, and back is not overridden, so it keeps the default activity behavior.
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

public class Guidep3 extends AppCompatActivity {

    /**
     * Filled in onCreate for the two matched WhichAdd values; interstitialAdId is read only when
     * btnChat3 takes the callban path.
     */
    String nativeAdId, interstitialAdId;

    public void btnChat3(View view) {

        if (PrivateVar.WhichAdd.equalsIgnoreCase("")) {
            Intent i = new Intent(Guidep3.this, RoomCharCall.class);
            startActivity(i);
        } else if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
            showGameDialog();
        } else {
            // The same target on close and on failure, so the user always reaches RoomCharCall.
            Tempalte_Ad.callban(this, interstitialAdId, new InterInterface() {
                @Override
                public void onAdClosed() {
                    Intent i = new Intent(Guidep3.this, RoomCharCall.class);
                    startActivity(i);

                }

                @Override
                public void onAdFailed() {
                    Intent i = new Intent(Guidep3.this, RoomCharCall.class);
                    startActivity(i);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.third_tip);


        LinearLayout rl = findViewById(R.id.nativeadcontainer);


        ImageView smallNative = findViewById(R.id.quizeGame);

        // In game mode the native container is hidden and replaced by a tappable image that calls
        // qurekaopen.
        if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
            smallNative.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);


            smallNative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrivateVar.qurekaopen(Guidep3.this);
                }
            });

        } else {
            smallNative.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);


            // This screen takes its own native and interstitial pair from PrivateVar for each of
            // the two matched values.
            if (PrivateVar.WhichAdd.equalsIgnoreCase("facebook")) {
                nativeAdId = PrivateVar.fb_native2;
                interstitialAdId = PrivateVar.fb_inter3;
            } else if (PrivateVar.WhichAdd.equalsIgnoreCase("admob")) {
                nativeAdId = PrivateVar.ad_native1;
                interstitialAdId = PrivateVar.ad_inter1;
            }
            Tempalte_Ad.ShowDisplayAMNative(this, rl, nativeAdId);
        }


    }

    /**
     * The close image always opens RoomCharCall, since there is only one destination;
     * setCancelable(false) stops back from skipping it, and tapping the game image leaves the
     * dialog open.
     */
    public void showGameDialog() {
        final Dialog dialog = new Dialog(Guidep3.this, R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialogad);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Random r = new Random();

        // 0 through 8 fits the nine-element drawable array exactly.
        int NumberPic = r.nextInt(9);

        ImageView closee = dialog.findViewById(R.id.closeImg);
        ImageView gameImg = dialog.findViewById(R.id.mainImg);

        int[] numbers = new int[]{R.drawable.gamequreka1, R.drawable.gamequreka2, R.drawable.gamequreka3, R.drawable.gamequreka4,
                R.drawable.gamequreka5, R.drawable.gamequreka5, R.drawable.gamequreka6, R.drawable.gamequreka7, R.drawable.gamequreka8};

        gameImg.setImageResource(numbers[NumberPic]);

        gameImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivateVar.qurekaopen(Guidep3.this);
            }
        });
        closee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                Intent i = new Intent(Guidep3.this, RoomCharCall.class);
                startActivity(i);

            }
        });

        dialog.show();
    }

}
