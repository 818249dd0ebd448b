/*
 * A tip screen with three buttons, each leading to its own next screen by one of three paths
 * chosen by the shared PrivateVar.WhichAdd string. An empty value starts the target at once.
 * "game" shows a full-screen dialog whose close image starts it. Any other value shows an
 * interstitial through Tempalte_Ad.callban and starts the target when the ad closes or fails. The
 * ad ids the buttons use are picked in onCreate, and selectedButton carries the clicked button
 * into the dialog's close handler, which runs later.
 */
package com.drametra.camchatmakenewfriends.ChatAdvertise;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.drametra.camchatmakenewfriends.ChatUtililities.InterInterface;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;
import com.drametra.camchatmakenewfriends.ChatUtililities.Tempalte_Ad;
import com.drametra.camchatmakenewfriends.R;
import com.drametra.camchatmakenewfriends.chatMenulive;

import java.util.Random;

public class Guidep1 extends AppCompatActivity {


    /**
     * Assigned in onCreate from PrivateVar fields according to WhichAdd; interstitialAdId is read
     * only on the callban path, never in the empty or "game" paths.
     */
    String bannerAdId, interstitialAdId;

    /**
     * Records which button opened the game dialog: 1 RoomCharCall, 2 Guidep2, 3 guide4. It stays 0
     * before any click, and with 0 the close handler starts nothing.
     */
    int selectedButton = 0;

    @Override
    public void onBackPressed() {

        // Back never calls super, so this activity is not finished; a new activity is started on
        // top. The constant-first comparison copes with a missing "myvalue" extra (null), which
        // counts as not equal and so leads to DatingFullApp; only "1", in any case, leads to
        // chatMenulive.
        if ("1".equalsIgnoreCase(getIntent().getStringExtra("myvalue"))) {
            Intent i = new Intent(Guidep1.this, chatMenulive.class);
            startActivity(i);

        } else {
            Intent i = new Intent(Guidep1.this, DatingFullApp.class);
            startActivity(i);

        }
    }

    public void btnChat1(View view) {
        // Set before branching because the game dialog's close handler reads it only after the
        // user taps close, long after this method returns.
        selectedButton = 1;

        if (PrivateVar.WhichAdd.equalsIgnoreCase("")) {
            Intent i = new Intent(Guidep1.this, RoomCharCall.class);
            startActivity(i);
        } else if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
            showGameDialog();
        } else {
            // Both callbacks start the same screen, so navigation goes on whether the interstitial
            // is shown or fails to load.
            Tempalte_Ad.callban(this, interstitialAdId, new InterInterface() {
                @Override
                public void onAdClosed() {
                    Intent i = new Intent(Guidep1.this, RoomCharCall.class);
                    startActivity(i);

                }

                @Override
                public void onAdFailed() {
                    Intent i = new Intent(Guidep1.this, RoomCharCall.class);
                    startActivity(i);
                }
            });
        }
    }

    public void btnadvise2(View view) {
        selectedButton = 2;

        if (PrivateVar.WhichAdd.equalsIgnoreCase("")) {
            Intent i = new Intent(Guidep1.this, Guidep2.class);
            startActivity(i);
        } else if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
            showGameDialog();
        } else {
            Tempalte_Ad.callban(this, interstitialAdId, new InterInterface() {
                @Override
                public void onAdClosed() {
                    Intent i = new Intent(Guidep1.this, Guidep2.class);
                    startActivity(i);

                }

                @Override
                public void onAdFailed() {
                    Intent i = new Intent(Guidep1.this, Guidep2.class);
                    startActivity(i);
                }
            });
        }
    }

    public void btnadvise4(View view) {
        // The value is 3 although the method name ends in 4; the close handler's third branch is
        // the one that matches guide4.
        selectedButton = 3;

        if (PrivateVar.WhichAdd.equalsIgnoreCase("")) {
            Intent i = new Intent(Guidep1.this, guide4.class);
            startActivity(i);
        } else if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
            showGameDialog();
        } else {
            Tempalte_Ad.callban(this, interstitialAdId, new InterInterface() {
                @Override
                public void onAdClosed() {
                    Intent i = new Intent(Guidep1.this, guide4.class);
                    startActivity(i);

                }

                @Override
                public void onAdFailed() {
                    Intent i = new Intent(Guidep1.this, guide4.class);
                    startActivity(i);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dirst_tip);

        RelativeLayout rl = findViewById(R.id.adMobView1);

        ImageView smallBanner = findViewById(R.id.smallgamebanner);

        // In "game" mode the tappable image replaces the ad container, and no ad ids are assigned
        // here.
        if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
            smallBanner.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);


            smallBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  PrivateVar.qurekaopen(Guidep1.this);
                }
            });

        } else {
            smallBanner.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);


            // Only two WhichAdd values are matched when picking ids; each gives its own banner and
            // interstitial pair from PrivateVar.
            if (PrivateVar.WhichAdd.equalsIgnoreCase("facebook")) {
                bannerAdId = PrivateVar.fb_banner1;
                interstitialAdId = PrivateVar.fb_inter3;
            } else if (PrivateVar.WhichAdd.equalsIgnoreCase("admob")) {
                bannerAdId = PrivateVar.ad_banner1;
                interstitialAdId = PrivateVar.ad_inter1;
            }

            Tempalte_Ad.BannerDisplay(this, rl, bannerAdId);
        }
    }

    /**
     * The dialog cannot be cancelled, so back does not dismiss it. Tapping the image calls
     * qurekaopen and leaves the dialog open; only the close image leaves it, and that also
     * performs the navigation the clicked button asked for.
     */
    public void showGameDialog() {
        final Dialog dialog = new Dialog(Guidep1.this, R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialogad);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Random r = new Random();

        // nextInt(9) returns 0 through 8, exactly the indices of the nine-entry drawable array
        // below, so the lookup stays in range.
        int NumberPic = r.nextInt(9);

        ImageView closee = dialog.findViewById(R.id.closeImg);
        ImageView gameImg = dialog.findViewById(R.id.mainImg);

        int[] numbers = new int[]{R.drawable.gamequreka1, R.drawable.gamequreka2, R.drawable.gamequreka3, R.drawable.gamequreka4,
                R.drawable.gamequreka5, R.drawable.gamequreka5, R.drawable.gamequreka6, R.drawable.gamequreka7, R.drawable.gamequreka8};

        gameImg.setImageResource(numbers[NumberPic]);

        gameImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivateVar.qurekaopen(Guidep1.this);
            }
        });
        closee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed first so the dialog is not still attached to this window when the next
                // activity takes over.
                dialog.dismiss();

                // Maps selectedButton back to its target. For example, after btnadvise2 it holds
                // 2, so closing opens Guidep2; any value other than 1 to 3 only closes the dialog.
                if (selectedButton == 1) {
                    //Chat 1 Button
                    Intent i = new Intent(Guidep1.this, RoomCharCall.class);
                    startActivity(i);
                } else if (selectedButton == 2) {
                    Intent i = new Intent(Guidep1.this, Guidep2.class);
                    startActivity(i);
                } else if (selectedButton == 3) {
                    Intent i = new Intent(Guidep1.this, guide4.class);
                    startActivity(i);

                }
            }
        });

        dialog.show();
    }


}
