package com.zalrovik.gogglephotoframes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: does the host's part as Android would. Robolectric creates the manifest's
 * application; this launches the launcher activity, taps the view named by -Dtap if given, follows
 * the activity that gets started, and prints the screen and the ad stand-ins' log. Its name matches
 * none of surefire's test patterns, so only the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // Starts from the manifest's launcher activity, as the launcher would.
        Activity activity = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // An empty value means no tap: the launch screen is printed as is.
        String tap = System.getProperty("tap", "");
        if (!tap.isEmpty()) {
            System.out.println("tap: " + tap);
            // The tap property is the name of an id resource, such as frame3.
            activity.findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName())).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Null when the tap started nothing, so the same screen is printed.
            if (next != null) {
                activity = launch(next);
            }
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("FacebookAds") || item.tag.equals("AdMob")) {
                System.out.println("log " + item.tag + ": " + item.msg);
            }
        }
        System.out.println("on screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    private static Activity launch(Intent intent) throws Exception {
        // asSubclass throws if the started component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, so the views exist before any lookup.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Walks the view tree depth first and prints only image views with their drawable names.
     */
    private static void print(View view) {
        if (view instanceof ImageView) {
            int drawable = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId())
                    + " shows drawable " + view.getResources().getResourceEntryName(drawable));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
