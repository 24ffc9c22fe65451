/*
 * Tests the mode and picture screens against the stub ad and consent SDKs, plus AdManager's
 * throttle rules. Its static helpers, which PuzzleTest also uses, reach screens the way a user
 * does. openSelector clicks a mode button, tap clicks a grid cell, idle advances the main looper's
 * clock, and logged looks for an exact message under a log tag.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.ads.consent.ConsentStatus;
import com.bralazo.studio.puzzle.gardens.R;
import com.puzzle.gardens.app.common.util.AdManager;
import com.puzzle.gardens.app.common.util.ImageLockManager;
import com.puzzle.gardens.app.common.util.PuzzleMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 2 to 7: the mode and picture screens, their ads and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    // Opens the mode screen and taps the mode's button, as a user would.
    static ImageSelectorActivity openSelector(PuzzleMode mode) {
        // AdManager is a shared singleton, so both throttles are reset to 0 (never requested),
        // whatever an earlier test recorded.
        AdManager.getInstance().setLastInterstitialAdRequestTime(0);
        AdManager.getInstance().setLastBannerAdRequestTime(0);
        ModesActivity modes = Robolectric.buildActivity(ModesActivity.class).setup().get();
        ((LinearLayout) modes.findViewById(R.id.modes)).getChildAt(mode.ordinal() + 1).performClick();
        Intent intent = shadowOf(modes).getNextStartedActivity();
        return Robolectric.buildActivity(ImageSelectorActivity.class, intent).setup().get();
    }

    static void tap(ImageSelectorActivity selector, int position) {
        GridView grid = selector.findViewById(R.id.grid);
        // getChildAt counts the cells on screen, so it matches the position only while the grid
        // shows position 0 first.
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle(0);
    }

    static void idle(long ms) {
        // Runs every task that falls due within ms of looper time; 0 runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void consentFormShownOnlyWhileStatusUnknown() {
        ModesActivity modes = Robolectric.buildActivity(ModesActivity.class).setup().get();
        // The stub consent lookup always fails, so the status stays UNKNOWN and the form is loaded
        // and opened.
        assertEquals(ConsentStatus.UNKNOWN, AdManager.getInstance().consentStatus);
        assertTrue(logged("Puzzle", "onConsentFormOpened: "));
        // With the field cleared, a known status must not build a new form.
        modes.consentForm = null;
        new ModesConsentListener(modes).onConsentInfoUpdated(ConsentStatus.PERSONALIZED);
        assertNull(modes.consentForm);
    }

    @Test
    public void modeButtonOpensSelectorForThatMode() {
        assertEquals(PuzzleMode.GRID_4X4, openSelector(PuzzleMode.GRID_4X4).mode);
    }

    @Test
    public void unlockedPictureOpensPuzzleAndLoadsInterstitial() {
        ImageSelectorActivity selector = openSelector(PuzzleMode.GRID_5X5);
        // Position 1 is picture 2, which is open in every mode, so the tap starts the puzzle for a
        // result.
        tap(selector, 1);
        Intent intent = shadowOf(selector).getNextStartedActivityForResult().intent;
        assertEquals(ImagePuzzle.class.getName(), intent.getComponent().getClassName());
        assertEquals("GRID_5X5", intent.getStringExtra("mode"));
        assertEquals(2, intent.getIntExtra("imageNum", 0));
        assertTrue(logged("EventTracker", "GamePlayEvent | GRID_5X5 | Start | Image: 2"));
        // The tap has already recorded an interstitial request, which closes the 60 s throttle;
        // the ad then reports loaded after 500 ms.
        assertFalse(AdManager.getInstance().canRequestInterstitialAd());
        idle(500);
        assertTrue(AdManager.getInstance().interstitialAd.isLoaded());
    }

    @Test
    public void lockedPictureWithoutVideoShowsToast() {
        ImageSelectorActivity selector = openSelector(PuzzleMode.GRID_3X3);
        // Position 2 is picture 3, which is locked, and no looper time has passed for a rewarded
        // video to load, so only a toast and a log entry result.
        tap(selector, 2);
        assertEquals(selector.getString(R.string.no_ad_try_again), ShadowToast.getTextOfLatestToast());
        assertTrue(logged("EventTracker", "AdEvent | Rewarded Ad | Video Not Availible | GRID_3X3"));
        assertNull(shadowOf(selector).getNextStartedActivity());
    }

    @Test
    public void rewardedVideoUnlocksPictureForItsModeOnly() {
        ImageSelectorActivity selector = openSelector(PuzzleMode.GRID_4X4);
        // Gives the rewarded video time to load before picture 4 is tapped.
        idle(500);
        tap(selector, 3);
        // The negative dialog button must leave the picture locked; the positive one unlocks it
        // for GRID_4X4 only.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(ImageLockManager.isUnlocked(selector, 4, PuzzleMode.GRID_4X4));
        tap(selector, 3);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(ImageLockManager.isUnlocked(selector, 4, PuzzleMode.GRID_4X4));
        assertFalse(ImageLockManager.isUnlocked(selector, 4, PuzzleMode.GRID_3X3));
        // After the reward the loaded flag drops, and 500 ms later a new video has loaded.
        assertFalse(selector.rewardedAdLoaded);
        idle(500);
        assertTrue(selector.rewardedAdLoaded);
    }

    @Test
    public void adEventsAreLoggedWithTheMode() {
        tap(openSelector(PuzzleMode.GRID_3X3), 0);
        idle(500);
        assertTrue(logged("EventTracker", "AdEvent | Interstitial Ad | Loaded | GRID_3X3"));
        assertTrue(logged("EventTracker", "AdEvent | Rewarded Ad | Loaded | GRID_3X3"));
    }

    @Test
    public void closeWithoutRewardClearsThePendingPicture() {
        ImageSelectorActivity selector = openSelector(PuzzleMode.GRID_5X5);
        tap(selector, 2);
        RewardAdListener listener = new RewardAdListener(selector);
        // A reward that arrives after the video has closed must not unlock the pending picture 3.
        listener.onRewardedVideoAdClosed();
        listener.onRewarded(null);
        assertFalse(ImageLockManager.isUnlocked(selector, 3, PuzzleMode.GRID_5X5));
    }

    @Test
    public void throttlesAllowOneRequestPerGap() {
        AdManager ads = AdManager.getInstance();
        ads.setLastInterstitialAdRequestTime(0);
        assertTrue(ads.canRequestInterstitialAd());
        long now = System.currentTimeMillis();
        // 50 s ago is inside the 60 s interstitial gap but past the 30 s banner gap; at 70 s and
        // 20 s the answers flip.
        ads.setLastInterstitialAdRequestTime(now - 50000);
        ads.setLastBannerAdRequestTime(now - 50000);
        assertFalse(ads.canRequestInterstitialAd());
        assertTrue(ads.canRequestBannerAd());
        ads.setLastInterstitialAdRequestTime(now - 70000);
        ads.setLastBannerAdRequestTime(now - 20000);
        assertTrue(ads.canRequestInterstitialAd());
        assertFalse(ads.canRequestBannerAd());
    }
}
