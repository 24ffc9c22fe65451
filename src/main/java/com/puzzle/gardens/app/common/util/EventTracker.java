package com.puzzle.gardens.app.common.util;

import android.content.Context;
import android.util.Log;

/**
 * Writes the app's events to the log. No analytics service is reachable.
 */
public class EventTracker {
    public static EventTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public void logEvent(String category, String action, String label, String value) {
        Log.i("EventTracker", category + " | " + action + " | " + label + " | " + value);
    }

    private static EventTracker instance;
}
