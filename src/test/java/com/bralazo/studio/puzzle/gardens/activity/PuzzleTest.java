/*
 * Plays ImagePuzzle as a user would: each test opens picture 1 of the 3 × 3 mode through the real
 * selector, then sends raw touch sequences. ScreensTest.idle advances the main looper's clock,
 * which drives posted work and the idle timer. ScreensTest.logged checks the EventTracker log.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import static com.bralazo.studio.puzzle.gardens.activity.ScreensTest.idle;
import static com.bralazo.studio.puzzle.gardens.activity.ScreensTest.logged;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.puzzle.gardens.app.common.util.AdManager;
import com.puzzle.gardens.app.common.util.GameTimer;
import com.puzzle.gardens.app.common.util.PuzzleMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8 to 10: playing the puzzle, the overlay and the pause menu. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {
    private ImagePuzzle puzzle;

    // Opens the first picture of the 3x3 mode from the selector and lets the screen settle.
    @Before
    public void openPuzzle() {
        ImageSelectorActivity selector = ScreensTest.openSelector(PuzzleMode.GRID_3X3);
        // Position 0 is picture 1, which is open in every mode, so the tap starts the puzzle;
        // idle(500) lets the new screen settle.
        ScreensTest.tap(selector, 0);
        puzzle = Robolectric.buildActivity(ImagePuzzle.class, shadowOf(selector).getNextStartedActivity())
                            .setup().get();
        idle(500);
    }

    private static void touch(View view, int moves) {
        // Every event shares one timestamp and y = 10. Moves step x up from 40 by 10 px, and the
        // lift returns to x = 30; idle(0) then runs any work the touch posted.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30, 10, 0));
        for (int i = 1; i <= moves; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 30 + 10 * i, 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 30, 10, 0));
        idle(0);
    }

    @Test
    public void swappingEveryPieceIntoPlaceSolvesThePuzzle() {
        assertFalse(puzzle.isSolved());
        assertEquals("Ad", puzzle.bannerAdView.getText().toString());
        for (int i = 0; i < 9; i++) {
            // Selection sort by swaps: tapping position i and then the position named by its tag
            // puts that piece home. If position 0 holds piece 5, the swap moves piece 5 to
            // position 5, and k caps the swaps at nine per position.
            for (int k = 0; k < 9 && (int) puzzle.board.getChildAt(i).getTag() != i; k++) {
                touch(puzzle.board.getChildAt(i), 0);
                touch(puzzle.board.getChildAt((int) puzzle.board.getChildAt(i).getTag()), 0);
            }
        }
        assertTrue(puzzle.isSolved());
        assertFalse(puzzle.trackTouches);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Solved in"));
        assertTrue(logged("EventTracker", "AdEvent | Interstitial Ad | Opened | GRID_3X3"));
        View first = puzzle.board.getChildAt(0);
        touch(first, 0);
        touch(puzzle.board.getChildAt(1), 0);
        assertEquals(0, (int) first.getTag());
    }

    @Test
    public void tapOnOverlayHidesIt() {
        assertTrue(puzzle.overlayVisible);
        puzzle.overlayView.performClick();
        assertEquals(View.GONE, puzzle.overlayView.getVisibility());
        assertFalse(puzzle.overlayVisible);
    }

    @Test
    public void menuButtonOpensAndClosesTheMenu() {
        float collapsed = puzzle.menuLayout.getTranslationY();
        // The collapsed offset is the button height minus the panel height, for example 100 − 500
        // = −400 px.
        assertEquals(puzzle.menuButton.getHeight() - puzzle.menuLayout.getHeight(), collapsed, 0);
        touch(puzzle.menuButton, 0);
        assertTrue(puzzle.menuShown);
        // While the menu is open, five seconds of looper time must not add to the play time.
        long played = GameTimer.getInstance(puzzle, false).getElapsedTime();
        idle(5000);
        assertEquals(played, GameTimer.getInstance(puzzle, false).getElapsedTime());
        assertTrue(puzzle.menuToggleEnabled);
        assertEquals(0, puzzle.menuLayout.getTranslationY(), 0);
        assertEquals(View.VISIBLE, puzzle.menuContent.getVisibility());

        // Clearing the text shows whether closing the menu loads a new banner, which sets the text
        // back to "Ad".
        puzzle.bannerAdView.setText("");
        touch(puzzle.menuButton, 0);
        idle(600);
        assertFalse(puzzle.menuShown);
        assertEquals(View.INVISIBLE, puzzle.menuContent.getVisibility());
        assertEquals(collapsed, puzzle.menuLayout.getTranslationY(), 0);
        assertEquals("Ad", puzzle.bannerAdView.getText().toString());
    }

    @Test
    public void sixMovesOrMoreAreADragNotATap() {
        // With taps on the button disabled, a plain tap must not open the menu.
        puzzle.menuToggleEnabled = false;
        touch(puzzle.menuButton, 0);
        assertFalse(puzzle.menuShown);
        touch(puzzle.menuButton, 6);
        assertFalse(puzzle.menuShown);
        touch(puzzle.menuButton, 8);
        assertFalse(puzzle.menuShown);
        // The 8-move drag ends its moves at x = 30 + 10 × 8 = 110, and the button's centre follows
        // that point, not the lift at 30.
        assertEquals(110 - puzzle.menuButton.getWidth() / 2, puzzle.menuButton.getX(), 0);
        // Five moves stay under the drag threshold, so this touch counts as a tap and opens the
        // menu.
        touch(puzzle.menuButton, 5);
        assertTrue(puzzle.menuShown);
    }

    @Test
    public void idleTimerOpensTheMenuOnlyWhenClosed() {
        idle(ImagePuzzle.IDLE_MENU_DELAY);
        assertTrue(puzzle.menuShown);
        assertEquals(View.VISIBLE, puzzle.menuContent.getVisibility());
        // Hiding the content by hand shows whether a second idle period acts on a menu that is
        // already open.
        puzzle.menuContent.setVisibility(View.INVISIBLE);
        idle(ImagePuzzle.IDLE_MENU_DELAY);
        assertEquals(View.INVISIBLE, puzzle.menuContent.getVisibility());
    }

    @Test
    public void closingTheMenuReloadsTheBannerOnlyWhenTheThrottleAllows() {
        touch(puzzle.menuButton, 0);
        idle(600);
        // A banner request recorded just now closes the 30 s throttle, so closing the menu must
        // leave the cleared text empty.
        AdManager.getInstance().setLastBannerAdRequestTime(System.currentTimeMillis());
        puzzle.bannerAdView.setText("");
        touch(puzzle.menuButton, 0);
        idle(600);
        assertEquals("", puzzle.bannerAdView.getText().toString());
    }
}
