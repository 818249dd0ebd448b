/*
 * Runs the splash screen under each ad mode. waited sets the mode, starts the splash and advances
 * six seconds. In admob mode a progress dialog stays up one more second before home opens, and the
 * facebook mode also reaches home. An empty interstitial unit skips the dialog, no mode goes
 * straight home, and game mode shows a promo whose image opens the promo link and whose close goes
 * home.
 */
package com.drametra.camchatmakenewfriends;

import static com.drametra.camchatmakenewfriends.AppRunner.idleFor;
import static com.drametra.camchatmakenewfriends.AppRunner.next;
import static com.drametra.camchatmakenewfriends.AppRunner.opened;
import static com.drametra.camchatmakenewfriends.AppRunner.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppRunner.class)
public class SplashTest {

    /**
     * The splash after its 6 seconds.
     */
    private static TanSplash waited(String mode) {
        // WhichAdd is set before start so the splash takes this mode's route.
        PrivateVar.WhichAdd = mode;
        TanSplash splash = start(TanSplash.class);
        idleFor(6000);
        return splash;
    }

    @Test
    public void admobInterstitialIsShownAfterProgressThenHomeOpens() throws Exception {
        TanSplash splash = waited("admob");
        // progressFive is static on TanSplash, so each read reflects the latest splash started.
        Dialog progress = TanSplash.progressFive.getDialog();
        assertTrue(progress.isShowing());
        // While the dialog is up, nothing has been launched yet.
        assertNull(next(splash));

        idleFor(1000);
        assertFalse(progress.isShowing());
        assertEquals(FirstTanPage.class, opened(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void otherModesRouteToHome() throws Exception {
        TanSplash splash = waited("facebook");
        assertTrue(TanSplash.progressFive.getDialog().isShowing());
        idleFor(1500);
        assertEquals(FirstTanPage.class, opened(splash));

        // With no interstitial unit id, the admob path shows no progress dialog and goes straight
        // home.
        PrivateVar.ad_inter1 = "";
        splash = waited("admob");
        assertNull(TanSplash.progressFive.getDialog());
        assertEquals(FirstTanPage.class, opened(splash));

        assertEquals(FirstTanPage.class, opened(waited("")));

        splash = waited("game");
        Dialog promo = ShadowDialog.getLatestDialog();
        promo.findViewById(R.id.mainImg).performClick();
        assertEquals(PrivateVar.qurekaLInk, next(splash).getDataString());
        // Opening the promo link does not also open home; that waits for the close button.
        assertNull(next(splash));
        promo.findViewById(R.id.closeImg).performClick();
        assertEquals(FirstTanPage.class, opened(splash));
        assertTrue(splash.isFinishing());
    }
}
