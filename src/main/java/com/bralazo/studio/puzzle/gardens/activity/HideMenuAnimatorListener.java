package com.bralazo.studio.puzzle.gardens.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the menu content and enables taps on the menu button again once the menu has slid shut.
 */
class HideMenuAnimatorListener extends AnimatorListenerAdapter {
    HideMenuAnimatorListener(MenuStateListener menuStateListener) {
        listener = menuStateListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.puzzle.menuContent.setVisibility(View.INVISIBLE);
        listener.puzzle.menuToggleEnabled = true;
    }

    private final MenuStateListener listener;
}
