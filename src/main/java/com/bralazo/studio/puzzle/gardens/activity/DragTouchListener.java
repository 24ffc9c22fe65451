/*
 * Turns touches on the floating menu button into either a horizontal drag or a menu toggle, told
 * apart by the puzzle's shared moveCount. After six move events the button follows the finger. On
 * release, a shorter gesture shows or hides the menu, then the count resets and the idle menu
 * timer is rescheduled.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.bralazo.studio.puzzle.gardens.R;

class DragTouchListener implements View.OnTouchListener {

    DragTouchListener(ImagePuzzle imagePuzzle) {
        puzzle = imagePuzzle;
    }

    @SuppressLint("ClickableViewAccessibility") @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The button icon is refreshed on every touch event, before the action is checked.
        if (puzzle.menuContent.getVisibility() == View.INVISIBLE) {
            puzzle.menuButton.setImageResource(R.drawable.pause_button);
        } else {
            puzzle.menuButton.setImageResource(R.drawable.resume_button_hover);
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            ++puzzle.moveCount;
            Log.d("onTouch", "Move");
            // Dragging starts only past six moves and stops at the layout edges: a 100-wide button
            // at rawX 40 gives 40 - 50 < 0, so it stays put.
            if (puzzle.moveCount > 6 && (int) event.getRawX() - puzzle.menuButton.getWidth() / 2 > 0 &&
                (int) event.getRawX() + puzzle.menuButton.getWidth() / 2 < puzzle.rootLayout.getWidth()) {
                puzzle.menuButton.setX((int) event.getRawX() - puzzle.menuButton.getWidth() / 2);
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Few move events before release count as a click on the button
            if (puzzle.moveCount < 6) {
                Log.d("onTouch", "Click");
                if (puzzle.menuContent.getVisibility() == View.INVISIBLE &&
                    puzzle.menuToggleEnabled) {
                    puzzle.menuListener.showMenu();
                } else {
                    puzzle.menuListener.hideMenu();
                }
            }
            // The count is reset on every release, so the next gesture starts from zero, and
            // exactly six moves neither drags nor clicks.
            puzzle.moveCount = 0;
            puzzle.scheduleMenuTimer();
        }
        // Consuming every event keeps the later move and up events of the gesture coming to this
        // listener.
        return true;
    }

    private final ImagePuzzle puzzle;
}
