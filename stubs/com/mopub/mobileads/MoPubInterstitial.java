// Stand-in for MoPub: no network, no UI; a load makes the ad ready at once.
package com.mopub.mobileads;

import android.app.Activity;
import android.util.Log;

public class MoPubInterstitial {

    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public boolean isReady() {
        return ready;
    }

    public void load() {
        // Ready at once, unlike MoPub's asynchronous load.
        ready = true;
    }

    public void show() {
        Log.i("MoPub", "interstitial shown");
        ready = false;
    }
}
