/*
 * Runs on Robolectric with native graphics, so screens draw real pixels. The splash activity is
 * built from the package's launcher intent and saved, and the test then polls it for its next
 * started activity. It expects the modes screen and a finishing splash, then builds and saves that
 * screen too.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: opens the launcher activity as the host would, lets the splash timer open the
 * next screen, and saves a PNG of each screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherOpensSplashThenModes() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.bralazo.studio.puzzle.gardens");
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        save(splash, "splash");
        Intent next = null;
        // SplashActivity schedules its task on a java.util.Timer, which runs on real time rather
        // than on the paused main looper. The test therefore sleeps, for up to 50 × 100 ms = 5 s
        // against the 2 s delay.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(ModesActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        save(Robolectric.buildActivity(ModesActivity.class, next).setup().get(), "modes");
    }

    private static void save(Activity activity, String name) throws Exception {
        // Pending main-looper work runs first. The decor view must have a nonzero size, since
        // createBitmap rejects a zero width or height.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                                            Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist. Quality 100 has no effect on PNG, which is lossless.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file.getAbsolutePath());
    }
}
