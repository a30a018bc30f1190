/*
 * Tracks the device's network type for analytics. init takes a first reading of the active
 * network, copies it into the reported fields, and registers a default-network callback that keeps
 * currentType up to date afterwards. typeOf and getNetworkDetails both read ConnectivityManager's
 * active NetworkInfo. Both fall back to UNKNOWN or "-" when there is no network or it is not
 * connected, so the two always agree on "no network". Each init call registers one more callback,
 * so it is meant to run once.
 */
package app.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.text.TextUtils;

/**
 * The device's network as the analytics report it. currentType follows the default network;
 * reportedType and reportedDetails are what the "bws" events last reported. Never null: UNKNOWN and
 * "-" stand for no known network.
 */
public class NetworkState {
    /**
     * Static and volatile because the network callback writes currentType on a ConnectivityManager
     * thread while other threads read it.
     */
    public static volatile NetworkType currentType = NetworkType.UNKNOWN;
    public static volatile NetworkType reportedType = NetworkType.UNKNOWN;
    public static volatile String reportedDetails = "-";

    public static void init(Context context) {
        // The application context is used so that the manager captured by the registered callback
        // holds no activity for the life of the process.
        Context appContext = context.getApplicationContext();
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        currentType = typeOf(manager.getActiveNetworkInfo());
        reportedType = currentType;
        reportedDetails = getNetworkDetails(appContext);
        // registerDefaultNetworkCallback needs API 24 or later.
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Re-reads the active NetworkInfo instead of inspecting the given Network, so the
                // result is mapped by the same typeOf rules as the first reading.
                currentType = typeOf(manager.getActiveNetworkInfo());
            }

            @Override
            public void onLost(Network network) {
                // A lost default network leaves no type until the next onAvailable.
                currentType = NetworkType.UNKNOWN;
            }
        });
    }

    /** The mobile network's subtype (e.g. "LTE"), another network's type name, or "-". */
    public static String getNetworkDetails(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "-";
        }
        // For example, a connected mobile network with subtype "LTE" gives "LTE", and a connected
        // Wi-Fi network gives its type name, "WIFI".
        String details = info.getType() == ConnectivityManager.TYPE_MOBILE ? info.getSubtypeName() : info.getTypeName();
        // A mobile network with no known subtype returns an empty or null name, which is also
        // reported as "-".
        return TextUtils.isEmpty(details) ? "-" : details;
    }

    public static NetworkType typeOf(NetworkInfo info) {
        if (info == null || !info.isConnected()) {
            return NetworkType.UNKNOWN;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.CELLULAR;
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.ETHERNET;
            case ConnectivityManager.TYPE_BLUETOOTH:
                return NetworkType.BLUETOOTH;
            default:
                // Any type outside the four listed ones, such as a VPN, maps to UNKNOWN.
                return NetworkType.UNKNOWN;
        }
    }
}
