// Stand-in for Google Mobile Ads: no network, no UI; a load hands a new ad to the callback at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    private boolean ready = true;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Calls back synchronously, unlike Google's asynchronous load.
        callback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
        if (ready) {
            Log.i("AdMob", "interstitial shown");
        }
        ready = false;
    }
}
