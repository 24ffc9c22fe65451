/*
 * Negative-button handler for the rewarded ad dialog: it does nothing, so the dialog just closes
 * and no ad is shown.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    NoOpDialogListener(ImageItemClickListener imageItemClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
