package com.Quavotia.AcRemote.myapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the launcher does and follows it to the brand list, printing the rows that
 * list shows. The other tests start the app through the same steps.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Puts back the ad state that MainActivity holds for the whole process. */
    static void resetAds() {
        MainActivity.adNetwork = "facebook";
        MainActivity.facebookInterstitial = null;
        MainActivity.admobInterstitial = null;
        MainActivity.interstitialLoaded = false;
        com.facebook.ads.InterstitialAd.fill = false;
        com.google.android.gms.ads.InterstitialAd.fill = false;
    }

    /** The launcher's intent, resolved through the manifest, started on the activity it names. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(context, info.activityInfo.name);
        return start(main);
    }

    /** Starts the activity that the given one started last. */
    static Activity follow(Activity from) throws Exception {
        return start(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Aclist_Activity openList() throws Exception {
        return (Aclist_Activity) follow(launch());
    }

    /** The texts of the rows that the list view lays out. */
    static List<String> rows(ListView listView) {
        shadowOf(listView).populateItems();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < listView.getChildCount(); i++) {
            rows.add(((TextView) listView.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Before
    public void setUp() {
        resetAds();
    }

    @Test
    public void launcherOpensTheBrandList() throws Exception {
        Activity launcher = launch();
        assertTrue(launcher instanceof MainActivity);
        assertTrue(launcher.isFinishing());

        Activity list = follow(launcher);
        assertTrue(list instanceof Aclist_Activity);
        List<String> rows = rows(list.findViewById(R.id.lv));
        System.out.println("Brand list (" + rows.size() + " rows):");
        for (String row : rows) {
            System.out.println("  " + row);
        }
        assertEquals(23, rows.size());
    }
}
