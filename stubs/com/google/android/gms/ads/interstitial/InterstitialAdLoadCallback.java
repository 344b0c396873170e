/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not on Maven
 * Central. There is no ad server here: every interstitial load fails with no fill.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
