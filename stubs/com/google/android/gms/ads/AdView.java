/* Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt here): see README. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/** A banner that shows a plain solid placeholder once loadAd is called. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i(InterstitialAd.TAG, "banner loaded " + request);
        // Paints a color; real banners fetch an ad.
        setBackgroundColor(0xFF3F51B5);
    }
}
