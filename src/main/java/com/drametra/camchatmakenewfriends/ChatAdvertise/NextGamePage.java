/*
 * Downloads a JSON list of apps and shows it in a three-column grid, while the next button leads
 * to chatMenulive by the same WhichAdd paths as the tip screens. onCreate starts the asynchronous
 * fetch, wires the views and chooses between game-mode images and a banner ad. When the response
 * arrives, parseAppGrid refills the shared PrivateVar.modelLops list, stores two strings in
 * PrivateVar and attaches a new adapter. Back starts FirstTanPage rather than finishing the
 * screen.
 */
package com.drametra.camchatmakenewfriends.ChatAdvertise;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drametra.camchatmakenewfriends.ChatUtililities.AdLocalAdapre;
import com.drametra.camchatmakenewfriends.ChatUtililities.InterInterface;
import com.drametra.camchatmakenewfriends.ChatUtililities.ModelLop;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;
import com.drametra.camchatmakenewfriends.ChatUtililities.ServiceClass;
import com.drametra.camchatmakenewfriends.ChatUtililities.Tempalte_Ad;
import com.drametra.camchatmakenewfriends.FirstTanPage;
import com.drametra.camchatmakenewfriends.R;
import com.drametra.camchatmakenewfriends.chatMenulive;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NextGamePage extends AppCompatActivity {
    RecyclerView recyclerView;
    ImageView nextButton,gameZoneButton;
    /**
     * Replaced by a new instance each time a response is parsed.
     */
    AdLocalAdapre mAdapter;

    /**
     * Set only in onCreate's non-game branch; the next button's callban path reads
     * interstitialAdId.
     */
    String interstitialAdId,bannerAdId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_next);
        getSupportActionBar().hide();

        // The fetch can start before recyclerView is looked up because Retrofit's Android callback
        // runs later on the main thread, after onCreate has returned and the view fields are
        // assigned.
        fetchAppGrid();
        recyclerView =  findViewById(R.id.recycle_view_exit);
        nextButton = findViewById(R.id.next);
        gameZoneButton = findViewById(R.id.game_btn);


        RelativeLayout rl = findViewById(R.id.adMobView1);

        ImageView smallBanner = findViewById(R.id.smallgamebanner);

        // Game mode shows both the game-zone button and the small image, each opening qurekaopen,
        // and hides the banner container.
        if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
            gameZoneButton.setVisibility(View.VISIBLE);
            smallBanner.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);


            gameZoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrivateVar.qurekaopen(NextGamePage.this);
                }
            });

            smallBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrivateVar.qurekaopen(NextGamePage.this);
                }
            });

        } else {

            // Only the game button is hidden here; rl and smallBanner keep whatever visibility the
            // layout gives them.
            gameZoneButton.setVisibility(View.GONE);

            if (PrivateVar.WhichAdd.equalsIgnoreCase("facebook")) {
                interstitialAdId = PrivateVar.fb_inter1;
                bannerAdId = PrivateVar.fb_banner2;
            } else if (PrivateVar.WhichAdd.equalsIgnoreCase("admob")) {
                interstitialAdId = PrivateVar.ad_inter1;
                bannerAdId = PrivateVar.ad_banner1;
            }
            Tempalte_Ad.BannerDisplay(this, rl, bannerAdId);
        }
        // Routes to chatMenulive: at once when WhichAdd is empty, after the game dialog's close
        // image for "game", or after the interstitial closes or fails otherwise.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (PrivateVar.WhichAdd.equalsIgnoreCase("")) {
                    Intent i = new Intent(NextGamePage.this, chatMenulive.class);
                    NextGamePage.this.startActivity(i);
                } else if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
                    showGameDialog();
                } else {
                    Tempalte_Ad.callban(NextGamePage.this, interstitialAdId, new InterInterface() {
                        @Override
                        public void onAdClosed() {
                            Intent i = new Intent(NextGamePage.this, chatMenulive.class);
                            NextGamePage.this.startActivity(i);

                        }

                        @Override
                        public void onAdFailed() {
                            Intent i = new Intent(NextGamePage.this, chatMenulive.class);
                            NextGamePage.this.startActivity(i);
                        }
                    });


                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // No super call, so this screen stays on the stack and a new FirstTanPage is started on
        // top of it.
        startActivity(new Intent(NextGamePage.this, FirstTanPage.class));
    }

    /**
     * Expects an object with string keys app_policy and app_moreapp and an array named data whose
     * items hold appName, appIcon and appPackageName. A missing key or malformed text throws
     * JSONException, which is only printed, and in that case no adapter is attached.
     */
    private void parseAppGrid(String response) {

        try {

            JSONObject object = new JSONObject(response);

            // Cleared only after the top-level text parses, so malformed text leaves the old list
            // as it was. A later failure, such as a missing app_policy or a bad item, leaves the
            // list empty or holding only the items read before the failure.
            PrivateVar.modelLops.clear();

            // These two shared values are overwritten each time the grid loads.
            PrivateVar.PrivacyPolicy=object.getString("app_policy");
            PrivateVar.MoreApp=object.getString("app_moreapp");

            JSONArray jsonArray=object.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String appname = jsonObject.getString("appName");
                String appIcon = jsonObject.getString("appIcon");
                String palystoreid = jsonObject.getString("appPackageName");
                Log.e("Respo", appname);
                ModelLop modelLop = new ModelLop();
                modelLop.setAppIcon(appIcon);
                modelLop.setAppName(appname);
                modelLop.setAlpackage(palystoreid);
                PrivateVar.modelLops.add(modelLop);
            }


            // The adapter is built after the loop, so the grid shows the whole list at once. For
            // example, a data array of 7 apps fills two full rows and puts one item in a third row
            // of the three-column grid; an empty array shows nothing.
            mAdapter = new AdLocalAdapre(this, PrivateVar.modelLops);
            recyclerView.setLayoutManager(new GridLayoutManager(NextGamePage.this, 3));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);

        } catch (JSONException e) {

            e.printStackTrace();

        }


    }

    private void fetchAppGrid() {

        // The scalars converter hands back the raw response body as a String, which parseAppGrid
        // parses itself.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(PrivateVar.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();


        ServiceClass service = retrofit.create(ServiceClass.class);


        // The app's own package name is the request argument.
        Call<String> call = service.getdata(getPackageName());

        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                Log.i("Responsestringddd", String.valueOf(response.body()));

                // Responses outside the 2xx range are only logged above as a raw body; a 2xx
                // response with a null body logs a message and leaves the grid as it is.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i("onSuccess", response.body().toString());
                        parseAppGrid(response.body());
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // String.valueOf turns a null message into the text "null", so the log call always
                // receives a string.
                Log.e("WEEE", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * The dialog cannot be cancelled. Tapping the image calls qurekaopen and keeps the dialog
     * open, while the close image dismisses it and opens chatMenulive.
     */
    public void showGameDialog(){
        final Dialog dialog =new Dialog(NextGamePage.this,R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialogad);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Random r = new Random();

        // 0 through 8, one index for each entry of the nine-element drawable array.
        int NumberPic = r.nextInt(9);

        ImageView closee = dialog.findViewById(R.id.closeImg);
        ImageView gameImg = dialog.findViewById(R.id.mainImg);

        int[] numbers = new int[]{R.drawable.gamequreka1, R.drawable.gamequreka2, R.drawable.gamequreka3, R.drawable.gamequreka4,
                R.drawable.gamequreka5, R.drawable.gamequreka5, R.drawable.gamequreka6, R.drawable.gamequreka7, R.drawable.gamequreka8};

        gameImg.setImageResource(numbers[NumberPic]);

        gameImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               PrivateVar.qurekaopen(NextGamePage.this);
            }
        });
        closee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                Intent i = new Intent(NextGamePage.this, chatMenulive.class);
                NextGamePage.this.startActivity(i);
            }
        });

        dialog.show();
    }
}
