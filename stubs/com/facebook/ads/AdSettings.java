/* Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt here): see README. */
package com.facebook.ads;

import android.util.Log;

public class AdSettings {
    public static void setIsChildDirected(boolean isChildDirected) {
        Log.i(InterstitialAd.TAG, "child-directed " + isChildDirected);
    }
}
