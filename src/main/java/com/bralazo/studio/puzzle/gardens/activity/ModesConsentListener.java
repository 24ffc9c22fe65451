/*
 * Stores the result of a consent info update in AdManager's shared consentStatus and lets the
 * modes screen react to it. A failed update is treated as UNKNOWN status.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.puzzle.gardens.app.common.util.AdManager;

class ModesConsentListener implements ConsentInfoUpdateListener {
    ModesConsentListener(ModesActivity modesActivity) {
        activity = modesActivity;
    }

    @Override
    public void onFailedToUpdate(String reason) {
        AdManager.getInstance().consentStatus = ConsentStatus.UNKNOWN;
        // The status is written before handleConsentStatus runs, since that call is given no
        // arguments.
        activity.handleConsentStatus();
        Log.d("onFailedToUpdate", reason);
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        AdManager.getInstance().consentStatus = consentStatus;
        activity.handleConsentStatus();
        Log.d("onConsentInfoUpdated", AdManager.getInstance().consentStatus.toString());
    }

    private final ModesActivity activity;
}
