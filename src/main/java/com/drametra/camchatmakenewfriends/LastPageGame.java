/*
 * Shows a closing screen with a three-column grid of twelve gameplay images, a looping three-frame
 * banner and an exit button. Both the banner and the exit dialog's image call
 * PrivateVar.qurekaopen. The exit dialog reads PrivateVar.WhichAdd to choose between that image
 * and a native ad container, which Tempalte_Ad fills using the id that matches the mode. Quitting
 * goes through the dialog's yes button. The no button opens this package's store listing.
 */
package com.drametra.camchatmakenewfriends;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drametra.camchatmakenewfriends.ChatUtililities.ModelList;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;
import com.drametra.camchatmakenewfriends.ChatUtililities.Tempalte_Ad;
import com.drametra.camchatmakenewfriends.ChatUtililities.ViewGamer;

public class LastPageGame extends AppCompatActivity {

    /**
     * Set only in ExitDialog, from the facebook or admob id in PrivateVar, just before the native
     * ad is requested.
     */
    String nativeAdId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.last_page_game);
        getSupportActionBar().hide();

        // There is one entry per gameplay drawable. With the three-column grid set below, these
        // twelve items lay out as four rows of three.
        ModelList[] ms = new ModelList[] {
                new ModelList(R.drawable.gameplay1),
                new ModelList(R.drawable.gameplay2),
                new ModelList(R.drawable.gameplay3),
                new ModelList(R.drawable.gameplay4),
                new ModelList(R.drawable.gameplay5),
                new ModelList(R.drawable.gameplay6),
                new ModelList(R.drawable.gameplay7),
                new ModelList(R.drawable.gameplay8),
                new ModelList(R.drawable.gameplay9),
                new ModelList(R.drawable.gameplay10),
                new ModelList(R.drawable.gameplay11),
                new ModelList(R.drawable.gameplay12)};

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // ViewGamer receives the whole array and binds one grid cell per entry.
        ViewGamer viewGames = new ViewGamer(LastPageGame.this, ms);
        recyclerView.setLayoutManager(new GridLayoutManager(LastPageGame.this,3));
        recyclerView.setAdapter(viewGames);

        ImageView gamebanner=findViewById(R.id.gamebanner);
        // Each of the three frames is held for 1000 ms. setOneShot(false) makes the animation
        // loop, so one full cycle takes 3 s.
        AnimationDrawable animationDrawable=new AnimationDrawable();
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.chatgame1),1000);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.chatgame2),1000);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.chatgame3),1000);
        animationDrawable.setOneShot(false);
        // The drawable is made the view's background before start(), so the running frames are the
        // ones on screen.
        gamebanner.setBackgroundDrawable(animationDrawable);
        animationDrawable.start();

        gamebanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivateVar.qurekaopen(LastPageGame.this);
            }
        });
        // The exit button does not finish directly; it opens the confirmation dialog.
        findViewById(R.id.exitclick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ExitDialog();
            }
        });
    }

    /**
     * Builds a confirmation dialog from rate_dialog. Because setCancelable(false) is set, the back
     * key and outside touches do not close it, and the user has to pick yes or no. Yes calls
     * finishAffinity, which closes this activity and those below it in the task with the same
     * affinity. No opens the store page and leaves the dialog showing.
     */
    public void ExitDialog(){
        final Dialog diglog = new Dialog(LastPageGame.this);
        // The title feature has to be requested before setContentView, or the window rejects the
        // request.
        diglog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show, without the default
        // dialog frame.
        diglog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        diglog.setCancelable(false);
        diglog.setContentView(R.layout.rate_dialog);

        final TextView yesclick = diglog.findViewById(R.id.yes_click);
        final TextView noclick = diglog.findViewById(R.id.no_click);
        final LinearLayout adNativeView= diglog.findViewById(R.id.nativeadcontainer);
        ImageView quizeGame= diglog.findViewById(R.id.quizeGame);

        // In "game" mode the image replaces the native ad and the ad container is hidden. Every
        // other mode shows the container instead.
        if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
            quizeGame.setVisibility(View.VISIBLE);
            adNativeView.setVisibility(View.GONE);
            quizeGame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrivateVar.qurekaopen(LastPageGame.this);
                }
            });
        }
        else {
            quizeGame.setVisibility(View.GONE);
            adNativeView.setVisibility(View.VISIBLE);
            // The mode picks which network's native id is passed to Tempalte_Ad.
            if (PrivateVar.WhichAdd.equalsIgnoreCase("facebook")) {
                nativeAdId=PrivateVar.fb_native1;
            } else if (PrivateVar.WhichAdd.equalsIgnoreCase("admob")) {
                nativeAdId=PrivateVar.ad_native1;
            }
            Tempalte_Ad.ShowDisplayAMNative(LastPageGame.this, adNativeView, nativeAdId);
        }
        diglog.show();

        yesclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
        noclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ACTION_VIEW URI is built from getPackageName, so it always targets the
                // listing of the installed app id.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
    }
}
