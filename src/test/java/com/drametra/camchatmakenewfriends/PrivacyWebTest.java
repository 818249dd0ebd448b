/*
 * Opens the policy page with PrivacyPolicy pointed at the test server and checks that the WebView
 * loads that URL under a progress dialog. The test calls the page's WebViewClient callbacks by
 * hand: a finished load must hide the progress dialog, and a load error must raise an alert
 * carrying the error text. The back arrow finishes the activity.
 */
package com.drametra.camchatmakenewfriends;

import static com.drametra.camchatmakenewfriends.AppRunner.server;
import static com.drametra.camchatmakenewfriends.AppRunner.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drametra.camchatmakenewfriends.ChatAdvertise.PrivacyWeb;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppRunner.class)
public class PrivacyWebTest {

    @Test
    public void policyLoadsWithProgressShowsLoadErrorsAndBackCloses() {
        PrivateVar.PrivacyPolicy = server().url() + "policy.html";
        PrivacyWeb page = start(PrivacyWeb.class);
        WebView web = page.findViewById(R.id.webview);
        assertEquals(PrivateVar.PrivacyPolicy, shadowOf(web).getLastLoadedUrl());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // Robolectric's WebView loads nothing, so the page's own client is fetched and its
        // callbacks are invoked directly.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, PrivateVar.PrivacyPolicy);
        assertFalse(progress.isShowing());
        // The four-argument onReceivedError is the one called, and its description string is what
        // the alert must show.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "host not found", PrivateVar.PrivacyPolicy);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals("host not found", shadowOf(error).getMessage().toString());

        page.findViewById(R.id.backarrow).performClick();
        assertTrue(page.isFinishing());
    }
}
