/*
 * Checks ChatAgreement launched with the launcher intent. Its policy dialog accepts only with the
 * checkbox ticked, which saves "accept" as "1" and opens TanSplash. The privacy link opens
 * PrivacyWeb and cancel only closes the dialog. Once "accept" is saved, a later launch skips the
 * dialog.
 */
package com.drametra.camchatmakenewfriends;

import static com.drametra.camchatmakenewfriends.AppRunner.next;
import static com.drametra.camchatmakenewfriends.AppRunner.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.drametra.camchatmakenewfriends.ChatAdvertise.ChatAgreement;
import com.drametra.camchatmakenewfriends.ChatAdvertise.PrivacyWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class ChatAgreementTest {
    /**
     * The same "pref" file the app uses; Robolectric gives each test an empty one.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0);

    /**
     * Launches the app as the phone's launcher does.
     */
    private static ChatAgreement launch() {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher's own intent for the package, so the screen receives what a real launch
        // delivers.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(ChatAgreement.class, launch).setup().get();
    }

    @Test
    public void acceptNeedsTheCheckboxThenSavesAndOpensSplash() throws Exception {
        ChatAgreement gate = launch();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());

        policy.findViewById(R.id.acceptButton).performClick();
        // Without the tick, accept only shows a toast: nothing is saved and no screen opens.
        assertEquals("Please Check the Checkbox and agree policy then continue", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("accept"));
        assertNull(next(gate));

        ((CheckBox) policy.findViewById(R.id.checkbox)).setChecked(true);
        policy.findViewById(R.id.acceptButton).performClick();
        // The flag is stored as the string "1" and read here with "0" as the default.
        assertEquals("1", prefs.getString("accept", "0"));
        assertEquals(TanSplash.class, opened(gate));
        // The agreement screen finishes, so it doesn't stay under the splash.
        assertTrue(gate.isFinishing());
    }

    @Test
    public void privacyLinkOpensThePolicyPageAndCancelOnlyDismisses() throws Exception {
        ChatAgreement gate = launch();
        Dialog policy = ShadowDialog.getLatestDialog();

        policy.findViewById(R.id.txt_start_privacy).performClick();
        // opened consumes this intent, so the null check below concerns only what cancel does.
        assertEquals(PrivacyWeb.class, opened(gate));

        policy.findViewById(R.id.cancelButton).performClick();
        assertFalse(policy.isShowing());
        // Cancel neither closes the screen nor opens another, and nothing is saved.
        assertFalse(gate.isFinishing());
        assertNull(next(gate));
        assertFalse(prefs.contains("accept"));
    }

    @Test
    public void laterLaunchGoesStraightToSplash() throws Exception {
        prefs.edit().putString("accept", "1").commit();
        ChatAgreement gate = launch();
        assertEquals(TanSplash.class, opened(gate));
        assertTrue(gate.isFinishing());
        // No dialog was created in this test at all, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
