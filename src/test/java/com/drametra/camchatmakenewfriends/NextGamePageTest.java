/*
 * Loads the page that lists the server's apps. Three apps fill a three-column grid asynchronously,
 * an icon loads into the first cell, and tapping a cell opens that app's store page. Next goes to
 * the menu and back goes home. With game mode set, the page's game button opens the promo link.
 */
package com.drametra.camchatmakenewfriends;

import static com.drametra.camchatmakenewfriends.AppRunner.await;
import static com.drametra.camchatmakenewfriends.AppRunner.next;
import static com.drametra.camchatmakenewfriends.AppRunner.opened;
import static com.drametra.camchatmakenewfriends.AppRunner.start;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drametra.camchatmakenewfriends.ChatAdvertise.NextGamePage;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class NextGamePageTest {

    @Test
    public void serverAppsShowInThreeColumnsAndOpenTheirStorePages() throws Exception {
        PrivateVar.WhichAdd = "";
        NextGamePage page = start(NextGamePage.class);
        RecyclerView grid = page.findViewById(R.id.recycle_view_exit);
        // The list arrives from the server asynchronously, so the test polls until three cells
        // exist.
        await(() -> grid.getChildCount() == 3);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View first = grid.getChildAt(0);
        assertEquals("Photo Frames", ((TextView) first.findViewById(R.id.txtname)).getText().toString());
        // The icon loads later than the name, so it gets its own wait.
        await(() -> ((ImageView) first.findViewById(R.id.imglogo)).getDrawable() != null);

        first.performClick();
        // The store link is built from the app's package name in the server data.
        assertEquals("http://play.google.com/store/apps/details?id=com.example.photoframes", next(page).getDataString());
        page.findViewById(R.id.next).performClick();
        assertEquals(chatMenulive.class, opened(page));
        page.onBackPressed();
        assertEquals(FirstTanPage.class, opened(page));

        // A fresh page is started under game mode to reach game_btn; the earlier page is left as
        // it was.
        PrivateVar.WhichAdd = "game";
        page = start(NextGamePage.class);
        page.findViewById(R.id.game_btn).performClick();
        assertEquals(PrivateVar.qurekaLInk, next(page).getDataString());
    }
}
