// Stand-in for the Google Mobile Ads SDK: ads "load" after LOAD_DELAY ms on the main looper, as a network would.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static final long LOAD_DELAY = 500;

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    public static void later(Runnable loaded) {
        new Handler(Looper.getMainLooper()).postDelayed(loaded, LOAD_DELAY);
    }
}
