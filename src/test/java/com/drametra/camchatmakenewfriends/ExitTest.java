/*
 * Exercises the exit screen in two ad modes. With no ads, its yes button opens a rate dialog whose
 * no opens the store page and whose yes finishes the activity. In game mode, with the play-game
 * flag set, yes leads through a promo dialog to a second dialog that offers the game instead of a
 * yes button, and the screen's own no goes home and finishes.
 */
package com.drametra.camchatmakenewfriends;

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
public class ExitTest {
    /**
     * The store page that the rate buttons must open, compared with the launched intent's data
     * string.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.drametra.camchatmakenewfriends";

    @Test
    public void yesLeadsToTheRateDialogWhoseYesClosesTheApp() {
        PrivateVar.WhichAdd = "";
        lastExitPageApp exit = start(lastExitPageApp.class);
        exit.findViewById(R.id.yes).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());

        rate.findViewById(R.id.no_click).performClick();
        assertEquals(STORE, next(exit).getDataString());
        // Rating must leave the screen open; only the dialog's yes closes it.
        assertFalse(exit.isFinishing());
        rate.findViewById(R.id.yes_click).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void gamePageSettingPicksTheGameDialogAndNoGoesHome() throws Exception {
        PrivateVar.WhichAdd = "game";
        PrivateVar.isPLayGamePage = true;
        lastExitPageApp exit = start(lastExitPageApp.class);
        exit.findViewById(R.id.yes).performClick();
        // Closing the first dialog's image is what raises the dialog checked next, so
        // getLatestDialog is read again after it.
        ShadowDialog.getLatestDialog().findViewById(R.id.closeImg).performClick();
        Dialog last = ShadowDialog.getLatestDialog();
        // The game variant has no yes_click view, which tells it apart from the plain rate dialog.
        assertNull(last.findViewById(R.id.yes_click));

        last.findViewById(R.id.game_click).performClick();
        assertEquals(LastPageGame.class, opened(exit));
        last.findViewById(R.id.no_click).performClick();
        assertEquals(STORE, next(exit).getDataString());
        exit.findViewById(R.id.no).performClick();
        assertEquals(FirstTanPage.class, opened(exit));
        assertTrue(exit.isFinishing());
    }
}
