/*
 * Receives consent form callbacks for the modes screen. As soon as the form finishes loading it is
 * shown, and the other callbacks only write a debug log.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import android.util.Log;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

class ModesConsentFormListener extends ConsentFormListener {
    ModesConsentFormListener(ModesActivity modesActivity) {
        activity = modesActivity;
    }

    @Override
    public void onConsentFormLoaded() {
        Log.d("Puzzle", "onConsentFormLoaded: ");
        // Showing waits for this loaded callback, so consentForm must already be assigned on the
        // activity by the time it arrives.
        activity.consentForm.show();
    }

    @Override
    public void onConsentFormOpened() {
        Log.d("Puzzle", "onConsentFormOpened: ");
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        Log.d("Puzzle", "onConsentFormClosed: ");
    }

    @Override
    public void onConsentFormError(String reason) {
        Log.d("Puzzle", "onConsentFormError: ");
    }

    private final ModesActivity activity;
}
