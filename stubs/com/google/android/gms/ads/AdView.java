// Stand-in for the Google Mobile Ads SDK: a banner that shows "Ad" once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        postDelayed(() -> setText("Ad"), MobileAds.LOAD_DELAY);
    }
}
