/*
 * Builds the puzzle screen from two intent extras: "mode" names a PuzzleMode and "imageNum" picks
 * a 1-based entry of ImageSelectorActivity.IMAGES. onCreate cuts the picture into size × size
 * bitmaps, shuffles them onto a GridLayout and attaches helper listeners to the overlay, menu
 * button and menu panel; some of these, such as HideMenuAnimatorListener, write this activity's
 * package-visible fields. Each piece view's tag is the index of the piece it shows, so isSolved
 * only compares tags with child positions. A main-thread Handler runs IdleMenuRunnable after
 * IDLE_MENU_DELAY, and scheduleMenuTimer restarts that countdown.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.bralazo.studio.puzzle.gardens.R;
import com.puzzle.gardens.app.common.util.AdManager;
import com.puzzle.gardens.app.common.util.GameTimer;
import com.puzzle.gardens.app.common.util.PuzzleMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The puzzle: the picture cut into the mode's grid and shuffled. A tap picks a piece and a tap on
 * another swaps the two, until every piece is in its place.
 */
public class ImagePuzzle extends Activity {
    // The menu opens by itself after this many ms without a touch on the menu button or a piece.
    static final long IDLE_MENU_DELAY = 30000;

    interface MenuListener {
        void showMenu();
        void hideMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);
        mode = PuzzleMode.valueOf(getIntent().getStringExtra("mode"));
        // The extra is 1-based and defaults to 1: imageNum 2 gives IMAGES[1], and a missing extra
        // gives IMAGES[0].
        int image = ImageSelectorActivity.IMAGES[getIntent().getIntExtra("imageNum", 1) - 1];
        rootLayout = findViewById(R.id.rootLayout);
        board = findViewById(R.id.board);
        overlayView = findViewById(R.id.overlayView);
        menuLayout = findViewById(R.id.menuLayout);
        menuButton = findViewById(R.id.menuButton);
        menuContent = findViewById(R.id.menuContent);
        bannerAdView = findViewById(R.id.bannerAdView);

        ((ImageView) overlayView).setImageResource(image);
        overlayView.setOnClickListener(new HideOnClickListener(this));
        menuListener = new MenuStateListener(this);
        menuButton.setOnTouchListener(new DragTouchListener(this));
        menuLayout.post(new PanelSlideRunnable(this));
        findViewById(R.id.backButton).setOnClickListener(v -> finish());

        Bitmap picture = BitmapFactory.decodeResource(getResources(), image);
        int n = mode.size;
        // Integer division drops leftover pixels at the right and bottom: a 1000 × 750 picture in
        // 3 × 3 mode gives 333 × 250 pieces.
        int w = picture.getWidth() / n;
        int h = picture.getHeight() / n;
        List<Integer> order = new ArrayList<>();
        pieces = new Bitmap[n * n];
        for (int i = 0; i < n * n; i++) {
            // Piece i is cut at column i % n and row i / n, so with n = 3 piece 5 starts at (2w,
            // h); i is also the board position where it belongs.
            pieces[i] = Bitmap.createBitmap(picture, i % n * w, i / n * h, w, h);
            order.add(i);
        }
        List<Integer> solved = new ArrayList<>(order);
        // Reshuffled until the order differs from the solved one, so the board never opens already
        // solved.
        do {
            Collections.shuffle(order);
        } while (order.equals(solved));
        board.setColumnCount(n);
        for (int piece : order) {
            ImageView view = new ImageView(this);
            showPiece(view, piece);
            view.setOnTouchListener(new TouchViewRecorder(this));
            // The click ignores its view argument; movePiece works from touchedView, which must
            // name the tapped view by the time the click arrives.
            view.setOnClickListener(v -> movePiece());
            board.addView(view);
        }

        bannerAdView.loadAd(AdManager.getInstance().buildAdRequest(this));
        // true starts a fresh count and replaces the timer of any earlier puzzle; the later call
        // in movePiece passes false to get this one.
        GameTimer.getInstance(this, true);
        scheduleMenuTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The interstitial is shared through AdManager, and ImageSelectorActivity sets its own
        // listener in its onResume, so the screen that resumed last receives the ad's callbacks.
        AdManager.getInstance().interstitialAd.setAdListener(new PuzzleAdListener(this));
    }

    // A closed puzzle must not open its menu, nor pause the timer of the next puzzle.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(idleMenuRunnable);
    }

    void scheduleMenuTimer() {
        // Removing first keeps at most one pending run, so each call restarts the full 30 s
        // countdown instead of adding a second one.
        handler.removeCallbacks(idleMenuRunnable);
        handler.postDelayed(idleMenuRunnable, IDLE_MENU_DELAY);
    }

    // The first tap picks the touched piece, the second swaps it with the one touched then.
    void movePiece() {
        if (!trackTouches) {
            return;
        }
        scheduleMenuTimer();
        if (pickedView == null) {
            // First tap: remember the view and dim it to half opacity as the selection mark.
            pickedView = (ImageView) touchedView;
            pickedView.setAlpha(0.5f);
            return;
        }
        // Second tap swaps the pieces: if pickedView shows piece 4 and touchedView shows piece 7,
        // they end up showing 7 and 4. Tapping the picked view again swaps it with itself, which
        // only clears the selection.
        int piece = (int) pickedView.getTag();
        showPiece(pickedView, (int) touchedView.getTag());
        showPiece((ImageView) touchedView, piece);
        pickedView.setAlpha(1f);
        pickedView = null;
        if (isSolved()) {
            trackTouches = false;
            GameTimer timer = GameTimer.getInstance(this, false);
            timer.pause();
            // Elapsed milliseconds are cut to whole seconds, so 65432 ms shows as 65.
            Toast.makeText(this, getString(R.string.solved, timer.getElapsedTime() / 1000),
                           Toast.LENGTH_LONG).show();
            if (AdManager.getInstance().interstitialAd.isLoaded()) {
                AdManager.getInstance().interstitialAd.show();
            }
        }
    }

    boolean isSolved() {
        for (int i = 0; i < board.getChildCount(); i++) {
            if ((int) board.getChildAt(i).getTag() != i) {
                return false;
            }
        }
        return true;
    }

    private void showPiece(ImageView view, int piece) {
        // Setting the tag together with the bitmap keeps the tag naming the piece on show, which
        // movePiece and isSolved rely on.
        view.setTag(piece);
        view.setImageBitmap(pieces[piece]);
    }

    MenuListener menuListener;
    RelativeLayout rootLayout;
    RelativeLayout menuLayout;
    ImageButton menuButton;
    View menuContent;
    View overlayView;
    View touchedView;
    AdView bannerAdView;
    PuzzleMode mode;
    GridLayout board;
    int moveCount;
    boolean overlayVisible = true;
    boolean menuShown;
    boolean menuToggleEnabled = true;
    boolean trackTouches = true;
    private ImageView pickedView;
    private Bitmap[] pieces;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One instance for the activity's whole life, so removeCallbacks can find and cancel what
     * postDelayed queued.
     */
    private final IdleMenuRunnable idleMenuRunnable = new IdleMenuRunnable(this);
}
