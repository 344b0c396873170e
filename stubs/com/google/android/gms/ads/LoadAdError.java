/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not on Maven
 * Central. There is no ad server here: every interstitial load fails with no fill.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
