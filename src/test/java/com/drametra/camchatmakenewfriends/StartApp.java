/*
 * Launches the app as a device does, from the manifest's launcher intent, and lets queued
 * main-looper work run. It then gathers the activity window and every dialog still showing. It
 * prints the resumed activity class and each visible, non-empty text in those windows, and paints
 * them into one bitmap saved as a PNG. Native graphics mode is set so drawing produces real
 * pixels.
 */
package com.drametra.camchatmakenewfriends;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README), not one of the tests: starts the app as a phone does, from the
 * manifest's launcher intent, lets the main looper run, prints the resumed activity and the texts
 * on its screen, and draws the screen into target/start-screen.png.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class name comes from the manifest, so this code names no activity;
        // asSubclass throws if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs work posted during startup before the screen is captured, so dialogs raised
        // by that work are included.
        shadowOf(Looper.getMainLooper()).idle();

        List<View> windows = new ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs can include dialogs that were later dismissed, so only those still
            // showing are drawn.
            if (dialog.isShowing()) {
                windows.add(dialog.getWindow().getDecorView());
            }
        }
        System.out.println("Resumed activity: " + activity.getClass().getName());
        // The activity window sets the bitmap size, and every other window is drawn over it.
        View screen = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            printTexts(window);
            canvas.save();
            // Each window is centred on the screen; a 600 by 400 dialog on a 1080 by 1920 screen
            // is shifted by 240 and 760.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        // The target folder must already exist, because FileOutputStream does not create
        // directories.
        try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn into target/start-screen.png");
    }

    /**
     * Walks the view tree depth first and prints texts in layout order, skipping hidden or empty
     * ones.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
