/*
 * Snaps the menu panel into its closed position, moved up by its height less the button height, so
 * only the button stays visible.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import android.animation.ObjectAnimator;
import android.widget.RelativeLayout;

class PanelSlideRunnable implements Runnable {
    PanelSlideRunnable(ImagePuzzle imagePuzzle) {
        puzzle = imagePuzzle;
    }

    @Override
    public void run() {
        RelativeLayout menuLayout = puzzle.menuLayout;
        ObjectAnimator animation = ObjectAnimator.ofFloat(menuLayout, "translationY",
                                                          0, -menuLayout.getHeight() + puzzle.menuButton.getHeight());
        // A zero duration applies the end value at once instead of animating.
        animation.setDuration(0);
        animation.start();
    }

    private final ImagePuzzle puzzle;
}
