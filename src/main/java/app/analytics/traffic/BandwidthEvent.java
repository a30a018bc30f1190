/*
 * Holds one bandwidth report, with its bytes, running byte total, counts and durations, and turns
 * it into the parameter Bundle for the "bws" Analytics event. The network label and network-type
 * text are worked out when the bundle is built, from NetworkState.reportedType and
 * reportedDetails. They therefore follow the latest reported network rather than only the values
 * given to the constructor.
 */
package app.analytics.traffic;

import android.os.Bundle;

import app.analytics.NetworkState;
import app.analytics.NetworkType;
import vpn.quota.TrafficQuota;
import e.d.a.b.d.m.u.a_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BandwidthEvent extends TrafficQuota {
    public NetworkType networkType;
    public String networkName;

    public long errors = 0;
    public long requests = 0;
    public long durationSeconds = 0;
    public long durationTotal = 0;

    /**
     * duration is in milliseconds and is kept as whole seconds, so 2500 becomes 2. durationTotal
     * is stored undivided. Any null Long argument throws on unboxing.
     */
    public BandwidthEvent(long limitBytes, long usedTraffic, NetworkType networkType, String networkName,
                          Long errors, Long requests, Long duration, Long durationTotal) {
        super(limitBytes);
        limit = limitBytes;
        used = usedTraffic;
        this.networkType = networkType;
        this.networkName = networkName;
        this.errors = errors;
        this.requests = requests;
        this.durationSeconds = duration / 1000;
        this.durationTotal = durationTotal;
    }

    /**
     * Sets networkType to NetworkState.reportedType before mapping it, so after any call the field
     * equals the reported type; CELLULAR gives MOBILE, WIFI gives WIFI and every other type gives
     * ???.
     */
    public String getNetworkLabel() {
        if (NetworkState.reportedType != this.networkType)
            this.networkType = NetworkState.reportedType;
        switch (this.networkType){
            case CELLULAR:
                return "MOBILE";

            case WIFI:
                return "WIFI";

            default:
                return "???";
        }
    }

    /**
     * Only a MOBILE label shows the stored networkName; the label is recomputed for each check.
     */
    public String getDisplayNetwork(){
        if(getNetworkLabel().equalsIgnoreCase("MOBILE")){
            return networkName;
        } else if (getNetworkLabel().equalsIgnoreCase("WIFI")){
            return "WIFI";
        } else {
            return "???";
        }
    }

    public Bundle toBundle() {
        Bundle params = new Bundle();

        Calendar cal = Calendar.getInstance();
        params.putString("bws_h", a_2.a(cal.get(Calendar.HOUR_OF_DAY)));

        Date localDate = a_2.a(cal.getTime());

        // SimpleDateFormat uses the default time zone, so this hour is read in device time from
        // the Date returned by a_2.a.
        SimpleDateFormat hFormatter = new SimpleDateFormat("HH");
        String strDate = hFormatter.format(localDate);
        int hourUtc = Integer.parseInt(strDate);

        params.putString("bws_h_utc", a_2.a(hourUtc));

        params.putLong("bws_traffic_b", limit);
        params.putLong("bws_traffic_b_total", used);
        params.putDouble("value", limit);

        String networkLabel = getNetworkLabel();
        params.putString("bws_network", networkLabel);
        // If the display network is "-", reportedDetails is used unless it is also "-", in which
        // case ??? is used. Otherwise a case-insensitive match keeps the display spelling, e.g.
        // display WIFI with details wifi gives WIFI. A mismatch gives reportedDetails, e.g.
        // display ??? with details LTE gives LTE.
        params.putString("bws_network_type", getDisplayNetwork().equalsIgnoreCase("-")  ?  NetworkState.reportedDetails.equals("-") ? "???" : NetworkState.reportedDetails  :
                  NetworkState.reportedDetails.equalsIgnoreCase(getDisplayNetwork()) ?  getDisplayNetwork() : NetworkState.reportedDetails);
        params.putLong("bws_errors", errors);
        params.putLong("bws_requests", requests);
        params.putLong("bws_duration", durationSeconds);
        params.putLong("bws_duration_total", durationTotal);

        return params;
    }
}
