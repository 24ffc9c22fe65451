/*
 * Remembers which view was last touched, storing it in touchedView, but only while the puzzle's
 * trackTouches flag is on.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class TouchViewRecorder implements View.OnTouchListener {

    TouchViewRecorder(ImagePuzzle imagePuzzle) {
        puzzle = imagePuzzle;
    }

    @SuppressLint("ClickableViewAccessibility") @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (puzzle.trackTouches) {
            puzzle.touchedView = v;
        }
        // Returning false leaves the event unconsumed, so the view's own handlers still receive
        // it.
        return false;
    }

    private final ImagePuzzle puzzle;
}
