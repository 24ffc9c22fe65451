/*
 * Positive-button handler for the rewarded ad dialog: it plays the rewarded video held in
 * AdManager, and the constructor argument is not kept.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import android.content.DialogInterface;

import com.puzzle.gardens.app.common.util.AdManager;

class ShowAdDialogListener implements DialogInterface.OnClickListener {
    ShowAdDialogListener(ImageItemClickListener imageItemClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdManager.rewardedVideoAd.show();
    }
}
