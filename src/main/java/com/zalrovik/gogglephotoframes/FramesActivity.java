/*
 * Shows a grid of 26 frame thumbnails and moves on to SelectedImageActivity once one is tapped.
 * onCreate loads a child-rated banner, sets a default frame, looks up each thumbnail view and
 * routes all their clicks to onClick. onClick maps the tapped view's id to the frame drawable with
 * the same number and stores it in the static image field. It then hands the next screen's Intent
 * to the Global application object, which may show an interstitial ad before starting it.
 */
package com.zalrovik.gogglephotoframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FramesActivity extends Activity implements View.OnClickListener{
    /**
     * One field per thumbnail in activity_frames; each must be found in onCreate, since
     * setOnClickListener is called on it with no null check.
     */
    ImageView frame1,frame2,frame3,frame4,frame5,frame6,frame7,frame8,frame9,frame10,frame11,frame12,frame13,frame14,frame15,frame16,frame17,frame18,frame19,frame20,frame21,frame22,frame23,frame24,frame25,frame26;
    /**
     * Drawable resource id of the chosen frame; being public and static, it is reachable as
     * FramesActivity.image without an instance and keeps its value after this activity finishes.
     */
    public static int image;
    /**
     * Holds the tapped view's resource id, not a 1 to 26 index, and is what goes out as the "pos"
     * extra.
     */
    int IMG_ID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frames);

        //Banner Ad
        AdView mAdView = findViewById(R.id.adView);
        // The "max_ad_content_rating" extra set to "G" limits the banner to general-audience ads;
        // Global.onCreate builds the same extras for its interstitials.
        Bundle extras =  new Bundle();
        extras.putString("max_ad_content_rating","G");
        AdRequest request =  new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class,extras).build();
        // The null check lets the layout omit the adView without crashing; the frames still work,
        // just with no banner.
        if(mAdView != null)
        {
            mAdView.loadAd(request);
        }



        // Reset on each onCreate, so a frame chosen on an earlier visit does not carry over until
        // a frame is tapped again.
        image = R.drawable.imagew_1;
        frame1 = findViewById(R.id.frame1);
        frame2 = findViewById(R.id.frame2);
        frame3 = findViewById(R.id.frame3);
        frame4 = findViewById(R.id.frame4);
        frame5 = findViewById(R.id.frame5);
        frame6 = findViewById(R.id.frame6);
        frame7 = findViewById(R.id.frame7);
        frame8 = findViewById(R.id.frame8);
        frame9 = findViewById(R.id.frame9);
        frame10 = findViewById(R.id.frame10);
        frame11 = findViewById(R.id.frame11);
        frame12 = findViewById(R.id.frame12);
        frame13 = findViewById(R.id.frame13);
        frame14 = findViewById(R.id.frame14);
        frame15 = findViewById(R.id.frame15);
        frame16 = findViewById(R.id.frame16);
        frame17 = findViewById(R.id.frame17);
        frame18 = findViewById(R.id.frame18);
        frame19 = findViewById(R.id.frame19);
        frame20 = findViewById(R.id.frame20);
        frame21 = findViewById(R.id.frame21);
        frame22 = findViewById(R.id.frame22);
        frame23 = findViewById(R.id.frame23);
        frame24 = findViewById(R.id.frame24);
        frame25 = findViewById(R.id.frame25);
        frame26 = findViewById(R.id.frame26);





        // All 26 thumbnails share this activity as their listener, so onClick tells them apart
        // only by view id.
        frame1.setOnClickListener(this);
        frame2.setOnClickListener(this);
        frame3.setOnClickListener(this);
        frame4.setOnClickListener(this);
        frame5.setOnClickListener(this);
        frame6.setOnClickListener(this);
        frame7.setOnClickListener(this);
        frame8.setOnClickListener(this);
        frame9.setOnClickListener(this);
        frame10.setOnClickListener(this);
        frame11.setOnClickListener(this);
        frame12.setOnClickListener(this);
        frame13.setOnClickListener(this);
        frame14.setOnClickListener(this);
        frame15.setOnClickListener(this);
        frame16.setOnClickListener(this);
        frame17.setOnClickListener(this);
        frame18.setOnClickListener(this);
        frame19.setOnClickListener(this);
        frame20.setOnClickListener(this);
        frame21.setOnClickListener(this);
        frame22.setOnClickListener(this);
        frame23.setOnClickListener(this);
        frame24.setOnClickListener(this);
        frame25.setOnClickListener(this);
        frame26.setOnClickListener(this);







    }

    @Override
    public void onClick(View v) {
        // Each case pairs view frameN with drawable frameN; for example, tapping frame7 sets image
        // to R.drawable.frame7. A view id not listed leaves image unchanged but still navigates
        // below. Adding a frame needs a field, a findViewById, a listener and a case here.
        switch (v.getId())
        {

            case R.id.frame1:
                image=R.drawable.frame1;
                break;
            case R.id.frame2:
                image=R.drawable.frame2;
                break;
            case R.id.frame3:
                image=R.drawable.frame3;
                break;
            case R.id.frame4:
                image=R.drawable.frame4;
                break;
            case R.id.frame5:
                image=R.drawable.frame5;
                break;
            case R.id.frame6:
                image=R.drawable.frame6;
                break;
            case R.id.frame7:
                image=R.drawable.frame7;
                break;
            case R.id.frame8:
                image=R.drawable.frame8;
                break;
            case R.id.frame9:
                image=R.drawable.frame9;
                break;
            case R.id.frame10:
                image=R.drawable.frame10;
                break;
            case R.id.frame11:
                image=R.drawable.frame11;
                break;
            case R.id.frame12:
                image=R.drawable.frame12;
                break;
            case R.id.frame13:
                image=R.drawable.frame13;
                break;
            case R.id.frame14:
                image=R.drawable.frame14;
                break;
            case R.id.frame15:
                image=R.drawable.frame15;
                break;
            case R.id.frame16:
                image=R.drawable.frame16;
                break;
            case R.id.frame17:
                image=R.drawable.frame17;
                break;
            case R.id.frame18:
                image=R.drawable.frame18;
                break;
            case R.id.frame19:
                image=R.drawable.frame19;
                break;
            case R.id.frame20:
                image=R.drawable.frame20;
                break;
            case R.id.frame21:
                image=R.drawable.frame21;
                break;
            case R.id.frame22:
                image=R.drawable.frame22;
                break;
            case R.id.frame23:
                image=R.drawable.frame23;
                break;
            case R.id.frame24:
                image=R.drawable.frame24;
                break;
            case R.id.frame25:
                image=R.drawable.frame25;
                break;
            case R.id.frame26:
                image=R.drawable.frame26;
                break;

        }

        IMG_ID= v.getId();

        // showAds is true and showFinalAd false, so Global.goTo shows the first loaded
        // interstitial and starts this Intent when that ad is dismissed, or starts it at once if
        // none is loaded.
        Intent i = new Intent(FramesActivity.this,SelectedImageActivity.class);
        ((Global) getApplication()).goTo(this,i.putExtra("pos",IMG_ID),true,false);


    }
}
