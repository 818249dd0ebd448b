/*
 * Checks Tempalte_Ad through real screens under AppRunner. In Facebook mode, RoomCharCall's native
 * and banner slots fill, and its "Video Chat" button waits on the interstitial before opening
 * UserVideoChat. Guidep3's "Chat" button still opens RoomCharCall when the interstitial can't load
 * or the mode has none.
 */
package com.drametra.camchatmakenewfriends;

import static com.drametra.camchatmakenewfriends.AppRunner.click;
import static com.drametra.camchatmakenewfriends.AppRunner.opened;
import static com.drametra.camchatmakenewfriends.AppRunner.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.drametra.camchatmakenewfriends.ChatAdvertise.Guidep3;
import com.drametra.camchatmakenewfriends.ChatAdvertise.RoomCharCall;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * Tempalte_Ad's banner, native ad and interstitial, through the screens that call them.
 */
@RunWith(AppRunner.class)
public class AdsTest {

    @Test
    public void facebookAdsFillTheSlotsAndTheInterstitialLeadsOn() throws Exception {
        // Set before the screen starts, because the ad calls read WhichAdd when the screen creates
        // its ads.
        PrivateVar.WhichAdd = "facebook";
        RoomCharCall rooms = start(RoomCharCall.class);
        assertTrue(((ViewGroup) rooms.findViewById(R.id.nativeadcontainer)).getChildAt(0) instanceof NativeAdView);
        AdView banner = (AdView) ((ViewGroup) rooms.findViewById(R.id.adMobView1)).getChildAt(0);
        // RoomCharCall's banner slot uses fb_banner2 from the server's settings.
        assertEquals(PrivateVar.fb_banner2, banner.getPlacementId());

        click(rooms.getWindow().getDecorView(), "Video Chat");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Nothing opens while the interstitial is pending.
        assertNull(opened(rooms));
        // Running the queued main-thread work lets the interstitial finish, which dismisses the
        // dialog and lets the screen open UserVideoChat.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        assertEquals(UserVideoChat.class, opened(rooms));
    }

    @Test
    public void interstitialThatCannotLoadStillLeadsOn() throws Exception {
        // Empty AdMob ids, in the admob mode the runner's settings give, make both loads fail.
        PrivateVar.ad_inter1 = "";
        PrivateVar.ad_native1 = "";
        Activity tip = start(Guidep3.class);
        assertEquals(0, ((ViewGroup) tip.findViewById(R.id.nativeadcontainer)).getChildCount());
        click(tip.getWindow().getDecorView(), "Chat");
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is gone because onAdFailedToLoad dismisses it before calling the listener.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(RoomCharCall.class, opened(tip));

        // An unknown mode takes callban's else branch, so RoomCharCall opens at once without
        // running the looper.
        PrivateVar.WhichAdd = "other";
        tip = start(Guidep3.class);
        click(tip.getWindow().getDecorView(), "Chat");
        assertEquals(RoomCharCall.class, opened(tip));
    }
}
