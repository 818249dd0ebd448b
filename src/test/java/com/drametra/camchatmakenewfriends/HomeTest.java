/*
 * Runs the home screen against the test server. Starting it fetches the app grid, fills the shared
 * PrivateVar list and links, reports an install for the package, sets up OneSignal and asks for
 * camera and microphone. Its buttons then route to the menu, the more-apps link, the store, a
 * share chooser and the exit screen. Tests read server counters before starting so they can
 * compare increases, and they poll with await because the fetch finishes off the test's own flow.
 * Game mode puts promo dialogs in front of navigation, and a malformed grid shows how much of the
 * list survives a bad entry.
 */
package com.drametra.camchatmakenewfriends;

import static com.drametra.camchatmakenewfriends.AppRunner.await;
import static com.drametra.camchatmakenewfriends.AppRunner.next;
import static com.drametra.camchatmakenewfriends.AppRunner.opened;
import static com.drametra.camchatmakenewfriends.AppRunner.server;
import static com.drametra.camchatmakenewfriends.AppRunner.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drametra.camchatmakenewfriends.ChatAdvertise.NextGamePage;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

@RunWith(AppRunner.class)
public class HomeTest {
    private static final String PACKAGE = "com.drametra.camchatmakenewfriends";
    private static final String STORE = "https://play.google.com/store/apps/details?id=" + PACKAGE;

    @Test
    public void homeFetchesAppsReportsInstallAndRoutesItsButtons() throws Exception {
        PrivateVar.WhichAdd = "";
        PrivateVar.IsFirst_page = false;
        // Read before start because the server's counter carries over between tests; only the rise
        // by one is checked.
        int installs = server().installs(PACKAGE);
        FirstTanPage home = start(FirstTanPage.class);

        // The three apps and the install report both arrive asynchronously, so the test waits for
        // the pair before reading either.
        await(() -> PrivateVar.modelLops.size() == 3 && server().installs(PACKAGE) == installs + 1);
        assertEquals(server().url() + "policy.html", PrivateVar.PrivacyPolicy);
        assertEquals("Photo Frames", PrivateVar.modelLops.get(0).getAppName());
        assertSame(home, OneSignal.initialized.context);
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.initialized.inFocusDisplaying);
        assertTrue(OneSignal.initialized.unsubscribeWhenNotificationsAreDisabled);
        // The request may carry more permissions; only these two must be among them.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.adMobView1).getVisibility());

        home.findViewById(R.id.letsgonow).performClick();
        assertEquals(chatMenulive.class, opened(home));
        home.findViewById(R.id.more_app).performClick();
        assertEquals(PrivateVar.MoreApp, next(home).getDataString());
        home.findViewById(R.id.app_rate).performClick();
        assertEquals(STORE, next(home).getDataString());
        home.findViewById(R.id.share_app).performClick();
        // Share goes through a chooser, so the real send intent is the chooser's EXTRA_INTENT.
        Intent share = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
        home.onBackPressed();
        assertEquals(lastExitPageApp.class, opened(home));
    }

    @Test
    public void installIsReportedOnTheFirstRunOnly() {
        PrivateVar.WhichAdd = "";
        int installs = server().installs(PACKAGE);
        start(FirstTanPage.class);
        await(() -> server().installs(PACKAGE) == installs + 1);

        // A new grid request signals that the second start has done its network work, since no
        // second install report is expected to mark it.
        int grids = server().requests("devuser/GetAppGrid.php");
        start(FirstTanPage.class);
        await(() -> server().requests("devuser/GetAppGrid.php") > grids);
        // A further 300 ms gives a late install report time to arrive before asserting that the
        // count rose only once.
        long settled = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > settled);
        assertEquals(installs + 1, server().installs(PACKAGE));
    }

    @Test
    public void gameModePromoDialogGoesWhereItsButtonLed() throws Exception {
        PrivateVar.WhichAdd = "game";
        PrivateVar.IsFirst_page = true;
        FirstTanPage home = start(FirstTanPage.class);
        // In game mode the banner container is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.adMobView1).getVisibility());
        // Launches made during startup are cleared, so the null check below sees only what the
        // button did.
        shadowOf(home).clearNextStartedActivities();

        home.findViewById(R.id.letsgonow).performClick();
        // In game mode the button only shows a dialog; the next screen opens once that dialog is
        // closed.
        assertNull(next(home));
        ShadowDialog.getLatestDialog().findViewById(R.id.closeImg).performClick();
        assertEquals(NextGamePage.class, opened(home));

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.closeImg).performClick();
        assertEquals(lastExitPageApp.class, opened(home));
    }

    @Test
    public void appGridWithAKeyMissingKeepsTheAppsBeforeIt() throws Exception {
        Path apps = Files.createTempFile("apps", ".json");
        // The second entry lacks appIcon and appPackageName. The entry before it is kept and the
        // broken one is not, while the top-level policy and more-app values are still stored.
        Files.writeString(apps, "{\"app_policy\": \"policy\", \"app_moreapp\": \"more\", \"data\": ["
                + "{\"appName\": \"A\", \"appIcon\": \"a.png\", \"appPackageName\": \"com.example.a\"},"
                + "{\"appName\": \"B\"}]}");
        server().appsFile = apps;
        try {
            PrivateVar.WhichAdd = "";
            start(FirstTanPage.class);
            // PrivacyPolicy turning into "policy" marks that this custom file was read.
            await(() -> PrivateVar.PrivacyPolicy.equals("policy"));
            assertEquals("more", PrivateVar.MoreApp);
            assertEquals(1, PrivateVar.modelLops.size());

            // Reset so the next await detects the grid page's own fetch rather than the home
            // screen's earlier one.
            PrivateVar.PrivacyPolicy = "";
            NextGamePage page = start(NextGamePage.class);
            await(() -> PrivateVar.PrivacyPolicy.equals("policy"));
            assertEquals(1, PrivateVar.modelLops.size());
            // With the short list, the grid page sets no adapter.
            assertNull(((RecyclerView) page.findViewById(R.id.recycle_view_exit)).getAdapter());
        } finally {
            // Cleared in finally so later tests get the default app list even when an assertion
            // fails.
            server().appsFile = null;
        }
    }
}
