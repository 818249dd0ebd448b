/*
 * Shows the privacy policy page at PrivateVar.PrivacyPolicy in a full-screen WebView, covered by a
 * progress dialog until loading finishes. onCreate does all the wiring: the back arrow finishes
 * the activity, and the back key also ends it. The WebViewClient keeps clicked links inside the
 * view, dismisses the progress dialog when a page finishes, and shows an alert with the error text
 * when a load fails. The progress dialog is shown before the client is attached and the URL is
 * loaded, so it is already up when the first page finishes.
 */
package com.drametra.camchatmakenewfriends.ChatAdvertise;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;
import com.drametra.camchatmakenewfriends.R;

public class PrivacyWeb extends Activity {
    ImageView backarrow;

    private static final String TAG = "Main";
    private ProgressDialog progressDialog;

    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.webview);


        // On click Back - Button init and its click listener
        backarrow = findViewById(R.id.backarrow);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        webview = findViewById(R.id.webview);

        // Webview settings
        WebSettings websettings = webview.getSettings();
        // Built-in zoom lets the user pinch-zoom the policy text.
        websettings.setJavaScriptEnabled(true);
        websettings.setBuiltInZoomControls(true);

        // draw scrollbars over the content, outside the padding
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Together with the wide viewport, a page laid out wider than the screen is zoomed out to
        // fit the screen width when it first loads.
        websettings.setLoadWithOverviewMode(true);
        websettings.setUseWideViewPort(true);


        // Created once and reused for every load error; each error overwrites its title, message
        // and button before it is shown.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        // start progress dialog
        progressDialog = ProgressDialog.show(PrivacyWeb.this, "Please Wait...", "Loading...");

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "Processing webview url click...");
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                // onPageFinished can fire again for later pages after the dialog is gone, so it is
                // dismissed only while still showing.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                Log.e(TAG, "Error: " + description);
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                // The OK button only closes the alert; the WebView keeps whatever it has shown so
                // far.
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                alertDialog.show();
            }
        });
        webview.loadUrl(PrivateVar.PrivacyPolicy);

    }


    @Override
    public void onBackPressed() {
        // The default handling finishes the activity, and finish is then called once more.
        super.onBackPressed();
        finish();
    }

}
