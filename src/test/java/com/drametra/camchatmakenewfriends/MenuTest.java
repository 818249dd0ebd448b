/*
 * Covers the menu screen with ads and in game mode. With ads, it fills a native ad container and a
 * banner using PrivateVar.ad_banner1. Its buttons first show a dialog and launch the advice tip or
 * the dating hub only after the main looper runs, and back goes to the app grid page. In game mode
 * the native ad is hidden and a quiz view shown, each button raises a promo dialog whose close
 * continues to the chosen screen, and back goes home.
 */
package com.drametra.camchatmakenewfriends;

import static com.drametra.camchatmakenewfriends.AppRunner.next;
import static com.drametra.camchatmakenewfriends.AppRunner.opened;
import static com.drametra.camchatmakenewfriends.AppRunner.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.drametra.camchatmakenewfriends.ChatAdvertise.DatingFullApp;
import com.drametra.camchatmakenewfriends.ChatAdvertise.Guidep1;
import com.drametra.camchatmakenewfriends.ChatAdvertise.NextGamePage;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppRunner.class)
public class MenuTest {

    @Test
    public void admobMenuShowsAdsAndOpensAdviceAndDatingAfterTheInterstitial() throws Exception {
        chatMenulive menu = start(chatMenulive.class);
        assertTrue(((ViewGroup) menu.findViewById(R.id.nativeadcontainer)).getChildAt(0) instanceof UnifiedNativeAdView);
        AdView banner = (AdView) ((ViewGroup) menu.findViewById(R.id.adMobView1)).getChildAt(0);
        assertEquals(PrivateVar.ad_banner1, banner.getAdUnitId());

        menu.findViewById(R.id.advice).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog is up but nothing has launched yet; the launch waits on queued main-looper
        // work.
        assertNull(next(menu));
        // Running the main looper's queued tasks is what lets the dialog step finish and the tip
        // screen start.
        shadowOf(Looper.getMainLooper()).idle();
        Intent advice = next(menu);
        assertEquals(Guidep1.class.getName(), advice.getComponent().getClassName());
        // "1" marks the tip as opened from the menu; that value sends the tip's back press to the
        // menu.
        assertEquals("1", advice.getStringExtra("myvalue"));

        menu.findViewById(R.id.dating).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DatingFullApp.class, opened(menu));
        menu.onBackPressed();
        assertEquals(NextGamePage.class, opened(menu));
    }

    @Test
    public void gameMenuPromoDialogOpensTheTappedEntryAndBackGoesHome() throws Exception {
        PrivateVar.WhichAdd = "game";
        PrivateVar.IsFirst_page = false;
        chatMenulive menu = start(chatMenulive.class);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.quizeGame).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.nativeadcontainer).getVisibility());

        menu.findViewById(R.id.dating).performClick();
        // Closing the promo continues to the screen of the tapped button, not to a fixed one.
        ShadowDialog.getLatestDialog().findViewById(R.id.closeImg).performClick();
        assertEquals(DatingFullApp.class, opened(menu));
        menu.findViewById(R.id.advice).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.closeImg).performClick();
        assertEquals("1", next(menu).getStringExtra("myvalue"));
        menu.onBackPressed();
        assertEquals(FirstTanPage.class, opened(menu));
    }
}
