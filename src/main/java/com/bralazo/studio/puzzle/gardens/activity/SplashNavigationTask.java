/*
 * Timer task that leaves the splash screen: it opens the modes screen, then finishes the splash so
 * Back does not return to it.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import android.content.Intent;

import java.util.TimerTask;

class SplashNavigationTask extends TimerTask {
    SplashNavigationTask(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, ModesActivity.class));
        activity.finish();
    }

    private final SplashActivity activity;
}
