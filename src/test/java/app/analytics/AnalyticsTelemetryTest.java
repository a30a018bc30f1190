/*
 * Drives the traffic and analytics trackers, the app's startup and crash handler, and the
 * telemetry logger under Robolectric. It then checks what was recorded: the FirebaseAnalytics
 * event names with their Bundles, the user properties, the preferences and the logs. setUp must
 * run first, because the trackers and VpnPrefs are static singletons with static counters.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;

import app.analytics.traffic.TrafficTracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.spareweb.openvpn.AppLogicalPartException;
import com.talvaza.GoodVpnApp;
import e.d.d.g.d_2;
import e.e.telemetry.LogEntry;
import e.e.telemetry.TelemetryLogger;
import app.log.kinesis.KinesisLoggerHolder;
import vpn.prefs.VpnPrefs;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTelemetryTest {
    private static final long MIB = 1024 * 1024;

    private Application app;
    private FirebaseAnalytics firebase;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The trackers are process-wide singletons: start each test from a fresh install.
        VpnPrefs.sVpnPrefs = null;
        TrafficTracker.instance = null;
        AnalyticsTracker.instance = null;
        // Zeroes the static totals and sets both levels back to IDLE, so each test counts its
        // bytes from nothing.
        TrafficTracker.vpnTrafficUsed = 0;
        TrafficTracker.c9rTrafficSupplied = 0;
        TrafficTracker.vpnLevel = "IDLE";
        TrafficTracker.c9rLevel = "IDLE";
        firebase = FirebaseAnalytics.getInstance(app);
        // The Firebase instance keeps its recordings across tests, so both lists are emptied;
        // eventParams index i belongs to eventNames index i.
        firebase.eventNames.clear();
        firebase.eventParams.clear();
    }

    @Test
    public void vpnTrafficPassingTwoLevelsSendsBothLevelEventsAndStoresTheLevel() {
        // One call of 20 MiB crosses two thresholds, so two level events go out before the vpn
        // event, which is third (index 2) and carries the running total. The stored level is the
        // higher one, 10MB.
        AnalyticsTracker.getInstance(app).logVpnTraffic(20 * MIB);

        assertEquals(Arrays.asList("lvl_vpn_0001", "lvl_vpn_001", "vpn"), firebase.eventNames);
        assertEquals("10MB", firebase.userProperties.get("lvl_vpn"));
        VpnPrefs prefs = VpnPrefs.getInstance(app);
        assertEquals("10MB", prefs.sharedPreferences.getString("KEY_LEVEL_VPN", null));
        assertEquals(20 * MIB, prefs.sharedPreferences.getLong("KEY_VPN_TOTAL_BYTES", 0));
        assertEquals(20 * MIB, firebase.eventParams.get(2).getLong("vpn_traffic_b_total"));
    }

    @Test
    public void levelBandsIncludeTheirUpperBound() {
        TrafficTracker tracker = TrafficTracker.getInstance(app);
        // Exactly 10 MiB still reads 1MB and one more byte moves it to 10MB, so a band includes
        // its upper bound; 3 GiB + 1 likewise lands in 3GB.
        tracker.addVpnTraffic(10 * MIB, app);
        assertEquals("1MB", TrafficTracker.vpnLevel);
        tracker.addVpnTraffic(1, app);
        assertEquals("10MB", TrafficTracker.vpnLevel);
        tracker.addC9rTraffic(3L * 1024 * MIB + 1, app);
        assertEquals("3GB", TrafficTracker.c9rLevel);
        assertEquals("lvl_c9r_3", firebase.eventNames.get(firebase.eventNames.size() - 1));
    }

    @Test
    public void bandwidthHeldWhileNetworkUnknownIsSentFirstOnceKnown() {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance(app);
        // NetworkState.currentType is static; while it is UNKNOWN, a bandwidth sample is held
        // instead of being sent.
        NetworkState.currentType = NetworkType.UNKNOWN;
        tracker.logBandwidth(100, 0L, 1L, 2500L);
        assertTrue(firebase.eventNames.stream().noneMatch("bws"::equals));

        NetworkState.currentType = NetworkType.WIFI;
        // Once the type is known, the held sample goes out first, and the new one carries totals
        // of 100 + 200 = 300 bytes and 2500 + 1000 = 3500; the held 2500 is expected as a
        // bws_duration of 2.
        tracker.logBandwidth(200, 0L, 2L, 1000L);

        List<String> names = firebase.eventNames;
        Bundle first = firebase.eventParams.get(names.indexOf("bws"));
        Bundle second = firebase.eventParams.get(names.lastIndexOf("bws"));
        assertEquals(100, first.getLong("bws_traffic_b"));
        assertEquals(2, first.getLong("bws_duration"));
        assertEquals(300, second.getLong("bws_traffic_b_total"));
        assertEquals(3500, second.getLong("bws_duration_total"));
        assertEquals("WIFI", second.getString("bws_network"));
    }

    @Test
    public void installationAgeIsReportedInWholeDays() {
        Calendar installed = Calendar.getInstance();
        installed.add(Calendar.DAY_OF_MONTH, -3);
        // The date is stored three days back, with Calendar.MONTH passed zero-based as it is.
        // onCreate is then called by hand, because the application was created before the date
        // existed, and the age must come out in whole days, 3.
        VpnPrefs.getInstance(app).setInstallationDate(installed.get(Calendar.YEAR),
                installed.get(Calendar.MONTH), installed.get(Calendar.DAY_OF_MONTH));

        ((GoodVpnApp) app).onCreate();

        assertEquals("3", firebase.userProperties.get("installation_age_d"));
    }

    @Test
    public void socketStackTraceGivesTheFailingSideAndMethod() {
        Exception error = new java.io.IOException("reset");
        error.setStackTrace(new StackTraceElement[]{
                new StackTraceElement("java.net.SocketInputStream", "socketRead0", "SocketInputStream.java", -2),
                new StackTraceElement("java.net.SocketInputStream", "read", "SocketInputStream.java", 171)});
        // Both entries get the same trace and differ only in event name, which alone changes the
        // side: -to-server gives host, -to-remote gives server.
        TelemetryLogger logger = KinesisLoggerHolder.INSTANCE.logger;

        LogEntry toServer = logger.newStatusError("bytes-copy-error-to-server", "copy").withStackInfo(error);
        LogEntry toRemote = logger.newStatusError("bytes-copy-error-to-remote", "copy").withStackInfo(error);

        assertTrue(toServer.attributes.toString().contains("\"side\":\"host\""));
        // The method expected is read, the second frame, not the native socketRead0 on top of it.
        assertTrue(toServer.attributes.toString().contains("\"method\":\"read\""));
        assertTrue(toRemote.attributes.toString().contains("\"side\":\"server\""));
    }

    @Test
    public void mainThreadCrashIsRecordedAndSubmitted() {
        ShadowLog.clear();
        List<Throwable> handedOn = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler is swapped for one that collects what is handed on, and restored in
        // finally so later tests keep the real one.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.add(error));
        try {
            GoodVpnApp.uncaughtHandler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertEquals("boom", handedOn.get(0).getMessage());

        // The last recorded throwable must be an AppLogicalPartException wrapping the original,
        // and an error line naming the event and the message must reach the c9r-android-app tag.
        List<Throwable> recorded = d_2.a().recorded;
        Throwable last = recorded.get(recorded.size() - 1);
        assertTrue(last instanceof AppLogicalPartException);
        assertEquals("boom", last.getCause().getMessage());
        assertTrue(ShadowLog.getLogsForTag("c9r-android-app").stream().anyMatch(entry -> entry.type == Log.ERROR
                && entry.msg.contains("android-application-error") && entry.msg.contains("boom")));
    }
}
