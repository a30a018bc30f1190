/*
 * Creates a random UUID device id and keeps it in the "vpn_pref" preferences. getDeviceId returns
 * null until setup has run at least once.
 */
package app.platform.base.common.device.info.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device id: made once, kept in the app's preferences.
 */
public class DeviceUtils {
    private static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";

    /**
     * Makes and stores a device id when none is stored, or always when renew is true.
     */
    public static void setup(Context context, boolean renew) {
        SharedPreferences prefs = context.getSharedPreferences("vpn_pref", Context.MODE_PRIVATE);
        // Without renew, an id that is already stored is kept, so repeated setup calls do not
        // change it.
        if (renew || prefs.getString(KEY_DEVICE_ID, null) == null) {
            // apply writes to disk later, but the in-memory preferences change at once, so a
            // following getDeviceId sees the new id.
            prefs.edit().putString(KEY_DEVICE_ID, UUID.randomUUID().toString()).apply();
        }
    }

    public static String getDeviceId(Context context) {
        return context.getSharedPreferences("vpn_pref", Context.MODE_PRIVATE).getString(KEY_DEVICE_ID, null);
    }
}
