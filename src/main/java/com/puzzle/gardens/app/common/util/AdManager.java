/*
 * A lazily created, unsynchronized singleton that holds the interstitial, the static rewarded
 * video, the consent status and the last request times. Callers record each request with a setter
 * and ask canRequestInterstitialAd or canRequestBannerAd before the next one.
 */
package com.puzzle.gardens.app.common.util;

import android.content.Context;

import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Holds the ads shared by the screens, the consent status and the request throttles.
 */
public class AdManager {
    // Smallest gaps in ms between two interstitial or two banner requests.
    private static final long INTERSTITIAL_AD_GAP = 60000;
    private static final long BANNER_AD_GAP = 30000;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public boolean canRequestInterstitialAd() {
        // 0 means nothing has been requested yet; otherwise the gap must be strictly exceeded. A
        // request 50 s ago blocks an interstitial (60 s gap) but allows a banner (30 s gap).
        return lastInterstitialAdRequestTime == 0 ||
               System.currentTimeMillis() - lastInterstitialAdRequestTime > INTERSTITIAL_AD_GAP;
    }

    public boolean canRequestBannerAd() {
        return lastBannerAdRequestTime == 0 ||
               System.currentTimeMillis() - lastBannerAdRequestTime > BANNER_AD_GAP;
    }

    public void setLastInterstitialAdRequestTime(long time) {
        lastInterstitialAdRequestTime = time;
    }

    public void setLastBannerAdRequestTime(long time) {
        lastBannerAdRequestTime = time;
    }

    public AdRequest buildAdRequest(Context context) {
        // The context is not used; each call builds a new default request.
        return new AdRequest.Builder().build();
    }

    private static AdManager instance;
    public static RewardedVideoAd rewardedVideoAd;
    public InterstitialAd interstitialAd;
    public ConsentStatus consentStatus = ConsentStatus.UNKNOWN;
    private long lastInterstitialAdRequestTime;
    private long lastBannerAdRequestTime;
}
