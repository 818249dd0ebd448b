/*
 * Checks the app's start under AppRunner. Each application onCreate ends in admob mode and
 * registers one more process lifecycle observer. Settings saved from an earlier answer are applied
 * synchronously on the next start, while a malformed answer changes neither PrivateVar nor the
 * saved copy.
 */
package com.drametra.camchatmakenewfriends;

import static com.drametra.camchatmakenewfriends.AppRunner.await;
import static com.drametra.camchatmakenewfriends.AppRunner.server;
import static com.drametra.camchatmakenewfriends.AppRunner.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.drametra.camchatmakenewfriends.ChatUtililities.ADINTER;
import com.drametra.camchatmakenewfriends.ChatUtililities.ManagerInstantChat;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;
import com.drametra.camchatmakenewfriends.ChatUtililities.Tempalte_Ad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The app's start and its ad settings (jobs 2 and 3): the runner has started the app fresh, with
 * the stand-in server answering admob settings.
 */
@RunWith(AppRunner.class)
public class AppStartTest {
    /**
     * The request path the server counts for the settings request.
     */
    private static final String SETTINGS = "Adresponse/hololight/tanatanlivechat.json";

    @Test
    public void appFromManifestAsksAdSettingsAndRunsAppOpenManagerInAdmobMode() {
        ManagerInstantChat app = (ManagerInstantChat) RuntimeEnvironment.getApplication();
        // The runner has already created the app, so at least one settings request has reached the
        // server.
        assertTrue(server().requests(SETTINGS) > 0);
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        int observers = process.getObserverCount();

        PrivateVar.WhichAdd = "";
        // Calling onCreate again shows what one start does: WhichAdd comes back as "admob" and one
        // observer is added.
        app.onCreate();

        assertEquals("admob", PrivateVar.WhichAdd);
        assertEquals(observers + 1, process.getObserverCount());
    }

    @Test
    public void serverAdSettingsAreSavedAndInPlaceAtOnceOnTheNextStart() throws Exception {
        assertEquals("admob", PrivateVar.WhichAdd);
        assertEquals("stand-in/interstitial", PrivateVar.ad_inter1);
        assertEquals("stand-in_native_3", PrivateVar.fb_native3);
        assertTrue(PrivateVar.IsFirst_page);

        // Resets the statics as a new process would, while the saved "ad_settings" stays in place.
        AppRunner.newProcess();
        // The asserts follow the constructor with no looper run, so the values can only come from
        // the saved copy; the server's answer is delivered on the main looper later.
        new Tempalte_Ad(RuntimeEnvironment.getApplication());
        assertEquals("admob", PrivateVar.WhichAdd);
        assertEquals("stand-in/app-open", PrivateVar.AppOpenId);
        assertEquals("https://promo.example/play", PrivateVar.qurekaLInk);

        // Cleared so the check below shows that starting TanSplash sets it.
        ADINTER.ad = null;
        start(TanSplash.class);
        assertNotNull(ADINTER.ad);
    }

    @Test
    public void malformedAdSettingsChangeNothing() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0);
        String saved = prefs.getString("ad_settings", null);
        Path malformed = Files.createTempFile("adsettings", ".json");
        Files.writeString(malformed, "{\"WhichAdd\": \"game\", \"ad_inter1\": \"other\"}");
        // The server now answers with a file missing most keys, so putSettings rejects it.
        server().settingsFile = malformed;
        try {
            int asked = server().requests(SETTINGS);
            new Tempalte_Ad(RuntimeEnvironment.getApplication());
            // Waits first for the request to reach the server, then 300 ms more with the looper
            // running, so the answer's callback has had time to run.
            await(() -> server().requests(SETTINGS) > asked);
            long settled = System.currentTimeMillis() + 300;
            await(() -> System.currentTimeMillis() > settled);
        } finally {
            // Restored in finally because the server outlives this test.
            server().settingsFile = null;
        }
        assertEquals("admob", PrivateVar.WhichAdd);
        assertEquals("stand-in/interstitial", PrivateVar.ad_inter1);
        // The saved copy is also unchanged, since the save only follows a successful putSettings.
        assertEquals(saved, prefs.getString("ad_settings", null));
    }
}
