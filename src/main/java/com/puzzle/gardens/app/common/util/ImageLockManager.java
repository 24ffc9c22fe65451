package com.puzzle.gardens.app.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The first two pictures are open in every mode. The others stay locked until unlocked for a
 * mode, which is kept in SharedPreferences.
 */
public class ImageLockManager {
    public static boolean isUnlocked(Context context, int imageNum, PuzzleMode mode) {
        return imageNum <= 2 || prefs(context).getBoolean(mode + "_" + imageNum, false);
    }

    public static void unlock(Context context, int imageNum, PuzzleMode mode) {
        prefs(context).edit().putBoolean(mode + "_" + imageNum, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("unlocked_images", Context.MODE_PRIVATE);
    }
}
