/*
 * Drives the app through Robolectric and checks its ad and navigation behaviour against what the
 * ad classes log. Before each test a fresh frames screen is built from the launcher intent.
 * Results are read from three places: the static FramesActivity.image field, the next started
 * activity that Robolectric's shadow records, and the log lines tagged FacebookAds or AdMob.
 * loaded() encodes the four cached interstitials as a four-character string, and unload() swaps
 * one of them out so a test controls which ads goTo finds ready.
 */
package com.zalrovik.gogglephotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The jobs of ../shared/jobs.md, through the app as Robolectric starts it, with the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private Global app;
    private Activity frames;
    private Intent target;

    @Before
    public void start() {
        // The cast fails with ClassCastException unless the manifest's application class is
        // Global.
        app = (Global) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(FramesActivity.class.getName(), launch.getComponent().getClassName());
        // Set before the activity is created, so the check against imagew_1 at startup proves that
        // creation overwrites it.
        FramesActivity.image = R.drawable.frame3;
        frames = Robolectric.buildActivity(FramesActivity.class, launch).setup().get();
        target = new Intent(frames, SelectedImageActivity.class);
    }

    @Test
    public void startLoadsTheAdsAndShowsTheFramesScreen() {
        assertEquals(Color.RED, app.getColor());
        // All four cached interstitials are already loaded once setup() has finished.
        assertEquals("1111", loaded());
        assertTrue(log().contains("FacebookAds child-directed true"));
        for (String line : log()) {
            // Lines from other tags pass; every AdMob line must carry the G rating extra.
            assertTrue(line, !line.startsWith("AdMob") || line.contains("{max_ad_content_rating=G}"));
        }
        // The banner only gets a background once its loadAd has run.
        assertNotNull(frames.findViewById(R.id.adView).getBackground());
        assertEquals(R.drawable.imagew_1, FramesActivity.image);
        for (int i = 1; i <= 26; i++) {
            ImageView frame = frames.findViewById(id("frame" + i, "id"));
            assertEquals(id("frame" + i, "drawable"), shadowOf(frame.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tapOnAFrameRecordsItAndOpensTheSelectedScreenAfterAnAd() {
        for (int i = 1; i <= 26; i++) {
            frames.findViewById(id("frame" + i, "id")).performClick();
            // The static field is what SelectedImageActivity reads, so each tap must update it.
            assertEquals(id("frame" + i, "drawable"), FramesActivity.image);
            Intent started = shadowOf(frames).getNextStartedActivity();
            assertEquals(SelectedImageActivity.class.getName(), started.getComponent().getClassName());
            // The "pos" extra carries the tapped view's resource id, not the index i.
            assertEquals(id("frame" + i, "id"), started.getIntExtra("pos", 0));
            // Logs accumulate within a test, so after the third tap there are three shown lines:
            // one ad per tap.
            assertEquals(i, shown().size());
        }
    }

    @Test
    public void selectedScreenShowsTheChosenFrame() {
        FramesActivity.image = R.drawable.frame5;
        Activity selected = Robolectric.buildActivity(SelectedImageActivity.class).setup().get();
        ImageView image = selected.findViewById(R.id.selected_image);
        assertEquals(R.drawable.frame5, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void goToShowsTheFirstLoadedAdInOrderElseStartsAtOnce() {
        // With the third argument false, goTo starts the activity at once whatever the fourth is,
        // and no cached ad is used, since loaded() stays "1111".
        app.goTo(frames, target, false, false);
        assertNotNull(shadowOf(frames).getNextStartedActivity());
        app.goTo(frames, target, false, true);
        assertNotNull(shadowOf(frames).getNextStartedActivity());
        assertEquals("1111", loaded());
        // Fresh instances loaded without listeners, so showing one fires no callback into the app.
        for (int k = 0; k < 4; k++) {
            unload(k);
        }
        app.fb_inter.loadAd();
        app.fb_inter_reserved.loadAd();
        app.admob_inter.loadAd(app.request);
        app.admob_inter_reserved.loadAd(app.request);
        // Each goTo uses exactly the first loaded ad in the order fb, fb reserve, admob, admob
        // reserve, and starts no activity.
        for (String expected : new String[] {"0111", "0011", "0001", "0000"}) {
            app.goTo(frames, target, true, false);
            assertEquals(expected, loaded());
            assertNull(shadowOf(frames).getNextStartedActivity());
        }
        // With nothing loaded, goTo navigates directly.
        app.goTo(frames, target, true, false);
        assertNotNull(shadowOf(frames).getNextStartedActivity());
    }

    @Test
    public void loadOnlyShowsAnAdAndTheNextGoToNavigatesAgain() {
        app.goTo(frames, target, false, false);
        // Drains the pending intent so the null checks below see only new starts.
        shadowOf(frames).getNextStartedActivity();
        app.load_only();
        // The earlier goTo showed no ad, so this single line comes from load_only alone.
        assertEquals(1, shown().size());
        assertNull(shadowOf(frames).getNextStartedActivity());
        app.goTo(frames, target, true, false);
        assertNotNull(shadowOf(frames).getNextStartedActivity());
        for (int k = 1; k < 4; k++) {
            unload(k - 1);
            app.load_only();
            // The count runs 3, 4, 5: one line from load_only, one from the goTo at 129, then one
            // per round.
            assertEquals(k + 2, shown().size());
            assertNull(shadowOf(frames).getNextStartedActivity());
        }
    }

    @Test
    public void renewedPrimaryAdsNavigateEvenAfterLoadOnly() {
        app.goTo(frames, target, false, false);
        shadowOf(frames).getNextStartedActivity();
        app.load_fb("renewed");
        app.load_only();
        // The renewed ad is the one shown, and this time load_only does navigate.
        assertEquals("FacebookAds shown renewed", shown().get(0));
        assertNotNull(shadowOf(frames).getNextStartedActivity());
        unload(0);
        unload(1);
        app.load_admob();
        app.load_only();
        assertTrue(shown().get(1).startsWith("AdMob"));
        assertNotNull(shadowOf(frames).getNextStartedActivity());
    }

    @Test
    public void finalAdShowsAFreshFacebookAdAndStaysPut() {
        app.goTo(frames, target, false, false);
        shadowOf(frames).getNextStartedActivity();
        app.final_Ad_load();
        assertEquals("FacebookAds shown " + app.FB_INTER_ID, shown().get(0));
        // Still "1111", so the final ad is a new instance and no cached one is used up.
        assertEquals("1111", loaded());
        assertNull(shadowOf(frames).getNextStartedActivity());
    }

    private int id(String name, String type) {
        // Returns 0 for a name that has no resource.
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }

    /** Which of the four cached ads are loaded, in goTo's order. */
    private String loaded() {
        return (app.fb_inter.isAdLoaded() ? "1" : "0") + (app.fb_inter_reserved.isAdLoaded() ? "1" : "0")
                + (app.admob_inter.isLoaded() ? "1" : "0") + (app.admob_inter_reserved.isLoaded() ? "1" : "0");
    }

    /** Puts a stand-in that is not loaded, and has no listener, in the place of the k-th cached ad. */
    private void unload(int k) {
        // Any k other than 0, 1 or 2 replaces the AdMob reserve ad.
        if (k == 0) {
            app.fb_inter = new com.facebook.ads.InterstitialAd(app, "fb");
        } else if (k == 1) {
            app.fb_inter_reserved = new com.facebook.ads.InterstitialAd(app, "fb reserve");
        } else if (k == 2) {
            app.admob_inter = new InterstitialAd(app);
        } else {
            app.admob_inter_reserved = new InterstitialAd(app);
        }
    }

    private static List<String> log() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Tag, a space, then the message: the prefix checks and the shown() pattern rely on
            // this format.
            lines.add(item.tag + " " + item.msg);
        }
        return lines;
    }

    private static List<String> shown() {
        List<String> lines = log();
        // Keeps the lines in log order, so get(0) is the first ad shown in the test.
        lines.removeIf(line -> !line.matches("(FacebookAds|AdMob) shown .*"));
        return lines;
    }
}
