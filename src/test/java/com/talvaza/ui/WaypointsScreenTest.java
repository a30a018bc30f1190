/*
 * Robolectric tests of the waypoints screen against a local StandInServer that serves files from a
 * temporary folder. start writes a two-server list whose profile URLs point back at that server,
 * points the API at it, and builds MainActivity; stop undoes the property and the static client.
 * One test checks the listed rows and the download of the chosen profile, the other a failing list
 * request.
 */
package com.talvaza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.talvaza.R;
import com.talvaza.ui.main.MainActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.StandInServer;
import vpn.api.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class WaypointsScreenTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    StandInServer server;
    MainActivity activity;

    @Before
    public void start() throws Exception {
        // The real port is read back with port() to build the base URL.
        server = new StandInServer(0, dir.getRoot());
        String base = "http://127.0.0.1:" + server.port() + "/";
        new File(dir.getRoot(), "profiles").mkdir();
        // Only nl.ovpn is written, so the Germany entry's profile URL has no file behind it.
        Files.writeString(new File(dir.getRoot(), "profiles/nl.ovpn").toPath(), "client\nremote 127.0.0.1 1194\n");
        Files.writeString(new File(dir.getRoot(), "vpn-servers.json").toPath(), "["
                + "{\"Ip\":\"10.0.0.1\",\"Country\":\"Germany\",\"ConfigFile\":\"" + base + "profiles/de.ovpn\"},"
                + "{\"Ip\":\"10.0.0.2\",\"Country\":\"Netherlands\",\"ConfigFile\":\"" + base + "profiles/nl.ovpn\"}]");
        System.setProperty("vpn.api.url", base);
        // sApiClient is cleared here and in stop, so every test starts without a client after the
        // property changes.
        ApiClient.sApiClient = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("vpn.api.url");
        ApiClient.sApiClient = null;
    }

    void openWaypoints() {
        activity.navigateToItem(activity.mNavigationView.getMenu().findItem(R.id.nav_item_waypoints));
    }

    /**
     * Tests the condition before each round and stops after 250 rounds of a 20 ms sleep and a
     * looper idle, about 5 seconds; the final assertion fails if the condition still does not
     * hold.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsTheServersAndDownloadsTheChosenProfile() throws Exception {
        openWaypoints();
        ViewGroup rows = activity.findViewById(R.id.recycler_waypoints);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("Germany", ((TextView) rows.getChildAt(0).findViewById(R.id.text_country)).getText().toString());
        assertEquals("IP: 10.0.0.2", ((TextView) rows.getChildAt(1).findViewById(R.id.text_ip_address)).getText().toString());

        rows.getChildAt(1).performClick();
        File profile = new File(activity.getExternalFilesDir("/profiles"), "nl.ovpn");
        // The label view can be absent while the list shows, hence the null check before its text
        // is read.
        waitFor(() -> profile.isFile() && activity.findViewById(R.id.text_country_selected_waypoint) != null
                && "Netherlands".equals(((TextView) activity.findViewById(R.id.text_country_selected_waypoint)).getText().toString()));
        // The saved profile must match the served file byte for byte.
        assertEquals("client\nremote 127.0.0.1 1194\n", new String(Files.readAllBytes(profile.toPath())));
    }

    @Test
    public void anApiErrorHidesTheProgressBarAndSaysSo() throws Exception {
        // Without the list file the request fails, and the screen reports this as "API error".
        new File(dir.getRoot(), "vpn-servers.json").delete();
        openWaypoints();
        // Checked before any looper idle, while the request is still pending.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        waitFor(() -> "API error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }
}
