/*
 * Holds application-wide state and the interstitial ad handling shared by the app's activities. It
 * keeps a bitmap, a color and a position behind getters and setters, and onCreate builds one
 * child-rated AdRequest and loads a primary and a reserve interstitial from both Facebook Audience
 * Network and AdMob. goTo records the calling activity and target Intent, then shows the first
 * loaded ad; that ad's dismissal listener reloads it and starts the target from those fields.
 * load_only shows an ad without navigating, and final_Ad_load shows a fresh ad as soon as one
 * loads.
 */
package com.zalrovik.gogglephotoframes;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Global extends Application {
    /**
     * Defaults are position 0 and Color.RED until a setter runs; as fields of the Application they
     * last as long as the process.
     */
    private int position = 0;
    private int color = Color.RED;
    Bitmap image;
    Global applicationClass;
    InterstitialAd admob_inter,admob_inter_reserved;
    com.facebook.ads.InterstitialAd fb_inter,fb_inter_reserved;
    /**
     * activity and targetIntent are written by goTo and read later by the dismissal listeners;
     * they stay null until the first goTo call.
     */
    Activity activity;
    Intent targetIntent;
    String FB_INTER_ID = "YOUR_FB_PLACEMENT_ID";
    AdRequest request;
    /**
     * loadonly is true only from a load_only call to the next goTo; while it is true, the
     * listeners set in onCreate and load_reserve_ads reload their ad but do not navigate.
     */
    boolean showAds,loadonly,showFinalAd;
    static Bitmap temp_image;




    public  Bitmap getImage() {
        return image;
    }

    public  void setImage(Bitmap image) {
        this.image = image;
    }

    public int getColor() {
        return color;
    }

    public void  setColor(int color) {
        this.color = color;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }



    /**
     * Fallback order is Facebook primary, Facebook reserve, AdMob primary, AdMob reserve; showing
     * an ad does not start the target here, the dismissal listener does. With showAds true, both
     * branches try the same order whatever showFinalAd is, and only when no ad is loaded is the
     * Intent started directly. All four ad fields are dereferenced, so onCreate must have created
     * them.
     */
    void goTo(Activity activityContext ,Intent targetIntentToStart,boolean showAds,boolean showFinalAd)
    {
        activity = activityContext;
        targetIntent = targetIntentToStart;
        this.showAds = showAds;
        this.showFinalAd = showFinalAd;
        // Cleared so the dismissal listeners navigate after this ad, even if load_only set it
        // earlier.
        loadonly = false;

        if(showAds == true && showFinalAd == true)
        {
            if(fb_inter.isAdLoaded())
            {
                fb_inter.show();
            }
            else if(fb_inter_reserved.isAdLoaded())
            {
                fb_inter_reserved.show();
            }
            else if(admob_inter.isLoaded())
            {
                admob_inter.show();
            }
            else if(admob_inter_reserved.isLoaded())
            {
                admob_inter_reserved.show();
            }

            else
            {
                activityContext.startActivity(targetIntentToStart);
            }
        }
        else if(showAds == true && showFinalAd == false)
        {
            if(fb_inter.isAdLoaded())
            {
                fb_inter.show();
            }
            else if(fb_inter_reserved.isAdLoaded())
            {
                fb_inter_reserved.show();
            }
            else if(admob_inter.isLoaded())
            {
                admob_inter.show();
            }
            else if(admob_inter_reserved.isLoaded())
            {
                admob_inter_reserved.show();
            }

            else
            {
                activityContext.startActivity(targetIntentToStart);
            }
        }
        else if(showAds == false)
        {
            activityContext.startActivity(targetIntentToStart);
        }


    }

    /**
     * Replaces admob_inter with a new AdMob interstitial on the same unit id; closing it reloads
     * it and then starts targetIntent, which needs goTo to have set activity first.
     */
    void load_admob()
    {
        admob_inter =new InterstitialAd(this);
       admob_inter.setAdUnitId(getResources().getString(R.string.inter_id));

        admob_inter.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                admob_inter.loadAd(request);
                activity.startActivity(targetIntent);
            }

        });

       admob_inter.loadAd(request);

    }

    /**
     * Replaces fb_inter with a new Facebook interstitial for the given placement id; dismissal
     * reloads it and starts targetIntent.
     */
    void load_fb(String FB_INTER_ID)
    {
        fb_inter =  new com.facebook.ads.InterstitialAd(this,FB_INTER_ID);

        fb_inter.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                fb_inter.loadAd();
                activity.startActivity(targetIntent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        fb_inter.loadAd();

    }

    void load_only()
    {
        // Set before showing so the dismissal listener skips navigation; if no ad is loaded,
        // nothing is shown and loadonly stays true until goTo resets it.
        loadonly = true;
        if(fb_inter.isAdLoaded())
        {
            fb_inter.show();
        }
        else if(fb_inter_reserved.isAdLoaded())
        {
            fb_inter_reserved.show();
        }
        else if(admob_inter.isLoaded())
        {
            admob_inter.show();
        }
        else if(admob_inter_reserved.isLoaded())
        {
            admob_inter_reserved.show();
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        applicationClass = this;
        // Marks Facebook ad requests as child-directed, in line with the G rating sent to AdMob.
        AdSettings.setIsChildDirected(true);

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating","G");
        // Built before load_reserve_ads because those loads pass this request; every AdMob load in
        // this class reuses it.
        request= new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class,extras).build();

        load_reserve_ads();


       admob_inter =new InterstitialAd(this);
       admob_inter.setAdUnitId(getResources().getString(R.string.inter_id));

       admob_inter.setAdListener(new AdListener(){
           @Override
           public void onAdClosed() {
               super.onAdClosed();
              // Reloading on close gives the next goTo a fresh ad before the target activity is
              // started.
              admob_inter.loadAd(request);
               if(loadonly == false)
               {
                   activity.startActivity(targetIntent);
               }
           }

       });

       admob_inter.loadAd(request);

        fb_inter =  new com.facebook.ads.InterstitialAd(this,FB_INTER_ID);

        fb_inter.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                fb_inter.loadAd();
                if(loadonly == false) {
                    activity.startActivity(targetIntent);
                }

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Until this load finishes, isAdLoaded returns false and goTo falls through to the next ad
        // in its order.
        fb_inter.loadAd();
    }

    /**
     * Shows an ad as soon as one loads instead of waiting for goTo: a new Facebook interstitial
     * shows from onAdLoaded, and on its error a new AdMob interstitial is loaded and shows from
     * its own onAdLoaded. Neither listener starts an activity, and both ads are locals that goTo
     * never sees.
     */
    void final_Ad_load()
    {
        final com.facebook.ads.InterstitialAd fb_inter_new = new com.facebook.ads.InterstitialAd(getApplicationContext(),FB_INTER_ID);
        fb_inter_new.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                final InterstitialAd admob_inter_new = new InterstitialAd(getApplicationContext());
                admob_inter_new.setAdUnitId(getApplicationContext().getString(R.string.inter_id));
                admob_inter_new.setAdListener(new AdListener(){

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        admob_inter_new.show();
                    }
                });
                admob_inter_new.loadAd(request);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                fb_inter_new.show();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        fb_inter_new.loadAd();
    }


    /**
     * Creates the reserve ads that goTo tries after each network's primary; their listeners match
     * the primaries', reloading on close and navigating unless loadonly is set.
     */
    void load_reserve_ads()
    {
        admob_inter_reserved =new InterstitialAd(this);
       admob_inter_reserved.setAdUnitId(getResources().getString(R.string.inter_id));

        admob_inter_reserved.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
               admob_inter_reserved.loadAd(request);
                if(loadonly == false)
                {
                    activity.startActivity(targetIntent);
                }
            }

        });

       admob_inter_reserved.loadAd(request);

        fb_inter_reserved =  new com.facebook.ads.InterstitialAd(this,FB_INTER_ID);

        fb_inter_reserved.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                fb_inter_reserved.loadAd();
                if(loadonly == false) {
                    activity.startActivity(targetIntent);
                }

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        fb_inter_reserved.loadAd();
    }
}
