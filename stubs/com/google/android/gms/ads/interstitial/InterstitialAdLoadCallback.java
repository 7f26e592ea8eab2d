// Stand-in for Google Mobile Ads: told of each loaded interstitial.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {

    /**
     * No failure callback here, unlike Google's.
     */
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
