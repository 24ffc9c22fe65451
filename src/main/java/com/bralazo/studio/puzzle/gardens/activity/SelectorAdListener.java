/*
 * Sends the image selector's interstitial ad events to EventTracker under AdEvent and Interstitial
 * Ad, each tagged with the selector's mode. Load failures carry an error name instead.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.puzzle.gardens.app.common.util.EventTracker;

class SelectorAdListener extends AdListener {
    SelectorAdListener(ImageSelectorActivity imageSelectorActivity) {
        activity = imageSelectorActivity;
    }

    @Override
    public void onAdClosed() {
        // Closing is only logged; a new interstitial is requested on a later image tap when
        // AdManager allows it.
        EventTracker.getInstance(activity).logEvent("AdEvent", "Interstitial Ad", "Closed",
                                     activity.mode.toString());
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // An error code that matches none of the cases below is logged with an empty name.
        String errorName = "";
        // Translates the numeric code into the name of the matching AdRequest constant.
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
        EventTracker.getInstance(activity).logEvent("AdEvent", "Interstitial Ad", "Faild", errorName);
    }

    @Override
    public void onAdLeftApplication() {
        // The ad taking the user out of the app is recorded as a click.
        EventTracker.getInstance(activity).logEvent(
                "AdEvent", "Interstitial Ad", "Clicked", activity.mode.toString());
    }

    @Override
    public void onAdLoaded() {
        EventTracker.getInstance(activity).logEvent(
                "AdEvent", "Interstitial Ad", "Loaded", activity.mode.toString());
    }

    @Override
    public void onAdOpened() {
        EventTracker.getInstance(activity).logEvent("AdEvent", "Interstitial Ad", "Opened",
                                     activity.mode.toString());
    }

    private final ImageSelectorActivity activity;
}
