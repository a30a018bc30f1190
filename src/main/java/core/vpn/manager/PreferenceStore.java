/*
 * Wraps one SharedPreferences that callers read directly through the public field.
 */
package core.vpn.manager;

import android.content.SharedPreferences;

/**
 * The app's preferences, such as AGREEMENT_ACCEPTED.
 */
public class PreferenceStore {
    public final SharedPreferences sharedPreferences;

    public PreferenceStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
