/*
 * Persists VPN level, traffic used, C9r level, traffic supplied and installation date in the
 * private SharedPreferences file vpn_pref. getInstance lazily creates one shared instance and
 * attaches the preferences at creation. Each setter overwrites a single key and commits with
 * apply, which writes in the background and reports no failure.
 */
package vpn.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class VpnPrefs {
    private static final String KEY_LEVEL_VPN = "KEY_LEVEL_VPN";
    private static final String KEY_VPN_TRAFFIC_USED = "KEY_VPN_TRAFFIC_USED";
    
    private static final String KEY_LEVEL_C9R = "KEY_LEVEL_C9R";
    private static final String KEY_C9R_TRAFFIC_SUPPLIED = "KEY_C9R_TRAFFIC_SUPPLIED";
    
    private static final String KEY_INSTALLATION_DATE = "KEY_INSTALLATION_DATE";
    
    
    private static final String PREF_NAME = "vpn_pref";
    
    public static VpnPrefs sVpnPrefs;
    public SharedPreferences sharedPreferences;
    
    /**
     * Only the first context passed is used; later calls ignore their argument and return the
     * existing instance.
     */
    public static VpnPrefs getInstance(Context context) {
        if (sVpnPrefs == null) {
            sVpnPrefs = new VpnPrefs();
            
            sVpnPrefs.sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        
        return sVpnPrefs;
    }
    
    public void setVpnLevel(String level) {
        sharedPreferences.edit().putString(KEY_LEVEL_VPN, level).apply();
    }
    
    public void setVpnTrafficUsed(long used) {
        sharedPreferences.edit().putLong(KEY_VPN_TRAFFIC_USED, used).apply();
    }
    
    public void setC9rLevel(String level) {
        sharedPreferences.edit().putString(KEY_LEVEL_C9R, level).apply();
    }
    
    public void setC9rTrafficSupplied(long supplied) {
        sharedPreferences.edit().putLong(KEY_C9R_TRAFFIC_SUPPLIED, supplied).apply();
    }
    
    public void setInstallationDate(int year, int month, int day) {
        // Stored as three numbers joined by commas with no zero padding, so single-digit parts
        // stay one character long.
        String date = year + "," + month + "," + day;
        sharedPreferences.edit().putString(KEY_INSTALLATION_DATE, date).apply();
    }
}
