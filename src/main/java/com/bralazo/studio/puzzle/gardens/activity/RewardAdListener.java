/*
 * Drives the rewarded video that unlocks images in the selector. The loaded callback marks a video
 * ready, and the reward callback unlocks the image stored in pendingImageNum for the current mode.
 * Closing clears the ready flag, starts loading the next video and forgets the pending image.
 * Every callback also logs an AdEvent.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.puzzle.gardens.app.common.util.EventTracker;
import com.puzzle.gardens.app.common.util.ImageLockManager;

class RewardAdListener implements RewardedVideoAdListener {
    RewardAdListener(ImageSelectorActivity imageSelectorActivity) {
        activity = imageSelectorActivity;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // pendingImageNum holds -1 when nothing is waiting, so only a positive image number leads
        // to an unlock.
        if (activity.pendingImageNum > 0) {
            ImageLockManager.unlock(activity, activity.pendingImageNum, activity.mode);
            // Cleared right after unlocking so a second reward cannot unlock the same image again.
            activity.pendingImageNum = -1;
        }
        EventTracker.getInstance(activity).logEvent("AdEvent", "Rewarded Ad", "Video Rewarded",
                                     activity.mode.toString());
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The shown video is used up, so the flag drops and a new load begins; the tap handler
        // offers videos only while the flag is set.
        activity.rewardedAdLoaded = false;
        activity.loadRewardedVideoAd();
        // Clearing here also covers a video closed before any reward, so the chosen image stays
        // locked.
        activity.pendingImageNum = -1;
        EventTracker.getInstance(activity).logEvent("AdEvent", "Rewarded Ad", "Closed",
                                     activity.mode.toString());
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        EventTracker.getInstance(activity).logEvent("AdEvent", "Rewarded Ad", "Faild",
                                     activity.mode.toString());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        EventTracker.getInstance(activity).logEvent("AdEvent", "Rewarded Ad", "Clicked",
                                     activity.mode.toString());

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // This flag lets the tap handler open the watch-video dialog instead of the no-video
        // toast.
        activity.rewardedAdLoaded = true;
        EventTracker.getInstance(activity).logEvent("AdEvent", "Rewarded Ad", "Loaded",
                                     activity.mode.toString());
    }

    @Override
    public void onRewardedVideoAdOpened() {
        EventTracker.getInstance(activity).logEvent("AdEvent", "Rewarded Ad", "Opened",
                                     activity.mode.toString());
    }

    @Override
    public void onRewardedVideoCompleted() {
        EventTracker.getInstance(activity).logEvent("AdEvent", "Rewarded Ad", "Video Completed",
                                     activity.mode.toString());
    }

    @Override
    public void onRewardedVideoStarted() {
        EventTracker.getInstance(activity).logEvent("AdEvent", "Rewarded Ad", "Video Started",
                                     activity.mode.toString());
    }

    private final ImageSelectorActivity activity;
}
