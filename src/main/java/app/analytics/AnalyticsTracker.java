/*
 * Sends app events to Firebase Analytics and keeps running traffic and duration totals for them.
 * getInstance builds one shared instance and stores the Context that the later log calls read, so
 * those calls rely on it having run first. logBandwidth and logVpnTraffic first feed
 * TrafficTracker, then add to totals kept in VpnPrefs shared preferences, then log an event built
 * from a BandwidthEvent or VpnEvent. Bandwidth events seen while NetworkState reports an UNKNOWN
 * network are queued and sent with the next call that sees a known type.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import vpn.prefs.VpnPrefs;
import app.analytics.traffic.BandwidthEvent;
import app.analytics.traffic.TrafficTracker;
import app.analytics.traffic.VpnEvent;
import vpn.quota.TrafficQuota;
import e.d.a.b.d.m.u.a_2;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.Queue;

public class AnalyticsTracker {
    public static volatile AnalyticsTracker instance;
    /**
     * Overwritten on every getInstance call, so logBandwidth and logVpnTraffic use the last
     * Context passed.
     */
    public static volatile Context appContext;

    /**
     * Bandwidth events waiting for a known network type, kept in arrival order.
     */
    public Queue<BandwidthEvent> pendingEvents;

    public FirebaseAnalytics analytics;

    public AnalyticsTracker(FirebaseAnalytics firebaseAnalytics) {
        pendingEvents = new LinkedList<>();
        analytics = firebaseAnalytics;
    }

    public static AnalyticsTracker getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new AnalyticsTracker(FirebaseAnalytics.getInstance(context));
            // Runs only on first creation, so NetworkState is set up with the first Context given.
            NetworkState.init(appContext);
            Log.d("AnalyticsClass", "getInstance");
        }
        return instance;
    }

    public void logTosDecline() {
        Bundle params = new Bundle();

        analytics.logEvent("tos_decline", params);
    }

    public void logTosConfirm() {
        Bundle params = new Bundle();

        analytics.logEvent("tos_confirm", params);
    }

    public void logTosDeclineFeedback(String tosDeclineFeedbackReason) {
        Bundle params = new Bundle();
        params.putString("tos_decline_feedback_reason", tosDeclineFeedbackReason);

        analytics.logEvent("tos_decline_feedback", params);
    }

    /**
     * timeTaken is sent as duration only with the stop event; the start event carries no
     * parameters.
     */
    public void logVpnToggle(boolean on, long timeTaken) {
        if (on) {
            Bundle params = new Bundle();

            analytics.logEvent("vpn_start_button_clicked", params);
            Log.d("AnalyticsClass", "vpn_start_button_clicked");
        } else {
            Bundle params = new Bundle();
            params.putLong("duration", timeTaken);

            analytics.logEvent("vpn_stop_button_clicked", params);
            Log.d("AnalyticsClass", "vpn_stop_button_clicked");
        }
    }

    public void logBatterySaverApproval() {
        Bundle params = new Bundle();

        analytics.logEvent("approve_removing_app_from_battery_saver", params);
        Log.d("AnalyticsClass", "approve_removing_app_from_battery_saver");
    }

    public void logBandwidth(long bytesLimit, Long errorsNumber, Long requestsNumber, Long duration) {
        NetworkType type =  NetworkState.currentType;

        TrafficTracker.getInstance(appContext).addC9rTraffic(bytesLimit, appContext);

        String networkDetails = NetworkState.getNetworkDetails(appContext);

        // The stored total adds each raw duration, while the event keeps its own duration in whole
        // seconds; e.g. a stored 4000 plus 2500 saves 6500.
        long storedDuration = VpnPrefs.getInstance(appContext).sharedPreferences.getLong("KEY_TOTAL_DURATION", 0L);
        Long totalDuration = duration + storedDuration;
        VpnPrefs.getInstance(appContext).sharedPreferences.edit().putLong("KEY_TOTAL_DURATION", totalDuration).apply();

        // e.g. a stored 5000 plus bytesLimit 1200 saves 6200, which the event carries as its
        // running total.
        long bwsTotal = VpnPrefs.getInstance(appContext).sharedPreferences.getLong("KEY_BWS_TOTAL_BYTES", 0L);
        bwsTotal = bytesLimit + bwsTotal;
        VpnPrefs.getInstance(appContext).sharedPreferences.edit().putLong("KEY_BWS_TOTAL_BYTES", bwsTotal).apply();

        BandwidthEvent event = new BandwidthEvent(bytesLimit, bwsTotal, type, networkDetails, errorsNumber, requestsNumber, duration, totalDuration);

        // An UNKNOWN type only queues the event; nothing is sent on this call.
        if (type == NetworkType.UNKNOWN) {
            pendingEvents.add(event);
        } else {
            if (!pendingEvents.isEmpty()) {
                for (BandwidthEvent pendingEvent : pendingEvents) {
                    // Queued events take the now-known type; reportedType and reportedDetails are
                    // updated only after each event's bundle is built, and toBundle reads
                    // reportedType for the network label.
                    pendingEvent.networkType = type;
                    analytics.logEvent("bws", pendingEvent.toBundle());
                    NetworkState.reportedType = type;
                    NetworkState.reportedDetails = NetworkState.getNetworkDetails(appContext);
                }
                // Cleared after the loop, since clearing inside a for-each over the LinkedList
                // would throw ConcurrentModificationException.
                pendingEvents.clear();
            }
            analytics.logEvent("bws", event.toBundle());
        }
    }

    /**
     * Feeds the TrafficTracker vpn level, adds limit to the stored KEY_VPN_TOTAL_BYTES total and
     * sends one "vpn" event, without the network queueing that logBandwidth uses.
     */
    public void logVpnTraffic(long limit) {
        TrafficTracker.getInstance(appContext).addVpnTraffic(limit, appContext);

        long vpnTotalBytes = VpnPrefs.getInstance(appContext).sharedPreferences.getLong("KEY_VPN_TOTAL_BYTES", 0L);
        vpnTotalBytes = limit + vpnTotalBytes;
        VpnPrefs.getInstance(appContext).sharedPreferences.edit().putLong("KEY_VPN_TOTAL_BYTES", vpnTotalBytes).apply();
        TrafficQuota event = new VpnEvent(limit, vpnTotalBytes);

        Bundle params = new Bundle();

        params.putString("vpn_country", "US");

        Calendar cal = Calendar.getInstance();
        params.putString("vpn_h", a_2.a(cal.get(Calendar.HOUR_OF_DAY)));

        Date utcTime = a_2.a(cal.getTime());
        params.putString("vpn_h_utc", a_2.a(a_2.b(utcTime)));

        params.putLong("vpn_traffic_b", event.limit);
        params.putLong("vpn_traffic_b_total", event.used);
        params.putDouble("value", event.limit);

        analytics.logEvent("vpn", params);
    }
}
