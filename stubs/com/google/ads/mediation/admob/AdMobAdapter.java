/* Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt here): see README. */
package com.google.ads.mediation.admob;

/** Only a key for network extras. */
public class AdMobAdapter {
}
