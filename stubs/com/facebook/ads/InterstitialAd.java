/* Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt here): see README. */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/**
 * A network that always fills and needs no network: loadAd makes the ad loaded at once; show uses
 * it up and, as nobody is there to close it, reports it displayed and then dismissed.
 */
public class InterstitialAd implements Ad {
    static final String TAG = "FacebookAds";
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads at once and calls back synchronously; the real SDK loads asynchronously.
     */
    public void loadAd() {
        loaded = true;
        Log.i(TAG, "loaded " + placementId);
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i(TAG, "shown " + placementId);
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
    }
}
