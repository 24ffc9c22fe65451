/*
 * Shows and hides the puzzle's pull-down menu by sliding menuLayout vertically over 500 ms,
 * pausing the game timer while it is open and resuming it on close. Both directions set menuShown,
 * clear menuToggleEnabled and hand the animation to a show or hide animator listener. Hiding may
 * also request a fresh banner ad when AdManager allows it.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.puzzle.gardens.app.common.util.AdManager;
import com.puzzle.gardens.app.common.util.GameTimer;

class MenuStateListener implements ImagePuzzle.MenuListener {
    MenuStateListener(ImagePuzzle imagePuzzle) {
        puzzle = imagePuzzle;
    }

    public void showMenu() {
        puzzle.menuShown = true;
        GameTimer.getInstance(puzzle, false).pause();
        puzzle.menuContent.setVisibility(View.VISIBLE);
        // The closed position is minus the layout height plus the button height, which leaves the
        // button strip visible: a 600-high layout with a 100-high button starts at -500 and slides
        // to 0.
        ObjectAnimator animation =
                ObjectAnimator.ofFloat(puzzle.menuLayout, "translationY",
                                       -puzzle.menuLayout.getHeight() +
                                       puzzle.menuButton.getHeight(), 0);
        animation.setDuration(500);
        animation.start();
        puzzle.menuToggleEnabled = false;
        animation.addListener(new ShowMenuAnimatorListener(this));
        // A semi-transparent black background dims the game while the menu is open.
        puzzle.menuLayout.setBackgroundColor(Color.argb(200, 0, 0, 0));
    }

    public void hideMenu() {
        puzzle.menuShown = false;
        GameTimer.getInstance(puzzle, false).resume();
        ObjectAnimator animation =
                ObjectAnimator.ofFloat(puzzle.menuLayout, "translationY", 0,
                                       -puzzle.menuLayout.getHeight() +
                                       puzzle.menuButton.getHeight());
        animation.setDuration(500);
        animation.start();
        puzzle.menuToggleEnabled = false;
        animation.addListener(new HideMenuAnimatorListener(this));
        // The dim is removed as soon as the slide starts.
        puzzle.menuLayout.setBackgroundColor(Color.TRANSPARENT);
        if (AdManager.getInstance().canRequestBannerAd()) {
            Log.d("Puzzle", "BannerAdRequested: Now");
            AdManager.getInstance().setLastBannerAdRequestTime(System.currentTimeMillis());
            AdRequest adRequest = AdManager.getInstance().buildAdRequest(puzzle);
            puzzle.bannerAdView.loadAd(adRequest);
        }
    }

    final ImagePuzzle puzzle;
}
