/*
 * Drives the live-list screen with ads off. It checks that the background animation runs and that,
 * once the clock advances, a counter text holds a number in a fixed range. It also checks that
 * Start opens nothing until the terms box is ticked, while the terms link opens the policy page
 * either way.
 */
package com.drametra.camchatmakenewfriends;

import static com.drametra.camchatmakenewfriends.AppRunner.click;
import static com.drametra.camchatmakenewfriends.AppRunner.idleFor;
import static com.drametra.camchatmakenewfriends.AppRunner.next;
import static com.drametra.camchatmakenewfriends.AppRunner.opened;
import static com.drametra.camchatmakenewfriends.AppRunner.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drametra.camchatmakenewfriends.ChatAdvertise.PrivacyWeb;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class ChatGirlFetchTest {

    @Test
    public void liveListAnimatesCountsAndStartNeedsTheTerms() throws Exception {
        // An empty WhichAdd keeps the screen out of every ad mode, so taps open screens directly.
        PrivateVar.WhichAdd = "";
        ChatGirlFetch live = start(ChatGirlFetch.class);
        View screen = live.getWindow().getDecorView();
        AnimationDrawable frames = (AnimationDrawable) live.findViewById(R.id.img).getBackground();
        assertEquals(13, frames.getNumberOfFrames());
        assertTrue(frames.isRunning());
        // Five seconds of idle time let the counter settle before it is read.
        idleFor(5000);
        int count = Integer.parseInt(((TextView) live.findViewById(R.id.txt1)).getText().toString());
        // The count is the failure message: 537 passes, while 1200 fails and reports "1200".
        assertTrue(String.valueOf(count), count >= 200 && count <= 1000);

        click(screen, "Start");
        assertEquals("Agree Terms and Conditions First.", ShadowToast.getTextOfLatestToast());
        // The refused Start must launch nothing, so next finds no intent.
        assertNull(next(live));
        click(screen, "Terms and Conditions");
        assertEquals(PrivacyWeb.class, opened(live));
        ((CheckBox) live.findViewById(R.id.ckckr)).setChecked(true);
        click(screen, "Start");
        assertEquals(UserVideoChat.class, opened(live));
    }
}
