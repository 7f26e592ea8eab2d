// Stand-in for Audience Network: no network, no UI; a load makes the ad ready at once.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void loadAd() {
        // Loaded at once, unlike Audience Network's asynchronous load.
        loaded = true;
    }

    public void show() {
        Log.i("Facebook", "interstitial shown");
        loaded = false;
    }
}
