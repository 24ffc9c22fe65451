/*
 * Lists the pictures in IMAGES as a grid for the mode named by the "mode" extra. Each drawable
 * goes into a map under the key "image", which SimpleAdapter binds to R.id.image. Clicks go to
 * ImageItemClickListener and rewarded-video events go to RewardAdListener, and loading a video
 * starts at once. The package-visible fields are the state these listeners share with the screen.
 */
package com.bralazo.studio.puzzle.gardens.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.bralazo.studio.puzzle.gardens.R;
import com.puzzle.gardens.app.common.util.AdManager;
import com.puzzle.gardens.app.common.util.PuzzleMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Shows the pictures of one mode. ImageItemClickListener opens or unlocks them.
 */
public class ImageSelectorActivity extends Activity {
    /**
     * Grid position p holds picture p + 1, the 1-based imageNum that ImagePuzzle turns back into
     * an index.
     */
    static final int[] IMAGES = {R.drawable.image1, R.drawable.image2, R.drawable.image3,
                                 R.drawable.image4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);
        mode = PuzzleMode.valueOf(getIntent().getStringExtra("mode"));
        List<Map<String, Integer>> items = new ArrayList<>();
        for (int image : IMAGES) {
            items.add(Collections.singletonMap("image", image));
        }
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(new SimpleAdapter(this, items, R.layout.item_image, new String[]{"image"},
                                          new int[]{R.id.image}));
        grid.setOnItemClickListener(new ImageItemClickListener(this));
        // rewardedVideoAd is a static that ModesActivity.onCreate sets; it is null if that screen
        // has not been created first.
        AdManager.rewardedVideoAd.setRewardedVideoAdListener(new RewardAdListener(this));
        loadRewardedVideoAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.getInstance().interstitialAd.setAdListener(new SelectorAdListener(this));
    }

    void loadRewardedVideoAd() {
        AdManager.rewardedVideoAd.loadAd("rewarded_video", AdManager.getInstance().buildAdRequest(this));
    }

    PuzzleMode mode;
    int pendingImageNum = -1;
    boolean rewardedAdLoaded;
}
