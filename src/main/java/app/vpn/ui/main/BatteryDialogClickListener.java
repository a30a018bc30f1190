/*
 * Dialog click handler for the battery prompt, held by MainActivity.
 */
package app.vpn.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.analytics.AnalyticsTracker;

import com.talvaza.ui.main.MainActivity;

/**
 * OK on the battery prompt: logs the approval and opens the system's request to exempt this app
 * from battery optimisation; MainActivity handles its result under code 234.
 */
public class BatteryDialogClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public BatteryDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The approval is logged before the intent is started, so it is counted even if the system
        // screen does not open.
        AnalyticsTracker.getInstance(activity).logBatterySaverApproval();
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS takes the app to exempt as a "package:" URI
        // in the intent data.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, 234);
    }
}
