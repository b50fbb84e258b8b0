/*
 * Robolectric tests of the remote screen, reached as a user reaches it: launcher, brand list, then
 * a tap on the first brand. They cover the remote's own interstitial request, the 16 to 32
 * temperature range, the power toggle, the settings and swing buttons, the three-button exit
 * dialog, and back popping a fragment before asking to exit. setUp resets MainActivity's static ad
 * state before each test, as in the other tests.
 */
package com.Quavotia.AcRemote.myapp;

import static com.Quavotia.AcRemote.myapp.LaunchTest.follow;
import static com.Quavotia.AcRemote.myapp.LaunchTest.openList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoteTest {

    @Before
    public void setUp() {
        LaunchTest.resetAds();
    }

    /** The remote as a user reaches it: launcher, brand list, a tapped brand. */
    private static First_activity openRemote() throws Exception {
        Aclist_Activity list = openList();
        // The tap on row 0 ("Daikin") is what makes the list start the remote, and follow then
        // starts it.
        shadowOf(list.listView).performItemClick(0);
        return (First_activity) follow(list);
    }

    private static String temperature(First_activity remote) {
        return ((TextView) remote.findViewById(R.id.temp)).getText().toString();
    }

    /** Opens the exit dialog with the on-screen back button and presses one of its buttons. */
    private static AlertDialog pressInExitDialog(First_activity remote, int button) {
        // The on-screen back view opens the same dialog as the system back key.
        remote.findViewById(R.id.back).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Idling the main looper runs work posted by the button click before the caller checks the
        // dialog or the started activity.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void theRemoteRequestsItsOwnInterstitial() throws Exception {
        MainActivity.adNetwork = "admob";
        Aclist_Activity list = openList();
        // The list's interstitial is kept so the check below can show that starting the remote
        // replaces the static field with another instance.
        com.google.android.gms.ads.InterstitialAd fromList = MainActivity.admobInterstitial;
        shadowOf(list.listView).performItemClick(0);
        follow(list);
        assertNotSame(fromList, MainActivity.admobInterstitial);
    }

    @Test
    public void temperatureStepsByOneWithin16And32() throws Exception {
        First_activity remote = openRemote();
        // The temperature starts at 16, and minus at 16 leaves it there. Twenty presses of plus
        // from 16 would reach 36 without a cap, so "32" shows the upper bound. One minus then
        // gives 31.
        assertEquals("16", temperature(remote));
        remote.findViewById(R.id.minus).performClick();
        assertEquals("16", temperature(remote));
        for (int i = 0; i < 20; i++) {
            remote.findViewById(R.id.plus).performClick();
        }
        assertEquals("32", temperature(remote));
        remote.findViewById(R.id.minus).performClick();
        assertEquals("31", temperature(remote));
    }

    @Test
    public void powerHidesTheControlsAndBringsThemBack() throws Exception {
        First_activity remote = openRemote();
        View content = remote.findViewById(R.id.ll);
        View offLabel = remote.findViewById(R.id.tvoff);
        assertEquals(View.GONE, offLabel.getVisibility());

        remote.findViewById(R.id.power).performClick();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, offLabel.getVisibility());
        // The toasts read "OFF" and then "On", and the assertions compare the exact case.
        assertEquals("OFF", ShadowToast.getTextOfLatestToast());

        remote.findViewById(R.id.power).performClick();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, offLabel.getVisibility());
        assertEquals("On", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsAndSwingOpenTheSettingsScreen() throws Exception {
        First_activity remote = openRemote();
        // Both buttons must start Setting_activity with no flags, unlike the list's new-task
        // start. peek leaves the intent in place so that follow can still start it.
        for (int id : new int[] {R.id.setting, R.id.swing}) {
            remote.findViewById(id).performClick();
            Intent next = shadowOf(remote).peekNextStartedActivity();
            assertEquals(0, next.getFlags());
            assertTrue(follow(remote) instanceof Setting_activity);
        }
    }

    @Test
    public void settingsShowsALoadedInterstitial() throws Exception {
        // Only the Facebook fill is set, which is enough because setUp leaves adNetwork as
        // "facebook".
        com.facebook.ads.InterstitialAd.fill = true;
        First_activity remote = openRemote();
        remote.findViewById(R.id.setting).performClick();
        assertEquals(1, MainActivity.facebookInterstitial.shown);
        assertTrue(follow(remote) instanceof Setting_activity);
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        First_activity remote = openRemote();
        // Calling onBackPressed directly must show a dialog whose message is the exit_app string.
        remote.onBackPressed();
        assertEquals(remote.getString(R.string.exit_app),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // The positive button closes the dialog but keeps the remote open.
        assertFalse(pressInExitDialog(remote, AlertDialog.BUTTON_POSITIVE).isShowing());
        assertFalse(remote.isFinishing());

        // The neutral button opens the app's store page through an ACTION_VIEW intent built from
        // its package name.
        pressInExitDialog(remote, AlertDialog.BUTTON_NEUTRAL);
        Intent market = shadowOf(remote).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.Quavotia.AcRemote.myapp", market.getDataString());

        // Without an app store nothing handles the market link; the app stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        pressInExitDialog(remote, AlertDialog.BUTTON_NEUTRAL);
        assertFalse(remote.isFinishing());

        // Only the negative button finishes the remote.
        pressInExitDialog(remote, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(remote.isFinishing());
    }

    @Test
    public void backPopsAFragmentBeforeAsking() throws Exception {
        First_activity remote = openRemote();
        // Adding a back stack entry gives back something to pop. executePendingTransactions
        // applies the commit at once.
        remote.getFragmentManager().beginTransaction().add(new Fragment(), "f").addToBackStack(null).commit();
        remote.getFragmentManager().executePendingTransactions();

        remote.onBackPressed();
        remote.getFragmentManager().executePendingTransactions();
        // Back pops the entry, so the count drops to 0 and no exit dialog is ever created.
        assertEquals(0, remote.getFragmentManager().getBackStackEntryCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
