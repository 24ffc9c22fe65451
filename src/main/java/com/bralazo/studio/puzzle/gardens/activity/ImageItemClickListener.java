/*
 * Handles a tap on an image in the selector grid. A locked image is remembered in pendingImageNum,
 * and the user is offered a rewarded video or told none is ready. An unlocked image may first
 * trigger an interstitial load, then opens the ImagePuzzle screen with the mode and image number
 * and logs the start.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.bralazo.studio.puzzle.gardens.R;
import com.puzzle.gardens.app.common.util.AdManager;
import com.puzzle.gardens.app.common.util.EventTracker;
import com.puzzle.gardens.app.common.util.ImageLockManager;

class ImageItemClickListener implements AdapterView.OnItemClickListener {

    ImageItemClickListener(ImageSelectorActivity imageSelectorActivity) {
        activity = imageSelectorActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Grid positions are zero-based while image numbers start at 1, so position 0 opens image
        // 1.
        int imageNum = position + 1;

        // The lock check takes the current mode as well as the image number.
        if (!ImageLockManager.isUnlocked(activity, imageNum, activity.mode)) {
            // Remember the image to unlock once the rewarded video is watched
            activity.pendingImageNum = imageNum;
            // rewardedAdLoaded is set by the rewarded ad listener's loaded and closed callbacks.
            // Without a loaded video, only a toast is shown and the miss is logged.
            if (activity.rewardedAdLoaded) {
                AlertDialog.Builder dialogBuilder;
                // The Material alert theme exists only from Lollipop on, so older devices fall
                // back to the default dialog theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    dialogBuilder = new AlertDialog.Builder(
                            activity, android.R.style.Theme_Material_Dialog_Alert);
                } else {
                    dialogBuilder = new AlertDialog.Builder(activity);
                }
                dialogBuilder.setTitle(activity.getResources().getString(R.string.rewarderAdTitle))
                             .setMessage(activity.getResources().getString(R.string.rewarderAdMessage))
                             .setPositiveButton(android.R.string.yes,
                                                new ShowAdDialogListener(this))
                             .setNegativeButton(android.R.string.no,
                                                new NoOpDialogListener(this))
                             .setIcon(android.R.drawable.ic_dialog_info)
                             .show();
            } else {
                String message = activity.getResources().getString(R.string.no_ad_try_again);
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                EventTracker.getInstance(activity).logEvent("AdEvent", "Rewarded Ad", "Video Not Availible", activity.mode.toString());
            }
        } else {
            // AdManager throttles interstitials. When a request is allowed, the request time is
            // recorded before loading, so the next tap is checked against it.
            if (AdManager.getInstance().canRequestInterstitialAd()) {
                Log.d("Puzzle", "InterstitialAdRequested: Now");
                AdManager.getInstance().setLastInterstitialAdRequestTime(System.currentTimeMillis());
                AdRequest adRequest = AdManager.getInstance().buildAdRequest(activity);
                // Loading is skipped if an ad is already waiting, though the request time has
                // still been updated.
                if (!AdManager.getInstance().interstitialAd.isLoaded()) {
                    AdManager.getInstance().interstitialAd.loadAd(adRequest);
                }
            }
            Intent intent = new Intent(activity, ImagePuzzle.class);
            Bundle extras = new Bundle();
            extras.putString("mode", activity.mode.toString());
            extras.putInt("imageNum", imageNum);
            intent.putExtras(extras);
            activity.startActivityForResult(intent, 1);
            EventTracker.getInstance(activity).logEvent(
                    "GamePlayEvent", activity.mode.toString(), "Start",
                    "Image: " + imageNum
            );
        }
    }

    private final ImageSelectorActivity activity;
}
