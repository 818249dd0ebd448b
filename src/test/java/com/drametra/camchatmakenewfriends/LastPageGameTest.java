/*
 * Checks the game page. Its grid shows twelve cells whose images are the drawables gameplay1 to
 * gameplay12 in order. Tapping a cell opens the promo link, the exit button raises a dialog with a
 * yes button, and the banner opens the promo link in a Custom Tab.
 */
package com.drametra.camchatmakenewfriends;

import static com.drametra.camchatmakenewfriends.AppRunner.next;
import static com.drametra.camchatmakenewfriends.AppRunner.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppRunner.class)
public class LastPageGameTest {

    @Test
    public void gamePageShowsTheTwelveImagesInOrderAndTheyOpenThePromo() {
        LastPageGame page = start(LastPageGame.class);
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        // A tall exact size of 900 by 5000 lets all twelve cells be laid out at once, so none is
        // left unbound off screen.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 5000);
        assertEquals(12, grid.getChildCount());
        for (int i = 0; i < 12; i++) {
            ImageView cell = grid.getChildAt(i).findViewById(R.id.gamerimg);
            // Drawables are looked up by name, so cell i must come from gameplay(i+1): cell 0 from
            // gameplay1, cell 11 from gameplay12.
            int image = page.getResources().getIdentifier("gameplay" + (i + 1), "drawable", page.getPackageName());
            assertEquals(image, shadowOf(cell.getDrawable()).getCreatedFromResId());
        }
        // The fifth cell stands for any cell; each is expected to open the same promo link.
        grid.getChildAt(4).findViewById(R.id.gamerimg).performClick();
        assertEquals(PrivateVar.qurekaLInk, next(page).getDataString());

        page.findViewById(R.id.exitclick).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.yes_click));
    }

    @Test
    public void promoLinkOpensInACustomTab() {
        LastPageGame page = start(LastPageGame.class);
        page.findViewById(R.id.gamebanner).performClick();
        Intent tab = next(page);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(PrivateVar.qurekaLInk, tab.getDataString());
        // The session extra marks the view intent as a Custom Tabs launch rather than a plain
        // browser one.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }
}
