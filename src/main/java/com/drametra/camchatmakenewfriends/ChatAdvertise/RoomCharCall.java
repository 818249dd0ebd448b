/*
 * Screen with two buttons, one leading to UserVideoChat and the other to ChatGirlFetch, where the
 * path to each depends on the ad mode in PrivateVar.WhichAdd. onCreate chooses the layout: in
 * "game" mode two clickable game images replace the native and banner ad slots; otherwise the ad
 * slots are shown and the ad unit ids are picked for the chosen network. Each button handler
 * stores its destination in selectedButton. It then goes straight there when WhichAdd is empty,
 * shows the game dialog in "game" mode, or shows an interstitial and moves on after it closes or
 * fails. The game dialog's close handler reads selectedButton, so the handlers set it before
 * opening the dialog.
 */
package com.drametra.camchatmakenewfriends.ChatAdvertise;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.drametra.camchatmakenewfriends.ChatGirlFetch;
import com.drametra.camchatmakenewfriends.ChatUtililities.InterInterface;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;
import com.drametra.camchatmakenewfriends.ChatUtililities.Tempalte_Ad;
import com.drametra.camchatmakenewfriends.R;
import com.drametra.camchatmakenewfriends.UserVideoChat;

import java.util.Random;

public class RoomCharCall extends AppCompatActivity {
    /**
     * Filled in onCreate only for "facebook" or "admob"; in any other mode all three stay null.
     */
    String nativeAdId, bannerAdId, interstitialAdId;
    /**
     * 1 leads to UserVideoChat and 2 to ChatGirlFetch; only the game dialog's close button reads
     * it, and the default 0 leads nowhere.
     */
    int selectedButton;

    /**
     * Full-screen dialog with a random game image. Closing it is the only way on to the screen
     * picked by selectedButton.
     */
    public void showGameDialog() {

        final Dialog opendiao = new Dialog(RoomCharCall.this, R.style.MyDialog);

        /* Assignment Variable and id in Dialog box  */
        opendiao.requestWindowFeature(Window.FEATURE_NO_TITLE);
        opendiao.setCancelable(false);
        opendiao.setContentView(R.layout.custom_dialogad);

        // Set after setContentView so the dialog window fills the whole screen, not just its
        // content's size.
        opendiao.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        Random ran = new Random();
        // nextInt(9) returns 0 to 8, exactly the indices of the nine-entry array below; changing
        // the array's length means changing this bound too.
        int intvalueget = ran.nextInt(9);

        ImageView dialogBtn = opendiao.findViewById(R.id.closeImg);
        ImageView dialogsendimage = opendiao.findViewById(R.id.mainImg);
        final int[] images = {R.drawable.gamequreka1, R.drawable.gamequreka2,
                R.drawable.gamequreka3, R.drawable.gamequreka4,
                R.drawable.gamequreka5, R.drawable.gamequreka5,
                R.drawable.gamequreka6, R.drawable.gamequreka7, R.drawable.gamequreka8};

        dialogsendimage.setImageResource(images[intvalueget]);

        dialogsendimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the picture opens the game through PrivateVar.qurekaopen while the
                // dialog stays open, so the user can still close it afterwards.
                PrivateVar.qurekaopen(RoomCharCall.this);
            }
        });

        dialogBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The dialog is dismissed before navigating; if selectedButton is neither 1 nor 2,
                // closing it just returns to this screen.
                opendiao.dismiss();

                if (selectedButton == 1) {
                    startActivity(new Intent(RoomCharCall.this, UserVideoChat.class));
                } else if (selectedButton == 2) {
                    startActivity(new Intent(RoomCharCall.this, ChatGirlFetch.class));
                }

            }
        });
        opendiao.show();
    }


    public void btnChatRoom1(View view) {

        // Set before any branch so that a game dialog opened below sends the user to ChatGirlFetch
        // when it closes.
        selectedButton = 2;

        // An empty mode means no ads at all, so navigation is immediate.
        if (PrivateVar.WhichAdd.equalsIgnoreCase("")) {

            startActivity(new Intent(this, ChatGirlFetch.class));

        } else if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {

            showGameDialog();

        } else {

            // interstitialAdId is assigned in onCreate only for "facebook" or "admob". For any
            // other value it is still null here.
            Tempalte_Ad.callban(this, interstitialAdId, new InterInterface() {
                @Override
                public void onAdClosed() {

                    startActivity(new Intent(RoomCharCall.this, ChatGirlFetch.class));

                }

                @Override
                public void onAdFailed() {

                    startActivity(new Intent(RoomCharCall.this, ChatGirlFetch.class));

                }
            });
        }

    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Hides the support action bar so the layout uses the full height.
        getSupportActionBar().hide();
        setContentView(R.layout.call_roomchat);

        LinearLayout nativeAdLayout = findViewById(R.id.nativeadcontainer);

        ImageView smallbannerAdLayout = findViewById(R.id.quizeGame);

        RelativeLayout bannerLayout = findViewById(R.id.adMobView1);

        ImageView smallgamebanner = findViewById(R.id.smallgamebanner);


        // Only exact "game" ignoring case takes this branch; any other value, including the empty
        // one, shows the ad containers.
        if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {

            smallbannerAdLayout.setVisibility(View.VISIBLE);
            nativeAdLayout.setVisibility(View.GONE);


            smallgamebanner.setVisibility(View.VISIBLE);
            bannerLayout.setVisibility(View.GONE);

            smallbannerAdLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrivateVar.qurekaopen(RoomCharCall.this);

                }
            });

            // This image and the one above both open the same game target.
            smallgamebanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    PrivateVar.qurekaopen(RoomCharCall.this);

                }
            });

        } else {
            smallgamebanner.setVisibility(View.GONE);
            bannerLayout.setVisibility(View.VISIBLE);

            smallbannerAdLayout.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.VISIBLE);

            if (PrivateVar.WhichAdd.equalsIgnoreCase("facebook")) {
                nativeAdId = PrivateVar.fb_native2;
                bannerAdId = PrivateVar.fb_banner2;
                interstitialAdId = PrivateVar.fb_inter1;

            } else if (PrivateVar.WhichAdd.equalsIgnoreCase("admob")) {
                nativeAdId = PrivateVar.ad_native1;
                bannerAdId = PrivateVar.ad_banner1;
                interstitialAdId = PrivateVar.ad_inter1;

            }

            // Called for every non-game mode, including the empty one, with whatever ids were set
            // above.
            Tempalte_Ad.ShowDisplayAMNative(this, nativeAdLayout, nativeAdId);
            Tempalte_Ad.BannerDisplay(this, bannerLayout, bannerAdId);
        }

    }

    public void Room_chat(View v) {


        // 1 makes the game dialog's close button lead to UserVideoChat.
        selectedButton = 1;

        if (PrivateVar.WhichAdd.equalsIgnoreCase("")) {

            startActivity(new Intent(this, UserVideoChat.class));

        } else if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {

            showGameDialog();

        } else {

            // Interstitial for the admob or facebook mode; either outcome continues to
            // UserVideoChat.
            Tempalte_Ad.callban(this, interstitialAdId, new InterInterface() {
                @Override
                public void onAdClosed() {

                    startActivity(new Intent(RoomCharCall.this, UserVideoChat.class));

                }

                @Override
                public void onAdFailed() {

                    startActivity(new Intent(RoomCharCall.this, UserVideoChat.class));
                }
            });

        }

    }

}
