/*
 * Robolectric tests that drive the app through its screens: the bundled data, the make list in
 * phone and tablet layouts, the detail table, up navigation, the ad button and the rating prompt.
 * The helpers start activities through their full lifecycle and idle the main looper after each
 * tap, so posted work such as showing a dialog runs before the asserts. Both
 * RouterListActivity.selectCount and ShadowActivityClient.upIntent are static, so they would
 * otherwise carry values from one test into the next.
 */
package com.example.routerwifipassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import us.fendarel.wifi.password.listing.R;

/**
 * The ActivityClient shadow applies to every test in the class, not only to the up test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RouterAppTest.ShadowActivityClient.class)
public class RouterAppTest {

    /** Records the intent of Activity.navigateUpTo, which Robolectric otherwise drops. */
    @Implements(className = "android.app.ActivityClient", isInAndroidSdk = false)
    public static class ShadowActivityClient {
        /**
         * Only upSendsTheListIntent reads this field, and it holds the last intent from any
         * earlier test.
         */
        static Intent upIntent;

        @Implementation
        protected boolean navigateUpTo(IBinder token, Intent destIntent, String resolvedType,
                int resultCode, Intent resultData) {
            upIntent = destIntent;
            // Reports success and starts no activity, so the test only checks which intent was
            // sent.
            return true;
        }
    }

    @Before
    public void resetCount() {
        RouterListActivity.selectCount = 0;
    }

    private static RouterListActivity startList() {
        // setup() runs create, start, resume and the later lifecycle steps, so the fragment's list
        // is already filled.
        return Robolectric.buildActivity(RouterListActivity.class).setup().get();
    }

    private static ListView listOf(RouterListActivity activity) {
        return ((RouterListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.router_list)).getListView();
    }

    private static void tap(ListView list, int position) {
        // The view is null and the id equals the position; the fragment reads only the position.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RouterDetailActivity startDetail(String make) {
        Intent intent = new Intent().putExtra(RouterDetailFragment.ARG_ITEM_ID, make);
        return Robolectric.buildActivity(RouterDetailActivity.class, intent).setup().get();
    }

    private static String cell(TableLayout table, int row, int column) {
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    @Test
    public void dataLoadDropsMakesUnderThreeModelsAndKeepsAllModels() {
        // The data is read from the application singleton, already loaded when Robolectric created
        // the app.
        HashMap<String, RouterMake> routers = RouterApplication.getInstance().getRouters();
        assertEquals(new HashSet<String>(Arrays.asList("Linksys", "Netgear", "TP-Link")), routers.keySet());
        // Only the kept makes are checked: Linksys has three models and Netgear four.
        assertEquals(3, routers.get("Linksys").routers.size());
        assertEquals(4, routers.get("Netgear").routers.size());
        RouterMake.RouterInfo first = routers.get("Netgear").routers.get(0);
        assertEquals(Arrays.asList("Netgear", "R6400", "http", "admin", "password"),
                Arrays.asList(first.make, first.name, first.protocol, first.user, first.pass));
    }

    @Test
    public void listShowsMakesInOrderUnderTheIcon() {
        RouterListActivity activity = startList();
        ListView list = listOf(activity);
        assertEquals(3, list.getCount());
        // The order comes from sorting the map keys, not from the order in the data.
        assertEquals(Arrays.asList("Linksys", "Netgear", "TP-Link"),
                Arrays.asList(list.getItemAtPosition(0), list.getItemAtPosition(1), list.getItemAtPosition(2)));
        // Tests only that the DISPLAY_SHOW_HOME bit is set among the display options.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_HOME) != 0);
    }

    @Test
    public void phoneSelectionOpensDetailWithOneRowPerModel() {
        RouterListActivity activity = startList();
        // Position 1 is Netgear in the sorted list of Linksys, Netgear and TP-Link.
        tap(listOf(activity), 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RouterDetailActivity.class.getName(), intent.getComponent().getClassName());

        // The detail activity is built from the started intent, so its make extra is passed on as
        // the list sent it.
        RouterDetailActivity detail = Robolectric.buildActivity(RouterDetailActivity.class, intent).setup().get();
        assertEquals("Netgear", detail.getTitle().toString());
        TableLayout table = (TableLayout) detail.findViewById(R.id.router_detail_tableS);
        // Five rows are a header row plus one row for each of Netgear's four models.
        assertEquals(5, table.getChildCount());
        assertEquals("Model", cell(table, 0, 0));
        assertEquals("R6400", cell(table, 1, 0));
        // Row 3 is the third model; its columns are model name, user and password.
        assertEquals("Nighthawk R7", cell(table, 3, 0));
        assertEquals("admin", cell(table, 3, 1));
        assertEquals("password", cell(table, 3, 2));
    }

    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp-land")
    public void tabletSelectionFillsTheDetailPane() {
        RouterListActivity activity = startList();
        ListView list = listOf(activity);
        tap(list, 2);
        // In two-pane mode a selection fills the pane instead of starting an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Fragment detail = activity.getSupportFragmentManager().findFragmentById(R.id.router_detail_container);
        TableLayout table = detail.getView().findViewById(R.id.router_detail_tableS);
        // Position 2 is TP-Link, whose first model sits in row 1, below the header.
        assertEquals("TL-WR841N", cell(table, 1, 0));
        // A checked position shows that single-choice mode was switched on for the tablet layout.
        assertEquals(2, list.getCheckedItemPosition());
    }

    @Test
    public void upSendsTheListIntent() {
        RouterDetailActivity detail = startDetail("Linksys");
        // android.R.id.home is the id of the up button in the action bar.
        assertTrue(detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(RouterListActivity.class.getName(), ShadowActivityClient.upIntent.getComponent().getClassName());
    }

    @Test
    public void detailButtonAsksForAnInterstitial() {
        RouterDetailActivity detail = startDetail("Linksys");
        detail.findViewById(R.id.button1).performClick();
        // The stub MobileCore logs exactly once under this tag for each interstitial request.
        assertEquals(1, ShadowLog.getLogsForTag("MobileCore").size());
    }

    @Test
    public void ratingPromptOnSecondSelectionUntilRated() {
        RouterListActivity activity = startList();
        ListView list = listOf(activity);
        // The first selection must not prompt; the dialog appears only on the second.
        tap(list, 0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        tap(list, 0);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());

        // The negative button stores a count of 1 under rate_cntaa and keeps the prompt enabled.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("rate_cntaa", 0));
        assertTrue(Rater.rateDialogShowed(activity));

        // After rating, the market intent is sent and rateDialogShowed turns false, so no more
        // prompts appear.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=us.fendarel.wifi.password.listing"), market.getData());
        assertFalse(Rater.rateDialogShowed(activity));
    }

    @Test
    public void rateWithoutAStoreAppKeepsRunningAndStopsPrompts() {
        RouterListActivity activity = startList();
        // With this setting, starting an intent that no activity can handle throws, as on a device
        // with no store app.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(Rater.rateDialogShowed(activity));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The prompt is turned off even though the store intent could not be started.
        assertFalse(Rater.rateDialogShowed(activity));
    }

    @Test
    public void backFinishesTheList() {
        RouterListActivity activity = startList();
        // Back on the list screen finishes the activity instead of going to another screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
