package com.bralazo.studio.puzzle.gardens.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Enables taps on the menu button again once the menu has slid open.
 */
class ShowMenuAnimatorListener extends AnimatorListenerAdapter {
    ShowMenuAnimatorListener(MenuStateListener menuStateListener) {
        listener = menuStateListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.puzzle.menuToggleEnabled = true;
    }

    private final MenuStateListener listener;
}
