/* Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt here): see README. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * A network that always fills and needs no network: loadAd makes the ad loaded at once; show uses
 * it up and, as nobody is there to close it, reports it closed.
 */
public class InterstitialAd {
    static final String TAG = "AdMob";
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loaded at once here; the real SDK loads asynchronously and may fail.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        Log.i(TAG, "loaded " + adUnitId + " " + request);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i(TAG, "shown " + adUnitId);
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
