/*
 * Dismisses the overlay on click: GONE takes it out of the layout, and the puzzle's overlayVisible
 * flag is cleared to match.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import android.view.View;

class HideOnClickListener implements View.OnClickListener {
    HideOnClickListener(ImagePuzzle imagePuzzle) {
        puzzle = imagePuzzle;
    }

    @Override
    public void onClick(View v) {
        puzzle.overlayView.setVisibility(View.GONE);
        puzzle.overlayVisible = false;
    }

    private final ImagePuzzle puzzle;
}
