/*
 * Robolectric tests of MainActivity's connect button. start optionally stores a Germany waypoint,
 * builds the activity and waits for the selected-waypoint label; tap clicks and runs pending
 * main-thread work. The main test follows a connect and a disconnect through the button, the
 * status text, the stored profile and the logged stop event. The other two tests check the
 * refusals when offline and when no waypoint exists.
 */
package com.talvaza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import app.model.AppEntry;
import app.model.LocationInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvaza.GoodVpnApp;
import com.talvaza.R;
import com.talvaza.ui.main.MainActivity;
import core.vpn.repository.AppRepository;
import g.a.a.f_2;
import g.a.a.h.t;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VpnConnectTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void setUp() {
        // The flag is static and is set before each activity is built.
        MainActivity.batteryPromptShown = true;
    }

    private void start(boolean withWaypoint) throws InterruptedException {
        if (withWaypoint) {
            LocationInfo waypoint = new LocationInfo();
            waypoint.country = "Germany";
            waypoint.configFile = "https://storage.example/profiles/de.ovpn";
            new AppRepository(app).upsert(waypoint);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The label may be filled after setup returns, so reads wait until it is non-empty.
        AppsScreenTest.await(() -> !text(R.id.text_country_selected_waypoint).isEmpty());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap() {
        activity.findViewById(R.id.button_connect_vpn).performClick();
        // Idle runs the work that the click posted to the main looper before the test reads any
        // view.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapConnectsWithTheSwitchedOffAppsExcludedAndSecondTapDisconnects() throws Exception {
        PackageInfo mail = new PackageInfo();
        mail.packageName = "org.example.mail";
        // installPackage makes the mail package known; the entry is then stored with only its
        // package and name set.
        shadowOf(app.getPackageManager()).installPackage(mail);
        AppEntry off = new AppEntry();
        off.packageName = "org.example.mail";
        off.appName = "Mail";
        new AppRepository(app).insertAll(Collections.singletonList(off));
        start(true);
        assertEquals("Germany", text(R.id.text_country_selected_waypoint));

        tap();
        Button button = activity.findViewById(R.id.button_connect_vpn);
        // Straight after the tap, and before the connection is up, the button shows the starting
        // label and is disabled.
        assertEquals(app.getString(R.string.button_label_starting), button.getText().toString());
        assertFalse(button.isEnabled());
        String connected = app.getString(R.string.text_connection_status_connected);
        AppsScreenTest.await(() -> connected.equals(text(R.id.text_connection_status)));
        assertEquals("CONNECTED", activity.getSelectedServer());
        AppsScreenTest.await(() -> GoodVpnApp.connectionTimeReceiver.connectionTime > 0);
        long upSince = GoodVpnApp.connectionTimeReceiver.connectionTime;
        // The first profile from t.d(app).a() must have a0 set, must list the mail package in Z,
        // and must have a file named after its uuid plus ".vp" in the files directory.
        f_2 profile = t.d(app).a().get(0);
        assertTrue(profile.a0);
        assertTrue(profile.Z.contains("org.example.mail"));
        assertTrue(new java.io.File(app.getFilesDir(), profile.uuid + ".vp").exists());

        // The pause makes the logged duration at least about 50 ms.
        Thread.sleep(50);
        long before = System.currentTimeMillis();
        tap();
        // lastIndexOf picks the most recent stop event; if none was logged, the index is -1 and
        // get throws.
        long duration = FirebaseAnalytics.getInstance(app).eventParams.get(
                FirebaseAnalytics.getInstance(app).eventNames.lastIndexOf("vpn_stop_button_clicked")).getLong("duration");
        // Brackets the duration: with upSince 1000, before 1060 and a final clock reading of 1065,
        // the duration must lie in 60..65. This assumes connectionTime uses
        // System.currentTimeMillis() units.
        assertTrue(duration >= before - upSince && duration <= System.currentTimeMillis() - upSince);
        String ready = app.getString(R.string.text_connection_status_ready);
        AppsScreenTest.await(() -> ready.equals(text(R.id.text_connection_status)));
        assertEquals(app.getString(R.string.button_label), button.getText().toString());
    }

    @Test
    public void offlineTapSaysNoConnection() throws Exception {
        start(true);
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports no active network, which the app treats as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        tap();
        assertEquals("No internet connection available", ShadowToast.getTextOfLatestToast());
        // The refused tap leaves the state at DISCONNECT.
        assertEquals("DISCONNECT", activity.getSelectedServer());
    }

    @Test
    public void withoutWaypointAsksToSelectOne() throws Exception {
        start(false);
        assertEquals("Please, select waypoint", text(R.id.text_country_selected_waypoint));
        tap();
        assertEquals("Please, select waypoint", ShadowToast.getTextOfLatestToast());
        // Unlike a started connection, the refusal leaves the button enabled.
        assertTrue(activity.findViewById(R.id.button_connect_vpn).isEnabled());
    }
}
