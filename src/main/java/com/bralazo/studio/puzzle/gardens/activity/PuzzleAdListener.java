/*
 * Reports the puzzle screen's interstitial ad lifecycle to EventTracker as AdEvent records
 * labelled Interstitial Ad. Each is tagged with the current mode, or with an error name when
 * loading fails.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.puzzle.gardens.app.common.util.EventTracker;

class PuzzleAdListener extends AdListener {
    PuzzleAdListener(ImagePuzzle imagePuzzle) {
        puzzle = imagePuzzle;
    }

    @Override
    public void onAdClosed() {
        // Each callback only logs, and none of them reloads or shows an ad.
        EventTracker.getInstance(puzzle).logEvent("AdEvent", "Interstitial Ad", "Closed",
                                        puzzle.mode.toString());
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Codes outside the four listed cases leave the label empty.
        String errorName = "";
        // Maps the SDK's numeric error code to its constant name so the logged event is readable.
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorName = "ERROR_CODE_INTERNAL_ERROR";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorName = "ERROR_CODE_INVALID_REQUEST";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorName = "ERROR_CODE_NETWORK_ERROR";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorName = "ERROR_CODE_NO_FILL";
                break;
        }
        // The failure event carries the error name in place of the mode.
        EventTracker.getInstance(puzzle).logEvent("AdEvent", "Interstitial Ad", "Faild", errorName);
    }

    @Override
    public void onAdLeftApplication() {
        // Leaving the application is logged as a click on the ad.
        EventTracker.getInstance(puzzle).logEvent("AdEvent", "Interstitial Ad", "Clicked",
                                        puzzle.mode.toString());
    }

    @Override
    public void onAdLoaded() {
        EventTracker.getInstance(puzzle).logEvent("AdEvent", "Interstitial Ad", "Loaded",
                                        puzzle.mode.toString());
    }

    @Override
    public void onAdOpened() {
        EventTracker.getInstance(puzzle).logEvent("AdEvent", "Interstitial Ad", "Opened",
                                        puzzle.mode.toString());

    }

    private final ImagePuzzle puzzle;
}
