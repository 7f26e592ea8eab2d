// Stand-in for AppLovin MAX: no network, no UI; a load makes the ad ready at once.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.util.Log;

public class MaxInterstitialAd {

    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        // Ready at once, unlike AppLovin's asynchronous load.
        ready = true;
    }

    public void showAd() {
        Log.i("AppLovin", "interstitial shown");
        ready = false;
    }
}
