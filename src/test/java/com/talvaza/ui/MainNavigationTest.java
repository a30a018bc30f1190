/*
 * Exercises MainActivity's drawer, the toolbar navigation icon, back handling and the battery
 * optimisation prompt. Before each test, the prompt's static shown flag is cleared and the API URL
 * property points at a local port, with the cached ApiClient dropped. After each test, the
 * property and the client are cleared again, so later tests do not inherit them.
 */
package com.talvaza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvaza.R;
import com.talvaza.ui.applications.ApplicationsFragment;
import com.talvaza.ui.base.AppBaseFragment;
import com.talvaza.ui.infofragments.AboutUsFragment;
import com.talvaza.ui.infofragments.PrivacyPolicyFragment;
import com.talvaza.ui.main.MainActivity;
import com.talvaza.ui.main.MainFragment;
import com.talvaza.ui.waypoints.WaypointsFragment;

import java.util.Collections;

import vpn.api.ApiClient;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest {
    private final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(null);

    @Before
    public void reset() {
        analytics.eventNames.clear();
        analytics.eventParams.clear();
        MainActivity.batteryPromptShown = false;
        // A request to this address fails, which the waypoints page reports as the API error toast
        // awaited below.
        System.setProperty("vpn.api.url", "http://127.0.0.1:9/");
        ApiClient.sApiClient = null;
    }

    @After
    public void clearApi() {
        System.clearProperty("vpn.api.url");
        ApiClient.sApiClient = null;
    }

    private static Object page(MainActivity main) {
        List<?> fragments = main.g().c();
        // The page shown is taken as the last fragment in main.g().c().
        return fragments.get(fragments.size() - 1);
    }

    /** Taps the current page's toolbar navigation icon. */
    private static void tapNavigationIcon(MainActivity main) {
        ViewGroup toolbar = ((AppBaseFragment) page(main)).mToolbar;
        // Idles first so pending UI work runs, then clicks every ImageButton child, the navigation
        // icon among them.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void drawerItemsShowTheirPagesAndBackReturnsToLastMainPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The app starts on MainFragment; tapping the selected waypoint opens the waypoints page,
        // titled and checked in the drawer.
        assertTrue(page(main) instanceof MainFragment);
        main.findViewById(R.id.layout_selected_waypoint).performClick();
        assertTrue(page(main) instanceof WaypointsFragment);
        assertEquals("Waypoints", main.getTitle().toString());
        assertTrue(main.mNavigationView.getMenu().findItem(R.id.nav_item_waypoints).isChecked());
        AppsScreenTest.await(() -> "API error".equals(ShadowToast.getTextOfLatestToast()));
        View drawer = main.mNavigationView;
        ViewGroup rows = (ViewGroup) main.mNavigationView.getChildAt(0);
        Class<?>[] pages = {MainFragment.class, ApplicationsFragment.class, WaypointsFragment.class,
                PrivacyPolicyFragment.class, AboutUsFragment.class};
        String[] titles = {"Home", "Apps", "Waypoints", "Privacy policy", "About us"};
        // Visits each of the five pages once, in the order Waypoints, Home, Privacy policy, Apps,
        // About us; row i of the drawer matches menu item i and pages[i].
        int[] order = {2, 0, 3, 1, 4};
        for (int i : order) {
            // Each round checks that the drawer is hidden, opens it through the navigation icon,
            // picks row i and expects the drawer hidden again.
            assertEquals(View.GONE, drawer.getVisibility());
            tapNavigationIcon(main);
            assertEquals(View.VISIBLE, drawer.getVisibility());

            rows.getChildAt(i).performClick();

            assertEquals(pages[i], page(main).getClass());
            assertEquals(titles[i], main.getTitle().toString());
            assertTrue(main.mNavigationView.getMenu().getItem(i).isChecked());
            assertEquals(View.GONE, drawer.getVisibility());
            // WaypointsFragment's servers request is never disposed: an answer after the page is
            // left reaches showApiError with mProgressBar unbound (NPE). Let it answer first.
            for (int w = 0; w < 500 && i == 2 && !"API error".equals(ShadowToast.getTextOfLatestToast()); w++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }

        // From About us, one back returns to Apps, the page before it, and a second back finishes
        // the activity instead of going through the earlier pages.
        main.onBackPressed();
        assertTrue(page(main) instanceof ApplicationsFragment);
        assertEquals("Apps", main.getTitle().toString());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void batteryPromptShowsOncePerProcessAndOkRequestsExemption() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A freshly set up MainActivity shows the Warning! prompt at once.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Warning!", shadowOf(prompt).getTitle().toString());

        // OK logs the approval event and starts the settings request for ignoring battery
        // optimisation with request code 234.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("approve_removing_app_from_battery_saver"), analytics.eventNames);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(234, request.requestCode);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.intent.getAction());
        // Answering with RESULT_OK stores KEY_ASKED_REMOVE_BATTERY_OPTIMIZATION in the vpn_pref
        // preferences.
        shadowOf(main).receiveResult(request.intent, android.app.Activity.RESULT_OK, null);
        assertTrue(main.getSharedPreferences("vpn_pref", Context.MODE_PRIVATE).getBoolean("KEY_ASKED_REMOVE_BATTERY_OPTIMIZATION", false));

        // A second activity, paused and resumed, raises no new dialog because the shown flag lasts
        // for the process; the latest dialog is still the first one.
        Robolectric.buildActivity(MainActivity.class).setup().pause().resume();
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void batteryPromptNotShownWhenExempt() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        // Marks this package as exempt through the PowerManager shadow, so setup must show no
        // dialog at all.
        shadowOf(power).setIgnoringBatteryOptimizations(app.getPackageName(), true);

        Robolectric.buildActivity(MainActivity.class).setup();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
