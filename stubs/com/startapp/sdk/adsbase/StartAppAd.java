// Stand-in for the StartApp SDK: no network, no UI.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public static void showAd(Context context) {
        // Only logs, unlike StartApp.
        Log.i("StartApp", "interstitial shown");
    }
}
