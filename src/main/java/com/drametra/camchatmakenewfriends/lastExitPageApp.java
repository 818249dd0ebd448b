/*
 * Runs the exit confirmation screen. Its Yes path leads through an optional ad to one of two final
 * dialogs, and its No path returns to FirstTanPage. onCreate picks ad ids from
 * PrivateVar.WhichAdd, or shows promo images for "game", and wires both buttons. Yes goes straight
 * to the final dialog when WhichAdd is empty, through showGameDialog for "game", or through a
 * Tempalte_Ad.callban interstitial otherwise. Every route ends in the same choice: DialogRate when
 * PrivateVar.isPLayGamePage is true, else yes_Dailog. Both final dialogs reuse the Dialshow field
 * and reassign nativeAdId.
 */
package com.drametra.camchatmakenewfriends;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.drametra.camchatmakenewfriends.ChatUtililities.InterInterface;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;
import com.drametra.camchatmakenewfriends.ChatUtililities.Tempalte_Ad;

import java.util.Random;

public class lastExitPageApp extends AppCompatActivity {

    /**
     * Bound in onCreate to the yes and no views of last_exit_page.
     */
    TextView Yes_Brtn, No_Btn;
    /**
     * These are filled in onCreate from WhichAdd. interstitialAdId is read later, when Yes is
     * tapped.
     */
    String nativeAdId,bannerAdId,interstitialAdId;
    /**
     * Holds whichever final dialog was built last; DialogRate and yes_Dailog each assign a new
     * Dialog to it.
     */
    Dialog Dialshow;

    /**
     * Builds the exit dialog used when isPLayGamePage is true, which cannot be cancelled. It
     * offers LastPageGame or the Play Store listing, with a native ad or a promo image inside.
     */
    public void DialogRate()
    {
        Dialshow = new Dialog(this);
        Dialshow.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the exitapp_game layout draw its own shape without
        // the default dialog frame.
        Dialshow.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Dialshow.setCancelable(false);
        Dialshow.setContentView(R.layout.exitapp_game);

        TextView gameClick = Dialshow.findViewById(R.id.game_click);
        TextView noClick = Dialshow.findViewById(R.id.no_click);

        LinearLayout mainLayout= Dialshow.findViewById(R.id.nativeadcontainer);
        ImageView nativeGame1 = Dialshow.findViewById(R.id.quizeGame);

        if(PrivateVar.WhichAdd.equalsIgnoreCase("game"))
        {
            nativeGame1.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);

            nativeGame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrivateVar.qurekaopen(lastExitPageApp.this);
                }
            });
        }else{
            nativeGame1.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);

            if(PrivateVar.WhichAdd.equalsIgnoreCase("facebook"))
            {
                // Facebook here uses fb_native3, not the fb_native2 chosen in onCreate, and the
                // assignment overwrites the field, so nativeAdId no longer holds the screen's own
                // id afterwards.
                nativeAdId=PrivateVar.fb_native3;

            }else if(PrivateVar.WhichAdd.equalsIgnoreCase("admob"))
            {
                nativeAdId=PrivateVar.ad_native1;
            }
            // With WhichAdd empty, neither branch assigns, so the value left from onCreate, null
            // in that case, is passed on.
            Tempalte_Ad.ShowDisplayAMNative(this,mainLayout,nativeAdId);
        }
        Dialshow.show();

        gameClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens LastPageGame on top; the dialog and this activity are left as they are.
                Intent in =new Intent(lastExitPageApp.this, LastPageGame.class);
                startActivity(in);
            }
        });

        noClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the Play Store listing for this app's own package through an ACTION_VIEW
                // intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });

    }
/**
 * Full-screen promo shown on the "game" route of Yes; closing it continues to the same final
 * dialog the other routes reach, chosen by isPLayGamePage.
 */
public void showGameDialog()
{
    final Dialog opendiao = new Dialog(this, R.style.MyDialog);
    opendiao.requestWindowFeature(Window.FEATURE_NO_TITLE);
    opendiao.setCancelable(false);
    opendiao.setContentView(R.layout.custom_dialogad);

    opendiao.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

    Random random = new Random();
    // nextInt(9) gives 0 to 8, one index for each of the nine emojis entries; for example, 3 shows
    // gamequreka4.
    int varint = random.nextInt(9);
    ImageView close = opendiao.findViewById(R.id.closeImg);
    ImageView imag = opendiao.findViewById(R.id.mainImg);

    int emojis[] = {R.drawable.gamequreka1, R.drawable.gamequreka2, R.drawable.gamequreka3, R.drawable.gamequreka4
            , R.drawable.gamequreka5, R.drawable.gamequreka5, R.drawable.gamequreka6, R.drawable.gamequreka7, R.drawable.gamequreka8};

    imag.setImageResource(emojis[varint]);
    imag.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Tapping the image keeps the dialog open; only the close image moves on.
            PrivateVar.qurekaopen(lastExitPageApp.this);

        }
    });
    close.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The promo is dismissed before the next dialog is built, so the two are never shown
            // together.
            opendiao.dismiss();
            if (PrivateVar.isPLayGamePage) {
                DialogRate();

            } else {
                yes_Dailog();
            }

        }
    });

    opendiao.show();


}
    /**
     * Builds the rate dialog used when isPLayGamePage is false, which cannot be cancelled: Yes
     * leaves the app and No opens the Play Store listing.
     */
    public void yes_Dailog()
    {
        Dialshow = new Dialog(this);
        Dialshow.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Dialshow.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Dialshow.setCancelable(false);
        Dialshow.setContentView(R.layout.rate_dialog);

        TextView Yes_click = Dialshow.findViewById(R.id.yes_click);
        TextView No_click = Dialshow.findViewById(R.id.no_click);
        LinearLayout mainLayout= Dialshow.findViewById(R.id.nativeadcontainer);
        ImageView nativeGame1 = Dialshow.findViewById(R.id.quizeGame);

        if(PrivateVar.WhichAdd.equalsIgnoreCase("game"))
        {
            nativeGame1.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);

            nativeGame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrivateVar.qurekaopen(lastExitPageApp.this);
                }
            });
        }else{
            nativeGame1.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);

            if(PrivateVar.WhichAdd.equalsIgnoreCase("facebook"))
            {
                // As in DialogRate, Facebook uses fb_native3 here and overwrites nativeAdId.
                nativeAdId=PrivateVar.fb_native3;

            }else if(PrivateVar.WhichAdd.equalsIgnoreCase("admob"))
            {
                nativeAdId=PrivateVar.ad_native1;
            }
            Tempalte_Ad.ShowDisplayAMNative(this,mainLayout,nativeAdId);
        }

        Dialshow.show();
        Yes_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity finishes this activity and every activity below it in the task
                // with the same affinity, closing the app's screens rather than just this one.
                finishAffinity();
            }
        });
        No_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.last_exit_page);

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        Yes_Brtn = findViewById(R.id.yes);
        No_Btn = findViewById(R.id.no);

        LinearLayout adContainer = findViewById(R.id.nativeadcontainer);
        final ImageView nativeGame = findViewById(R.id.quizeGame);
        final RelativeLayout adMobContainer = findViewById(R.id.adMobView1);
        final ImageView nativeGame1 = findViewById(R.id.smallgamebanner);

        // The "game" setting shows two promo images in place of both ad containers; no ids are
        // assigned, and Yes sends this case to showGameDialog, not callban.
        if(PrivateVar.WhichAdd.equalsIgnoreCase("game"))
        {

           nativeGame.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.GONE);
            nativeGame1.setVisibility(View.VISIBLE);
            adMobContainer.setVisibility(View.GONE);

            nativeGame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrivateVar.qurekaopen(lastExitPageApp.this);
                }
            });
            nativeGame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrivateVar.qurekaopen(lastExitPageApp.this);
                }
            });
        }else{
            nativeGame1.setVisibility(View.GONE);
            adMobContainer.setVisibility(View.VISIBLE);
            nativeGame.setVisibility(View.GONE);
            adContainer.setVisibility(View.VISIBLE);
            // Facebook uses the "2" units, AdMob the "1" units. interstitialAdId is kept for the Yes
            // click.
            if(PrivateVar.WhichAdd.equalsIgnoreCase("facebook"))
            {
                nativeAdId=PrivateVar.fb_native2;
                bannerAdId= PrivateVar.fb_banner2;
                interstitialAdId= PrivateVar.fb_inter2;


            }else if(PrivateVar.WhichAdd.equalsIgnoreCase("admob"))
            {
                nativeAdId=PrivateVar.ad_native1;
                bannerAdId= PrivateVar.ad_banner1;
                interstitialAdId= PrivateVar.ad_inter1;
            }
            // Native and banner ads start loading as the screen opens; an empty WhichAdd also
            // reaches here with all ids still null.
            Tempalte_Ad.ShowDisplayAMNative(this,adContainer,nativeAdId);
            Tempalte_Ad.BannerDisplay(this,adMobContainer,bannerAdId);
        }
        Yes_Brtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty WhichAdd skips every ad and goes straight to the final dialog.
                if(PrivateVar.WhichAdd.equalsIgnoreCase("")){
                    if (PrivateVar.isPLayGamePage) {
                        DialogRate();

                    } else {
                        yes_Dailog();
                    }
                }
                else if(PrivateVar.WhichAdd.equalsIgnoreCase("game"))
                {
                    showGameDialog();

                }else{
                    // Whether the interstitial is closed or fails, both callbacks pick the final
                    // dialog the same way.
                    Tempalte_Ad.callban(lastExitPageApp.this, interstitialAdId, new InterInterface() {
                        @Override
                        public void onAdClosed() {
                            if (PrivateVar.isPLayGamePage) {
                                DialogRate();

                            } else {
                                yes_Dailog();
                            }

                        }

                        @Override
                        public void onAdFailed() {
                            if (PrivateVar.isPLayGamePage) {
                                DialogRate();

                            } else {
                                yes_Dailog();
                            }


                        }
                    });

                }
            }



        });


        No_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No returns to FirstTanPage and finishes this screen, so Back from there does not
                // come back here.
                Intent i = new Intent(lastExitPageApp.this,FirstTanPage.class);

                startActivity(i);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back starts FirstTanPage like No does, but without finish or super, so this screen stays
        // beneath it in the stack.
        Intent in = new Intent(this, FirstTanPage.class);
        startActivity(in);

    }
}
