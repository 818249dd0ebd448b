/*
 * Walks the tip pages, the dating hub and the chat-room screen with ads off, tapping buttons by
 * their visible words and checking which activity each opens. assertButtonsOpen starts a fresh
 * screen and takes one launch per word, so word and screen pairs must be listed in tap order. The
 * back tests build Guidep1 with a chosen myvalue because its back target depends on that extra. A
 * value of "1" leads to the menu, while "0" or no value leads to the dating hub.
 */
package com.drametra.camchatmakenewfriends;

import static com.drametra.camchatmakenewfriends.AppRunner.click;
import static com.drametra.camchatmakenewfriends.AppRunner.next;
import static com.drametra.camchatmakenewfriends.AppRunner.opened;
import static com.drametra.camchatmakenewfriends.AppRunner.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.drametra.camchatmakenewfriends.ChatAdvertise.DatingFullApp;
import com.drametra.camchatmakenewfriends.ChatAdvertise.Guidep1;
import com.drametra.camchatmakenewfriends.ChatAdvertise.Guidep2;
import com.drametra.camchatmakenewfriends.ChatAdvertise.Guidep3;
import com.drametra.camchatmakenewfriends.ChatAdvertise.RoomCharCall;
import com.drametra.camchatmakenewfriends.ChatAdvertise.guide4;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The tips, the dating hub and the chat rooms, their buttons wired from their layouts, with no ads.
 */
@RunWith(AppRunner.class)
public class NavigationTest {

    /**
     * Runs before each test so that an ad mode set elsewhere in the shared static field does not
     * carry in.
     */
    @Before
    public void noAds() {
        PrivateVar.WhichAdd = "";
    }

    /**
     * Taps each button by its word on a new screen, and checks the screen it opens.
     */
    private static Activity assertButtonsOpen(Class<? extends Activity> screen, Object... wordsAndScreens) throws Exception {
        Activity activity = start(screen);
        for (int i = 0; i < wordsAndScreens.length; i += 2) {
            assertTrue((String) wordsAndScreens[i], click(activity.getWindow().getDecorView(), (String) wordsAndScreens[i]));
            assertEquals(wordsAndScreens[i + 1], opened(activity));
        }
        return activity;
    }

    private static Activity tipFrom(String myvalue) {
        // Built from an explicit intent because start is given only a class and cannot carry the
        // myvalue extra.
        Intent tip = new Intent(RuntimeEnvironment.getApplication(), Guidep1.class).putExtra("myvalue", myvalue);
        return Robolectric.buildActivity(Guidep1.class, tip).setup().get();
    }

    @Test
    public void tipButtonsOpenTheirScreens() throws Exception {
        assertButtonsOpen(Guidep1.class, "Chat", RoomCharCall.class, "Next Tip", Guidep2.class, "More Tips", guide4.class);
        assertButtonsOpen(Guidep2.class, "Chat", RoomCharCall.class, "Next Tip", Guidep3.class);
        assertButtonsOpen(Guidep3.class, "Chat", RoomCharCall.class);
        // guide4's Next Tip leads to Guidep3, not Guidep2.
        assertButtonsOpen(guide4.class, "Chat", RoomCharCall.class, "Next Tip", Guidep3.class);
    }

    @Test
    public void tipBacksRouteAsTheCodeSays() throws Exception {
        Activity tip = tipFrom("1");
        tip.onBackPressed();
        assertEquals(chatMenulive.class, opened(tip));
        tip = tipFrom("0");
        tip.onBackPressed();
        assertEquals(DatingFullApp.class, opened(tip));
        // Guidep2 and guide4 both go back to Guidep1, and that same intent is replayed to start
        // Guidep1 so its own back press can be checked.
        for (Class<? extends Activity> screen : new Class[] {Guidep2.class, guide4.class}) {
            tip = start(screen);
            tip.onBackPressed();
            Intent back = next(tip);
            assertEquals(Guidep1.class.getName(), back.getComponent().getClassName());
            // no "myvalue" on this one: its Back takes the "any other value" route
            tip = Robolectric.buildActivity(Guidep1.class, back).setup().get();
            tip.onBackPressed();
            assertEquals(DatingFullApp.class, opened(tip));
        }
    }

    @Test
    public void datingHubButtonsOpenTheirScreens() throws Exception {
        Activity hub = assertButtonsOpen(DatingFullApp.class, "Live Chat", ChatGirlFetch.class,
                "Chat Rooms", RoomCharCall.class, "Video Talk", UserVideoChat.class);
        // Advice is checked apart from the others because it passes "0" and finishes the hub,
        // which assertButtonsOpen does not check.
        click(hub.getWindow().getDecorView(), "Advice");
        assertEquals("0", next(hub).getStringExtra("myvalue"));
        assertTrue(hub.isFinishing());
    }

    @Test
    public void chatRoomButtonsOpenTheirScreens() throws Exception {
        assertButtonsOpen(RoomCharCall.class, "Video Chat", UserVideoChat.class, "Live Chat", ChatGirlFetch.class);
    }
}
