/*
 * Opens the menu when the idle timer fires and reschedules the timer, but only if the menu is not
 * already shown; otherwise nothing is rescheduled.
 */
package com.bralazo.studio.puzzle.gardens.activity;

class IdleMenuRunnable implements Runnable {
    IdleMenuRunnable(ImagePuzzle imagePuzzle) {
        puzzle = imagePuzzle;
    }

    @Override
    public void run() {
        if (!puzzle.menuShown) {
            puzzle.menuListener.showMenu();
            puzzle.scheduleMenuTimer();
        }
    }

    private final ImagePuzzle puzzle;
}
