/*
 * Entry screen that, on creation, sets up push notifications, enqueues a request for a remote app
 * list and links, asks for any permissions not yet granted, and reports the install on the first
 * run. The start button and the back key share one routing scheme driven by PrivateVar.WhichAdd.
 * An empty value navigates at once, "game" opens a promo dialog, and any other value shows an
 * interstitial first, with both of its callbacks navigating. selectedButton records which action
 * opened the dialog (1 for start, 2 for back) so the dialog's close handler knows where to go.
 * Start's destination depends on PrivateVar.IsFirst_page.
 */
package com.drametra.camchatmakenewfriends;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.onesignal.OneSignal;
import com.drametra.camchatmakenewfriends.ChatAdvertise.NextGamePage;
import com.drametra.camchatmakenewfriends.ChatUtililities.InterInterface;
import com.drametra.camchatmakenewfriends.ChatUtililities.ModelLop;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;
import com.drametra.camchatmakenewfriends.ChatUtililities.ServiceClass;
import com.drametra.camchatmakenewfriends.ChatUtililities.Tempalte_Ad;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class FirstTanPage extends AppCompatActivity {
    Button startButton, More_app, rate_bn, share_bn;
    /**
     * Set in onCreate only for "facebook" or "admob". backInterstitialAdId is the one
     * onBackPressed uses.
     */
    String bannerAdId,interstitialAdId,backInterstitialAdId;
    /**
     * Holds 1 after a start tap and 2 after back. It is 0 before either, and in that case closing
     * the promo dialog only dismisses it.
     */
    int selectedButton;
    /**
     * permissionChat requests only the entries in this list that are not already granted.
     */
    String[] permissions = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
    };
    /**
     * Key in the SharedPreferences file named after the package. It is stored as true once the
     * first run has been seen.
     */
    private static String PREF_Install = "new_install";

    // Reports a fresh install of this package to the backend
    private void reportInstall() {

        // Built the same way as in fetchAppGrid. The scalars converter returns the response body
        // as a raw String.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(PrivateVar.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        ServiceClass serviceClass = retrofit.create(ServiceClass.class);

        // The package name is sent with the call. NewInstall has already stored its flag before
        // this runs, and onFailure does nothing, so a failed report is never retried on a later
        // launch.
        Call<String> call = serviceClass.postdwn(getPackageName());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i("Responsestring", String.valueOf(response.body()));

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i("onSuccess", response.body().toString());
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 100 matches the request code used in permissionChat. The length check covers an
        // interrupted request, which delivers empty results.
        if (requestCode == 100 && grantResults.length > 0) {
            int cameraPermission = grantResults[0];

        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();

        setContentView(R.layout.startget_app);

        // Notifications that arrive while the app is in front are shown as system notifications.
        // The device is unsubscribed when the user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        // fetchAppGrid only enqueues the call. This catch covers setup errors such as an invalid
        // BASE_URL, which Retrofit rejects with IllegalArgumentException. Network errors go to
        // onFailure instead.
        try {
            fetchAppGrid();
        } catch (Exception e) {

        }
        // The boolean result is ignored, so the screen continues to build whether or not the
        // permissions are granted.
        permissionChat();
        // NewInstall writes its flag as a side effect, so reportInstall runs only on the first
        // launch after install or after app data is cleared.
        if (!NewInstall(FirstTanPage.this)) {
            reportInstall();
        }

        startButton = findViewById(R.id.letsgonow);

        RelativeLayout adMobView = findViewById(R.id.adMobView1);
        ImageView gameimgView = findViewById(R.id.smallgamebanner);

        if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {
            gameimgView.setVisibility(View.VISIBLE);
            adMobView.setVisibility(View.GONE);

            gameimgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrivateVar.qurekaopen(FirstTanPage.this);
                }
            });

        }
        else {
            gameimgView.setVisibility(View.GONE);
            adMobView.setVisibility(View.VISIBLE);

            if (PrivateVar.WhichAdd.equalsIgnoreCase("facebook")) {
                bannerAdId= PrivateVar.fb_banner1;
                interstitialAdId= PrivateVar.fb_inter2;
                backInterstitialAdId= PrivateVar.fb_inter3;

            } else if (PrivateVar.WhichAdd.equalsIgnoreCase("admob")) {

                bannerAdId= PrivateVar.ad_banner1;
                interstitialAdId= PrivateVar.ad_inter1;
                // The admob path uses the same interstitial id for both forward and back
                // navigation.
                backInterstitialAdId= PrivateVar.ad_inter1;
            }
            Tempalte_Ad.BannerDisplay(FirstTanPage.this, adMobView, bannerAdId);
        }


        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before branching so that, if the game dialog opens, its close button routes
                // forward.
                selectedButton=1;
                if (PrivateVar.WhichAdd.equalsIgnoreCase("")) {

                    // Only the NextGamePage path calls finish(). From chatMenulive, pressing back
                    // returns to this screen.
                    if (PrivateVar.IsFirst_page) {
                        startActivity(new Intent(FirstTanPage.this, NextGamePage.class));
                        finish();
                    } else {
                        startActivity(new Intent(FirstTanPage.this, chatMenulive.class));

                    }

                } else {

                    if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {

                        showGameDialog();

                    } else {

                        // Both callbacks route identically, so navigation happens whether or not
                        // the ad displays.
                        Tempalte_Ad.callban(FirstTanPage.this, interstitialAdId, new InterInterface() {
                            @Override
                            public void onAdClosed() {
                                if (PrivateVar.IsFirst_page) {
                                    startActivity(new Intent(FirstTanPage.this, NextGamePage.class));
                                    finish();
                                } else {
                                    startActivity(new Intent(FirstTanPage.this, chatMenulive.class));

                                }
                            }

                            @Override
                            public void onAdFailed() {
                                if (PrivateVar.IsFirst_page) {
                                    startActivity(new Intent(FirstTanPage.this, NextGamePage.class));
                                    finish();
                                } else {
                                    startActivity(new Intent(FirstTanPage.this, chatMenulive.class));

                                }
                            }

                        });
                    }
                }
            }
        });

        More_app = findViewById(R.id.more_app);
        rate_bn = findViewById(R.id.app_rate);
        share_bn = findViewById(R.id.share_app);

        More_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // MoreApp is filled by parseAppGrid. Before that response arrives it holds
                    // PrivateVar's starting value, and any exception from parsing or launching is
                    // swallowed.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PrivateVar.MoreApp)));

                } catch (Exception e) {

                }
            }
        });


        rate_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The store page URL is built from this app's own package name.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + getPackageName())));
            }
        });


        share_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);

                    shareIntent.setType("text/plain");
                    // The shared text embeds the same store link. The chooser lets the user pick
                    // the target app each time.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\n"
                            + " Let me recommend you this application"
                            + " \n\n" + "https://play.google.com/store/apps/details?id="
                            + getPackageName() + "\n\n");
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {

                }

            }
        });


    }



    /**
     * Reached from the Retrofit callback, which Android Retrofit delivers on the main thread. It
     * expects an object with app_policy, app_moreapp and a data array whose objects each carry
     * appName, appIcon and appPackageName.
     */
    private void parseAppGrid(String res) {
        try {

            JSONObject reader = new JSONObject(res);
            // The list is cleared first, so each response replaces rather than appends. If a later
            // key is missing, the JSONException stops parsing and leaves the list empty or partly
            // filled, and the fields set before that point keep their new values.
            PrivateVar.modelLops.clear();
            PrivateVar.PrivacyPolicy = reader.getString("app_policy");
            PrivateVar.MoreApp = reader.getString("app_moreapp");

            JSONArray messages = reader.getJSONArray("data");
            // Entries are added in array order. A bad entry partway through keeps the ones already
            // added and drops the rest.
            for (int i = 0; i < messages.length(); i++) {
                JSONObject jsonObject = messages.getJSONObject(i);
                String appName = jsonObject.getString("appName");
                String appIcon = jsonObject.getString("appIcon");
                String appPackageName = jsonObject.getString("appPackageName");

                Log.e("Respo", appName);
                ModelLop addBean = new ModelLop();
                addBean.setAppIcon(appIcon);
                addBean.setAppName(appName);
                addBean.setAlpackage(appPackageName);
                PrivateVar.modelLops.add(addBean);

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never closes this screen directly. It always leads to
        // lastExitPageApp, directly or through the ad or the dialog.
        selectedButton=2;
        if (PrivateVar.WhichAdd.equalsIgnoreCase("")) {

            startActivity(new Intent(FirstTanPage.this, lastExitPageApp.class));

        } else {
            if (PrivateVar.WhichAdd.equalsIgnoreCase("game")) {

                showGameDialog();

            } else {

                Tempalte_Ad.callban(FirstTanPage.this, backInterstitialAdId, new InterInterface() {
                    @Override
                    public void onAdClosed() {
                        Intent exitIntent = new Intent(FirstTanPage.this, lastExitPageApp.class);
                        startActivity(exitIntent);
                    }

                    @Override
                    public void onAdFailed() {
                        Intent exitIntent = new Intent(FirstTanPage.this, lastExitPageApp.class);
                        startActivity(exitIntent);
                    }

                });
            }
        }
    }

    private void fetchAppGrid() {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(PrivateVar.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        ServiceClass serviceClass = retrofit.create(ServiceClass.class);

        // Non-2xx responses and null bodies are only logged and never parsed, which leaves
        // PrivateVar's policy, more-apps and list values as they were.
        Call<String> call = serviceClass.getdata(getPackageName());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i("Responsestringddd", String.valueOf(response.body()));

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
                Log.e("WEEE", String.valueOf(t.getMessage()));
            }
        });
    }



    /**
     * Same full-screen dialog with cancelling disabled. Closing it dismisses the dialog first and
     * then routes on selectedButton.
     */
    public void showGameDialog() {
        final Dialog opendiao = new Dialog(this, R.style.MyDialog);
        opendiao.requestWindowFeature(Window.FEATURE_NO_TITLE);
        opendiao.setCancelable(false);
        opendiao.setContentView(R.layout.custom_dialogad);
        opendiao.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);


        Random r = new Random();
        // Returns 0 to 8, covering the nine entries of mylistImg.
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
                PrivateVar.qurekaopen(FirstTanPage.this);

            }
        });


        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opendiao.dismiss();

                // A value of 1 repeats the start button's routing, and 2 opens the exit page. Any
                // other value leaves the user on this screen with the dialog closed.
                if (selectedButton==1){
                    if (PrivateVar.IsFirst_page) {
                        startActivity(new Intent(FirstTanPage.this, NextGamePage.class));
                        finish();
                    } else {
                        startActivity(new Intent(FirstTanPage.this, chatMenulive.class));

                    }
                }else if (selectedButton==2){
                    Intent exitIntent = new Intent(FirstTanPage.this, lastExitPageApp.class);
                    startActivity(exitIntent);
                }

            }
        });

        opendiao.show();
    }

    public static boolean NewInstall(Context context) {
        // A private preferences file named after the package holds the flag.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        // Returns false on the first run and marks the install as seen
        boolean newInstall = prefs.getBoolean(PREF_Install, false);
        // commit writes synchronously, so the flag is stored before returning. On the first launch
        // getBoolean gives false, true is written and false is returned. Later launches return
        // true without writing.
        if (!newInstall) prefs.edit().putBoolean(PREF_Install, true).commit();
        return newInstall;
    }


    private boolean permissionChat() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        // Each permission is checked individually, and only those not granted are collected.
        for (String p : permissions) {
            int result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // The request runs asynchronously, and its result arrives in
            // onRequestPermissionsResult with code 100. The method returns false when a request
            // was made and true when everything was already granted.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 100);
            return false;
        }
        return true;
    }

}
