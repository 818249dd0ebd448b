/*
 * A Robolectric runner that starts each test from a new-process state. Before the sandbox creates
 * the application, newProcess resets PrivateVar and other statics and points the app's URLs at the
 * StandInServer. After creation, awaitAdSettings polls until the settings answer has been saved.
 * Runner and tests share one server, so its request counts and settingsFile carry across tests.
 * The static helpers start screens, click by text, read started intents and run the main looper.
 */
package com.drametra.camchatmakenewfriends;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drametra.camchatmakenewfriends.ChatAdvertise.ApiRoomFetch;
import com.drametra.camchatmakenewfriends.ChatAdvertise.ManageChatRoom;
import com.drametra.camchatmakenewfriends.ChatUtililities.PrivateVar;
import com.onesignal.OneSignal;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Starts the app in Robolectric as a phone does, content providers included, with the stand-in
 * server answering: PrivateVar.BASE_URL and ApiRoomFetch.GETROOMURL point at it before the
 * application is created, and a test begins once the app's ad-settings answer has come.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /**
     * Classes in package server are loaded by the runner's own class loader rather than the
     * sandbox's, so StandInServer.started() gives the same object inside and outside the sandbox.
     */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // one server for the runner and the tests
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server").build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // setInstallContentProviders is called by reflection on the sandbox's environment object,
        // and it must be on before super.beforeTest creates the application.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // This is the sandbox's copy of AppRunner, so newProcess writes the PrivateVar statics
        // that the app's sandboxed classes read.
        Class<?> inSandbox = sandbox.bootstrappedClass(AppRunner.class);
        // Runs before super.beforeTest creates the application, so the app's first requests
        // already go to the server.
        inSandbox.getMethod("newProcess").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // Blocks until the settings answer is saved, so every test starts with the server's
        // settings in PrivateVar.
        inSandbox.getMethod("awaitAdSettings").invoke(null);
    }

    /**
     * The app's static settings as a new process has them, its servers at the stand-in.
     */
    public static void newProcess() throws IllegalAccessException {
        // getFields lists public fields only. String fields become empty, fields declared as
        // Boolean become false, and fields of other types keep their values.
        for (Field field : PrivateVar.class.getFields()) {
            if (field.getType() == String.class) {
                field.set(null, "");
            } else if (field.getType() == Boolean.class) {
                field.set(null, false);
            }
        }
        // modelLops is cleared so entries from an earlier test don't carry over.
        PrivateVar.modelLops.clear();
        PrivateVar.BASE_URL = server().url();
        ApiRoomFetch.GETROOMURL = server().url() + "roomId.php";
        ManageChatRoom.manageChatRoom = null;
        OneSignal.initialized = null;
    }

    public static void awaitAdSettings() {
        // The "ad_settings" key appears only after Tempalte_Ad has accepted and saved an answer,
        // so a rejected first answer makes this time out.
        await(() -> RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0).contains("ad_settings"));
    }

    public static StandInServer server() {
        try {
            return StandInServer.started();
        } catch (IOException e) {
            // The IOException is wrapped so callers, lambdas included, needn't declare it.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds, as answers from other threads come in.
     */
    public static void await(BooleanSupplier condition) {
        // There is a ten-second limit. Each round runs the main looper, because callbacks from
        // network threads, such as Retrofit's, are posted there and would never run otherwise; it
        // then sleeps 10 ms for those threads.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more run after the condition holds, so work posted by the last callback also
        // finishes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the first shown view under root whose text is the given one.
     */
    public static boolean click(View root, String text) {
        // The search is depth-first and pre-order. contentEquals compares text even when it is a
        // styled CharSequence, and isShown skips views that are hidden or under a hidden parent.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            // If the matched view has no click listener, performClick gives false and the search
            // goes on to later views.
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each started activity is seen
        // once.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The activity class of the next intent the activity started, or null.
     */
    public static Class<?> opened(Activity activity) throws ClassNotFoundException {
        Intent intent = next(activity);
        // Class.forName loads through the sandbox loader this class runs in, so the result equals
        // the tests' class literals.
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    public static <T extends Activity> T start(Class<T> screen) {
        // setup runs create, start and resume and makes the activity visible, so its views can be
        // clicked.
        return Robolectric.buildActivity(screen).setup().get();
    }

    public static void idleFor(long millis) {
        // Advances the paused main looper's clock by millis, running the tasks that fall due
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
