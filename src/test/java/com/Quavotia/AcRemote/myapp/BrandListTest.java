/*
 * Robolectric tests of the brand list screen, each reached as the launcher reaches it through
 * LaunchTest.openList. They check that the rows match BRANDS in order, how search narrows them,
 * what a tap logs and starts, the toolbar's navigation button, and which banner and interstitial
 * each ad network setting produces. MainActivity's ad fields are static, so setUp puts them back
 * before every test.
 */
package com.Quavotia.AcRemote.myapp;

import static com.Quavotia.AcRemote.myapp.LaunchTest.openList;
import static com.Quavotia.AcRemote.myapp.LaunchTest.rows;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrandListTest {

    /**
     * The expected rows, in order. The same 23 names must appear both in BrandSender's log and in
     * the list.
     */
    private static final List<String> BRANDS = asList("Daikin", "Videocon", "Blue Star", "BPL",
            "Hitachi", "Carrier", "Citizen", "Voltas", "Sansui", "Toshiba", "Sharp", "Sony",
            "Samsung", "Philips", "Electrolux", "Onida", "Panasonic", "Whirlpool", "Misubishi",
            "LG", "O General", "Haier", "BenQ");

    @Before
    public void setUp() {
        // MainActivity's ad fields and the fill switches outlive a single test. Without this
        // reset, an earlier test's "admob" network or fill = true would change what this test
        // sees.
        LaunchTest.resetAds();
    }

    /**
     * Messages logged under the tag, in the order they were logged, so comparing the result with a
     * list also checks order and repeats.
     */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void showsEveryBrandInOrderAfterSendingIt() throws Exception {
        Aclist_Activity list = openList();
        assertEquals(BRANDS, logged(BrandSender.TAG));
        assertEquals(BRANDS, rows(list.listView));
    }

    @Test
    public void searchKeepsBrandsHoldingTheQueryInAnyCase() throws Exception {
        Aclist_Activity list = openList();
        SearchView search = list.findViewById(R.id.search);

        // The match ignores case. Lowercased, "sansui" and "samsung" contain "sa", but "blue star"
        // does not, because its s is followed by t.
        search.setQuery("sA", false);
        assertEquals(asList("Sansui", "Samsung"), rows(list.listView));

        // The same text again fires no text change, so only the submit filter runs.
        list.listView.setAdapter(null);
        // The adapter was just cleared, so rows can only come back if the submit path sets a
        // filtered adapter itself.
        search.setQuery("sA", true);
        assertEquals(asList("Sansui", "Samsung"), rows(list.listView));

        // An empty query brings back all 23 rows rather than showing none.
        search.setQuery("", false);
        assertEquals(BRANDS, rows(list.listView));

        search.setQuery("xyz", false);
        assertEquals(0, rows(list.listView).size());
    }

    @Test
    public void tappingABrandLogsAndOpensTheRemoteInANewTask() throws Exception {
        Aclist_Activity list = openList();
        // Position 4 is "Hitachi". The log must hold "07" exactly once, and the flags must equal
        // exactly NEW_TASK | CLEAR_TASK.
        shadowOf(list.listView).performItemClick(4);

        assertEquals(asList("07"), logged(EventLogger.TAG));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(First_activity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void tappingABrandShowsALoadedInterstitialOfEitherNetwork() throws Exception {
        // With fill set, each network's interstitial reports loaded as soon as it is requested.
        // The tap therefore finds a loaded ad, shows it once, and still starts the remote.
        com.facebook.ads.InterstitialAd.fill = true;
        com.google.android.gms.ads.InterstitialAd.fill = true;

        Aclist_Activity list = openList();
        shadowOf(list.listView).performItemClick(0);
        assertEquals(1, MainActivity.facebookInterstitial.shown);
        assertEquals(First_activity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // The network is switched before a new list is opened, so that list requests an admob
        // interstitial instead.
        MainActivity.adNetwork = "admob";
        list = openList();
        shadowOf(list.listView).performItemClick(0);
        assertEquals(1, MainActivity.admobInterstitial.shown);
        assertEquals(First_activity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toolbarNavigationFinishesTheList() throws Exception {
        Aclist_Activity list = openList();
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        // The navigation button is the toolbar child that is an ImageButton, so every such child
        // is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(list.isFinishing());
    }

    @Test
    public void eitherNetworkPutsABannerAndRequestsAnInterstitial() throws Exception {
        // The banner is the container's first child. The ad views measure to zero here.
        ViewGroup banner = openList().findViewById(R.id.adMobView11);
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(MainActivity.facebookInterstitial != null);

        MainActivity.adNetwork = "admob";
        banner = openList().findViewById(R.id.adMobView11);
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(MainActivity.admobInterstitial != null);
    }

    @Test
    public void anotherNetworkOrNoConnectionLoadsNoAd() throws Exception {
        // Any value other than "facebook" or "admob" adds no banner at all.
        MainActivity.adNetwork = "none";
        assertEquals(0, ((ViewGroup) openList().findViewById(R.id.adMobView11)).getChildCount());

        MainActivity.adNetwork = "facebook";
        ShadowConnectivityManager network = shadowOf((ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        // With both mobile and Wi-Fi info cleared, the device has no connection. The null checks
        // below are meaningful only because setUp cleared both interstitials first.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        assertEquals(0, ((ViewGroup) openList().findViewById(R.id.adMobView11)).getChildCount());
        assertNull(MainActivity.facebookInterstitial);
        assertNull(MainActivity.admobInterstitial);
    }
}
