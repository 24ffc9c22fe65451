package com.puzzle.gardens.app.common.util;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Counts the play time of the current puzzle, less the time it was paused.
 */
public class GameTimer {
    // A new count starts when start is true. Otherwise the current one is returned.
    public static GameTimer getInstance(Activity activity, boolean start) {
        if (start || instance == null) {
            instance = new GameTimer();
        }
        return instance;
    }

    public void pause() {
        if (!paused) {
            paused = true;
            pausedAt = SystemClock.elapsedRealtime();
        }
    }

    public void resume() {
        if (paused) {
            paused = false;
            startTime += SystemClock.elapsedRealtime() - pausedAt;
        }
    }

    public long getElapsedTime() {
        return (paused ? pausedAt : SystemClock.elapsedRealtime()) - startTime;
    }

    private static GameTimer instance;
    private long startTime = SystemClock.elapsedRealtime();
    private long pausedAt;
    private boolean paused;
}
