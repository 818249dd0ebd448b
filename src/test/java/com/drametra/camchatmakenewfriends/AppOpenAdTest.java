/*
 * Tests the app-open ad manager through the process lifecycle. It loads an ad while a screen is in
 * front, shows it when the app returns from the background, and loads the next one after each
 * show. Results are read from log lines counted by logged, since the manager reports through the
 * log. Each test first calls freshProcessLifecycle so the process starts out never having been in
 * the foreground.
 */
package com.drametra.camchatmakenewfriends;

import static com.drametra.camchatmakenewfriends.AppRunner.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.drametra.camchatmakenewfriends.ChatAdvertise.Guidep2;
import com.drametra.camchatmakenewfriends.ChatAdvertise.Guidep3;
import com.drametra.camchatmakenewfriends.ChatUtililities.AdmobApopen;
import com.drametra.camchatmakenewfriends.ChatUtililities.ManagerInstantChat;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(AppRunner.class)
public class AppOpenAdTest {

    private static long logged(String tag, String message) {
        // Counts exact message matches, so the same line logged twice counts as 2.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(message)).count();
    }

    /**
     * Earlier tests' activities and observers live on in the process lifecycle of this JVM: start
     * it afresh, as a new process has it.
     */
    private static void freshProcessLifecycle() throws Exception {
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        // A new registry moved to CREATED, the state before any activity starts, so the next
        // screen to start dispatches ON_START again.
        LifecycleRegistry registry = new LifecycleRegistry(owner);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // Pairs of private field name and value, set through reflection. Counters at 0 and both
        // sent flags true match a process that has never been in the foreground.
        Object[] state = {"mRegistry", registry, "mStartedCounter", 0, "mResumedCounter", 0, "mPauseSent", true, "mStopSent", true};
        for (int i = 0; i < state.length; i += 2) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField((String) state[i]);
            field.setAccessible(true);
            field.set(owner, state[i + 1]);
        }
    }

    @Test
    public void appOpenAdLoadsInForegroundShowsOnReturnAndTheNextLoads() throws Exception {
        freshProcessLifecycle();
        // WhichAdd is cleared before onCreate, so the mode comes from the app's own start.
        PrivateVar.WhichAdd = "";
        RuntimeEnvironment.getApplication().onCreate();

        ActivityController<Guidep3> screen = Robolectric.buildActivity(Guidep3.class).setup();
        // The first screen starts before any ad has loaded, so one show attempt logs "Can not show
        // ad.".
        idleFor(100);
        assertEquals(1, logged("AppOpenManager", "Can not show ad."));

        for (int shown = 1; shown <= 2; shown++) {
            screen.pause().stop();
            // The app spends 1000 ms in the background; on return, the ad loaded meanwhile is
            // shown.
            idleFor(1000);
            screen.restart().resume();
            idleFor(100);
            // Each round shows one ad, which closes, and a new one loads for the next round, so
            // both counts equal the round number: 2 after the second.
            assertEquals(shown, logged("AppOpenManager", "Will show ad."));
            assertEquals(shown, logged("ADDDD", "Close Ad"));
        }
    }

    @Test
    public void anOlderScreenDestroyedLateLeavesTheAdItsNewerScreen() throws Exception {
        freshProcessLifecycle();
        RuntimeEnvironment.getApplication().onCreate();
        ActivityController<Guidep3> older = Robolectric.buildActivity(Guidep3.class).setup();
        idleFor(100);
        // The older screen is only paused when the newer one starts; its stop and destroy come
        // afterwards, as in a real screen switch.
        older.pause();
        ActivityController<Guidep2> newer = Robolectric.buildActivity(Guidep2.class).setup();
        older.stop().destroy();

        newer.pause().stop();
        idleFor(1000);
        newer.restart().resume();
        idleFor(100);
        // One close means the ad showed over the newer screen: the older screen's late destroy
        // didn't take the newer screen's place in the manager.
        assertEquals(1, logged("ADDDD", "Close Ad"));
    }

    @Test
    public void anAdThatFailsToShowIsDroppedAndTheNextLoads() throws Exception {
        freshProcessLifecycle();
        // Built directly, outside the app's onCreate, so the manager is tested alone.
        AdmobApopen manager = new AdmobApopen((ManagerInstantChat) RuntimeEnvironment.getApplication());
        manager.fetchAd();
        idleFor(100);
        assertTrue(manager.isAdAvailable());

        // no screen has started, so there is nothing to show the ad over
        manager.showAdIfAvailable();
        // The ad is dropped at once when it can't show, and 100 ms later a new one is available.
        assertFalse(manager.isAdAvailable());
        idleFor(100);
        assertTrue(manager.isAdAvailable());
    }
}
