/*
 * Sets up process-wide state when the application starts. It installs multidex support, reports
 * the days since first launch as an analytics user property, replaces the main thread's
 * uncaught-exception handler, and fills the static fields that other code reads. Those statics are
 * null until onCreate runs. onTerminate unregisters the receiver and saves the traffic tracker's
 * state, matching the restoreLevels call made at start.
 */
package com.talvaza;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import b.g0.f_2;
import b.g0.n_2;
import b.g0.x.k_2;

import app.analytics.AnalyticsTracker;
import app.analytics.traffic.TrafficTracker;
import app.res.FeatureFlags;
import app.log.kinesis.KinesisLoggerHolder;
import core.common.telemetry.ErrorLogger;
import e.e.telemetry.TelemetryLogger;
import core.vpn.connection.timing.ConnectionTimeReceiver;
import core.vpn.manager.PreferenceStore;
import core.vpn.manager.ServiceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.spareweb.c9r.service.StartListenerServiceWorker;
import com.spareweb.openvpn.AppLogicalPartException;

import e.d.d.c_2;
import e.d.d.g.d_2;

import java.util.Calendar;
import java.util.Date;

public class GoodVpnApp extends Application {

    public static PreferenceStore preferences;
    public static ServiceManager serviceManager;
    public static ConnectionTimeReceiver connectionTimeReceiver;
    public static ErrorLogger errorLogger;

    /**
     * Builds a request for StartListenerServiceWorker and submits it under that fixed name with
     * the f_2.REPLACE option.
     */
    public void scheduleStartListenerWork() {
        n_2 workRequest =
                (n_2) new n_2.a_2(StartListenerServiceWorker.class).a();

        k_2.a(getApplicationContext())
                .a("StartListenerServiceWorker", f_2.REPLACE, workRequest).a();
        AnalyticsTracker.getInstance(GoodVpnApp.this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super, so the base context is attached before the secondary dex files load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        c_2.a(this);
        TrafficTracker.getInstance(this).restoreLevels(this);

        // Reports the number of days since the first launch as a user property
        TrafficTracker tracker = TrafficTracker.getInstance(this);
        FirebaseAnalytics firebaseAnalytics = tracker.analytics;
        String installationDate = tracker.preferences.sharedPreferences.getString("KEY_INSTALLATION_DATE", null);
        String installationAge;
        // A missing date means a first launch: today's date is stored and the age reported as 0.
        if (installationDate == null) {
            Calendar now = Calendar.getInstance();
            tracker.preferences.setInstallationDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            installationAge = "0";
        } else {
            // Expects three comma-separated integers; fewer parts or a non-number throws here,
            // during onCreate.
            String[] parts = installationDate.split(",");
            int year = Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[1]);
            int day = Integer.parseInt(parts[2]);
            Calendar installed = Calendar.getInstance();
            // Only year, month and day are replaced and the time of day stays as now, so integer
            // division gives whole days. E.g. a date ten days back gives 864000000 / 86400000 =
            // 10.
            installed.set(year, month, day);
            Calendar now = Calendar.getInstance();
            Date installedTime = installed.getTime();
            Date nowTime = now.getTime();
            long installedMillis = installedTime.getTime();
            installationAge = "" + (nowTime.getTime() - installedMillis) / 86400000L;
        }
        firebaseAnalytics.setUserProperty("installation_age_d", installationAge);

        FeatureFlags.enabled = true;
        // Only the main looper's thread gets this handler.
        getMainLooper().getThread().setUncaughtExceptionHandler(uncaughtHandler);
        // The handler casts and uses this logger, so it must be set here.
        GoodVpnApp.errorLogger = KinesisLoggerHolder.INSTANCE.logger;
        preferences = new PreferenceStore(getApplicationContext().getSharedPreferences("preferences", MODE_PRIVATE));
        serviceManager = new ServiceManager(getApplicationContext(), errorLogger);
        connectionTimeReceiver = new ConnectionTimeReceiver();
        // Receives only local broadcasts with the vpn_connection_time action; onTerminate
        // unregisters the same instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(connectionTimeReceiver, new IntentFilter("vpn_connection_time"));
    }

    @Override
    public void onTerminate() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionTimeReceiver);
        TrafficTracker.getInstance(this).saveState(this);
        super.onTerminate();
    }

    /**
     * Wraps the error in a message naming the main looper thread, passes the wrapper to d_2, sends
     * a telemetry error event, then hands the original throwable to the thread group.
     */
    public static Thread.UncaughtExceptionHandler uncaughtHandler = new Thread.UncaughtExceptionHandler() {

        @Override
        public void uncaughtException(Thread t, Throwable e) {

            Log.d("GoogVPNApp", "caught exception in GoogVPNApp.class");
            String message = "Exception has been thrown on thread \"Android Main Looper\", original exception massage: " + e.getMessage();

            AppLogicalPartException ex = new AppLogicalPartException(message, e);

            // The cast on the next line needs errorLogger to be a TelemetryLogger; anything else
            // makes the handler itself throw.
            d_2.a().a(ex);

            ((TelemetryLogger) GoodVpnApp.errorLogger).newEventError("android-application-error", message).submit();
            // The thread's group hands the exception on to the default handler, which ends the process.
            t.getThreadGroup().uncaughtException(t, e);
        }
    };
}
