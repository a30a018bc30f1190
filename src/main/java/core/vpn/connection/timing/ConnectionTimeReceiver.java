/*
 * Receiver that stores the time carried by the last broadcast it received.
 */
package core.vpn.connection.timing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps the connection time (when the connection came up) that the VPN side reports in
 * "vpn_connection_time" broadcasts.
 */
public class ConnectionTimeReceiver extends BroadcastReceiver {
    public static final String EXTRA_TIME = "time";

    public long connectionTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra sets the time to 0.
        connectionTime = intent.getLongExtra(EXTRA_TIME, 0L);
    }
}
