/*
 * Shows the splash layout and, after SPLASH_DELAY ms, runs SplashNavigationTask on a
 * java.util.Timer thread, which is not the UI thread.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import android.app.Activity;
import android.os.Bundle;

import com.bralazo.studio.puzzle.gardens.R;

import java.util.Timer;

/**
 * Shows the splash screen, then SplashNavigationTask opens the mode screen.
 */
public class SplashActivity extends Activity {
    static final long SPLASH_DELAY = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Timer().schedule(new SplashNavigationTask(this), SPLASH_DELAY);
    }
}
