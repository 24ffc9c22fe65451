/*
 * Sets up the app's ads and offers the choice of mode. onCreate stores a new interstitial and the
 * rewarded-video instance in AdManager for later screens. It asks for the consent status, with
 * ModesConsentListener as the callback, and adds one button per PuzzleMode that starts
 * ImageSelectorActivity with the mode's name in the "mode" extra. handleConsentStatus builds and
 * loads the consent form only when it is needed.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.bralazo.studio.puzzle.gardens.R;
import com.puzzle.gardens.app.common.util.AdManager;
import com.puzzle.gardens.app.common.util.PuzzleMode;

/**
 * Asks for ad consent, sets up the shared ads and offers one button per puzzle mode.
 */
public class ModesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modes);
        AdManager.getInstance().interstitialAd = new InterstitialAd(this);
        AdManager.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(
                new String[0], new ModesConsentListener(this));
        LinearLayout modes = findViewById(R.id.modes);
        // Buttons are appended after the layout's own children in enum order, so a mode's child
        // index is its ordinal plus that count.
        for (PuzzleMode mode : PuzzleMode.values()) {
            Button button = new Button(this);
            button.setText(getString(R.string.mode_button, mode.size));
            button.setOnClickListener(v -> startActivity(
                    new Intent(this, ImageSelectorActivity.class).putExtra("mode", mode.toString())));
            modes.addView(button);
        }
    }

    // The consent form is only needed while the status is unknown for a user in the EEA or at an
    // unknown location.
    void handleConsentStatus() {
        if (AdManager.getInstance().consentStatus == ConsentStatus.UNKNOWN &&
            ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown()) {
            consentForm = new ConsentForm.Builder(this, null)
                    .withListener(new ModesConsentFormListener(this)).build();
            consentForm.load();
        }
    }

    ConsentForm consentForm;
}
