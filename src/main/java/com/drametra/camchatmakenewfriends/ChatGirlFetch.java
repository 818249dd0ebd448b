/*
 * Shows a looping slideshow and a number that counts up, then sends the user on to UserVideoChat
 * once they have ticked the terms box and tapped start. PrivateVar.WhichAdd picks the path. An
 * empty value goes straight on, and "game" swaps the banner for a clickable image and shows a
 * full-screen promo dialog before moving on. "facebook" or "admob" pick the banner and
 * interstitial ids in onCreate, which dailogstartchatApp later uses. Because those ids are
 * assigned only in onCreate, dailogstartchatApp depends on onCreate having run first.
 */
package com.drametra.camchatmakenewfriends;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drametra.camchatmakenewfriends.ChatAdvertise.PrivacyWeb;
import com.drametra.camchatmakenewfriends.ChatUtililities.InterInterface;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;
import com.drametra.camchatmakenewfriends.ChatUtililities.Tempalte_Ad;

import java.util.Random;

public class ChatGirlFetch extends AppCompatActivity {
    TextView mitextView;
    ImageView ImgViewdata;
    ImageView miimgRot;
    CheckBox Chk_box;

  /**
   * Assigned in onCreate only when WhichAdd is "facebook" or "admob". For any other value both
   * stay null.
   */
  String  bannerAdId,interstitialAdId;
    /**
     * Takes a View so it can act as a click handler. The terms checkbox is tested first, so no ad,
     * dialog or navigation happens until it is ticked.
     */
    public void dailogstartchatApp(View view) {
        if (!Chk_box.isChecked()) {

            Toast.makeText(this, "Agree Terms and Conditions First.", Toast.LENGTH_LONG).show();
        } else if (PrivateVar.WhichAdd.equalsIgnoreCase("")) {
            startActivity(new Intent(ChatGirlFetch.this, UserVideoChat.class));

        } else if (PrivateVar.WhichAdd.equalsIgnoreCase("game"))

        {
            showGameDialog();

        }
        else {

            // Both callbacks start the same screen, so the user moves on whether the interstitial
            // was closed or failed to load.
            Tempalte_Ad.callban(this, interstitialAdId, new InterInterface() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(ChatGirlFetch.this, UserVideoChat.class));

                }

                @Override
                public void onAdFailed() {
                    startActivity(new Intent(ChatGirlFetch.this, UserVideoChat.class));
                }
            });
        }
    }

    private void startCountAnimation() {
        Random ran = new Random();
        // nextInt(801) returns 0 to 800, so the target is 200 to 1000 inclusive. For example, a
        // draw of 437 animates the text from 0 to 637 over five seconds.
        int targetCount = ran.nextInt(801) + 200;

        ValueAnimator animator = ValueAnimator.ofInt(0, targetCount);
        animator.setDuration(5000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt produces Integer values, so toString gives the plain digits shown in the
                // text view.
                mitextView.setText(animation.getAnimatedValue().toString());
            }
        });
        animator.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fetchchat_girl);
        Chk_box = findViewById(R.id.ckckr);
        mitextView = findViewById(R.id.txt1);
        getSupportActionBar().hide();

        // Thirteen frames at 1000 ms each make one 13-second cycle, and setOneShot(false) repeats
        // it until the view goes away.
        AnimationDrawable d = new AnimationDrawable();
        d.addFrame(getResources().getDrawable(R.drawable.img9), 1000);
        d.addFrame(getResources().getDrawable(R.drawable.img10), 1000);
        d.addFrame(getResources().getDrawable(R.drawable.img11), 1000);
        d.addFrame(getResources().getDrawable(R.drawable.img12), 1000);
        d.addFrame(getResources().getDrawable(R.drawable.img13), 1000);
        d.addFrame(getResources().getDrawable(R.drawable.img1), 1000);
        d.addFrame(getResources().getDrawable(R.drawable.img2), 1000);
        d.addFrame(getResources().getDrawable(R.drawable.img3), 1000);
        d.addFrame(getResources().getDrawable(R.drawable.img4), 1000);
        d.addFrame(getResources().getDrawable(R.drawable.img5), 1000);
        d.addFrame(getResources().getDrawable(R.drawable.img6), 1000);
        d.addFrame(getResources().getDrawable(R.drawable.img7), 1000);
        d.addFrame(getResources().getDrawable(R.drawable.img8), 1000);
        d.setOneShot(false);

        ImgViewdata = findViewById(R.id.img);
        // The animation is installed as the view's background, not its image source, so any image
        // set on the view draws above it.
        ImgViewdata.setBackgroundDrawable(d);
        d.start();

        RelativeLayout adMobView = findViewById(R.id.adMobView1);
        ImageView gameimgView = findViewById(R.id.smallgamebanner);

        // The match ignores case, so "Game" or "GAME" also selects the promo banner path.
        if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
            gameimgView.setVisibility(View.VISIBLE);
            adMobView.setVisibility(View.GONE);

            gameimgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrivateVar.qurekaopen(ChatGirlFetch.this);
                }
            });

        } else {
            gameimgView.setVisibility(View.GONE);
            adMobView.setVisibility(View.VISIBLE);

            if (PrivateVar.WhichAdd.equalsIgnoreCase("facebook")) {
                bannerAdId= PrivateVar.fb_banner3;
                interstitialAdId= PrivateVar.fb_inter2;

            } else if (PrivateVar.WhichAdd.equalsIgnoreCase("admob")) {
                bannerAdId= PrivateVar.ad_banner1;
                interstitialAdId= PrivateVar.ad_inter1;

            }
            // If WhichAdd is neither "facebook" nor "admob", bannerAdId is still null when passed
            // here.
            Tempalte_Ad.BannerDisplay( ChatGirlFetch.this,adMobView, bannerAdId);
        }

        // Called last, after mitextView has been looked up, because the update listener writes to
        // it on every frame.
        startCountAnimation();

    }


    public void TrmsCondition(View view) {
        try {
            // Any exception from starting the policy screen is swallowed, so a failed tap simply
            // does nothing.
            startActivity(new Intent(ChatGirlFetch.this, PrivacyWeb.class));
        } catch (Exception e) {

        }
    }


    public void showGameDialog() {
        // Cancelling is disabled, so the back key cannot close the dialog. Only closeImg leaves
        // it, and closing always continues to UserVideoChat.
        final Dialog opendiao = new Dialog(this, R.style.MyDialog);
        opendiao.requestWindowFeature(Window.FEATURE_NO_TITLE);
        opendiao.setCancelable(false);
        opendiao.setContentView(R.layout.custom_dialogad);
        opendiao.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);


        Random r = new Random();
        // nextInt(9) yields 0 to 8, one index for each of the nine entries in mylistImg.
        int i1 = r.nextInt(9);

        ImageView imageClose = opendiao.findViewById(R.id.closeImg);

        final ImageView imageView = opendiao.findViewById(R.id.mainImg);

        int mylistImg[] = {R.drawable.gamequreka1, R.drawable.gamequreka2, R.drawable.gamequreka3,
                R.drawable.gamequreka4, R.drawable.gamequreka5, R.drawable.gamequreka5,
                R.drawable.gamequreka6, R.drawable.gamequreka7, R.drawable.gamequreka8};

        imageView.setImageResource(mylistImg[i1]);


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivateVar.qurekaopen(ChatGirlFetch.this);

            }
        });


        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opendiao.dismiss();
                startActivity(new Intent(ChatGirlFetch.this, UserVideoChat.class));

            }
        });

        opendiao.show();
    }

}
