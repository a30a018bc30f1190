/*
 * Turns cumulative VPN traffic and c9r traffic into named levels and reports level changes to
 * Firebase Analytics as events and user properties. The byte counters and current level names are
 * static, so they are shared by all instances and live for the process; one instance comes from
 * getInstance. restoreLevels, or saveState on an empty state, loads the counters and levels from
 * VpnPrefs. It has to run before addVpnTraffic or addC9rTraffic, since both call equalsIgnoreCase
 * on a level that is null until then. Each add call bumps its counter and maps the total to a
 * bucket. On a change it logs every level passed, then persists the new level and counter.
 */
package app.analytics.traffic;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import vpn.prefs.VpnPrefs;

public class TrafficTracker {
    public static TrafficTracker instance;
    public FirebaseAnalytics analytics;
    public VpnPrefs preferences;

    /**
     * Running byte totals since the values were last loaded from VpnPrefs; they are written back
     * to preferences only when a level changes or saveState runs.
     */
    public static long vpnTrafficUsed;
    public static long c9rTrafficSupplied;
    /**
     * Current level names, null until restoreLevels loads them; each must be a name in
     * TrafficLevels for the index stepping in the add methods.
     */
    public static String vpnLevel;
    public static String c9rLevel;

    public TrafficTracker(FirebaseAnalytics firebaseAnalytics, VpnPrefs prefs) {
        analytics = firebaseAnalytics;
        preferences = prefs;
    }

    /**
     * Builds the one instance from the first Context given; later Contexts are ignored.
     */
    public static TrafficTracker getInstance(Context context) {
        if (instance == null) {
            instance = new TrafficTracker(FirebaseAnalytics.getInstance(context), VpnPrefs.getInstance(context));
        }
        return instance;
    }

    /**
     * Loads only when isStateEmpty is true, so a second call after traffic has been counted
     * changes nothing. Missing keys give IDLE and 0. The loaded levels are also pushed as the
     * lvl_vpn and lvl_c9r user properties.
     */
    public void restoreLevels(Context context) {
        if (isStateEmpty()) {
            vpnLevel = preferences.sharedPreferences.getString("KEY_LEVEL_VPN", "IDLE");
            vpnTrafficUsed = preferences.sharedPreferences.getLong("KEY_VPN_TRAFFIC_USED", 0L);
            c9rLevel = preferences.sharedPreferences.getString("KEY_LEVEL_C9R", "IDLE");
            c9rTrafficSupplied = preferences.sharedPreferences.getLong("KEY_C9R_TRAFFIC_SUPPLIED", 0L);

            analytics.setUserProperty("lvl_vpn", vpnLevel);
            analytics.setUserProperty("lvl_c9r", c9rLevel);
        }
    }

    /**
     * Writes all four values as separate preference edits when state is present; with empty state
     * it loads instead, so it never writes null levels or a pair of zero counters.
     */
    public void saveState(Context context) {
        if (!isStateEmpty()) {
            preferences.sharedPreferences.edit().putString("KEY_LEVEL_VPN", vpnLevel).apply();
            preferences.sharedPreferences.edit().putLong("KEY_VPN_TRAFFIC_USED", vpnTrafficUsed).apply();
            preferences.sharedPreferences.edit().putString("KEY_LEVEL_C9R", c9rLevel).apply();
            preferences.sharedPreferences.edit().putLong("KEY_C9R_TRAFFIC_SUPPLIED", c9rTrafficSupplied).apply();
        } else {
            restoreLevels(context);
        }
    }

    /**
     * limitBytes is added to the in-memory total first, then the whole total is bucketed, so the
     * level reflects all traffic since the values were loaded.
     */
    public void addVpnTraffic(long limitBytes, Context context) {
        vpnTrafficUsed += limitBytes;

        // unit is a long, so products such as 5 * 1024 * unit * unit * unit (5 TiB) are computed
        // in long; with only int operands they would overflow.
        final long unit = 1024;

        String newVpnLevel = "IDLE";
        // Totals up to 1024 bytes stay IDLE; each bucket excludes its lower bound and includes its
        // upper one, e.g. 1025 gives 1MB and exactly 10 * 1024 * 1024 still gives 1MB.
        if (vpnTrafficUsed > unit) {
            if ((vpnTrafficUsed > unit) && (vpnTrafficUsed <= 10 * unit * unit)) {
                newVpnLevel = "1MB";
            } else if ((vpnTrafficUsed > 10 * unit * unit) && (vpnTrafficUsed <= 100 * unit * unit)) {
                newVpnLevel = "10MB";
            } else if ((vpnTrafficUsed > 100 * unit * unit) && (vpnTrafficUsed <= 500 * unit * unit)) {
                newVpnLevel = "100MB";
            } else if ((vpnTrafficUsed > 500 * unit * unit) && (vpnTrafficUsed <= 1 * unit * unit * unit)) {
                newVpnLevel = "500MB";
            } else if ((vpnTrafficUsed > 1 * unit * unit * unit) && (vpnTrafficUsed <= 5 * unit * unit * unit)) {
                newVpnLevel = "1GB";
            } else if ((vpnTrafficUsed > 5 * unit * unit * unit) && (vpnTrafficUsed <= 10 * unit * unit * unit)) {
                newVpnLevel = "5GB";
            } else if ((vpnTrafficUsed > 10 * unit * unit * unit) && (vpnTrafficUsed <= 25 * unit * unit * unit)) {
                newVpnLevel = "10GB";
            } else if ((vpnTrafficUsed > 25 * unit * unit * unit) && (vpnTrafficUsed <= 50 * unit * unit * unit)) {
                newVpnLevel = "25GB";
            } else if ((vpnTrafficUsed > 50 * unit * unit * unit) && (vpnTrafficUsed <= 75 * unit * unit * unit)) {
                newVpnLevel = "50GB";
            } else if ((vpnTrafficUsed > 75 * unit * unit * unit) && (vpnTrafficUsed <= 100 * unit * unit * unit)) {
                newVpnLevel = "75GB";
            } else if ((vpnTrafficUsed > 100 * unit * unit * unit) && (vpnTrafficUsed <= 250 * unit * unit * unit)) {
                newVpnLevel = "100GB";
            } else if ((vpnTrafficUsed > 250 * unit * unit * unit) && (vpnTrafficUsed <= 500 * unit * unit * unit)) {
                newVpnLevel = "250GB";
            } else if ((vpnTrafficUsed > 500 * unit * unit * unit) && (vpnTrafficUsed <= 750 * unit * unit * unit)) {
                newVpnLevel = "500GB";
            } else if ((vpnTrafficUsed > 750 * unit * unit * unit) && (vpnTrafficUsed <= 1024 * unit * unit * unit)) {
                newVpnLevel = "750GB";
            } else if ((vpnTrafficUsed > 1024 * unit * unit * unit) && (vpnTrafficUsed <= 2 * 1024 * unit * unit * unit)) {
                newVpnLevel = "1TB";
            } else if ((vpnTrafficUsed > 2 * 1024 * unit * unit * unit) && (vpnTrafficUsed <= 3 * 1024 * unit * unit * unit)) {
                newVpnLevel = "2TB";
            } else if ((vpnTrafficUsed > 3 * 1024 * unit * unit * unit) && (vpnTrafficUsed <= 4 * 1024 * unit * unit * unit)) {
                newVpnLevel = "3TB";
            } else if ((vpnTrafficUsed > 4 * 1024 * unit * unit * unit) && (vpnTrafficUsed <= 5 * 1024 * unit * unit * unit)) {
                newVpnLevel = "4TB";
            } else if (vpnTrafficUsed > 5 * 1024 * unit * unit * unit) {
                newVpnLevel = "5TB";
            }
        }

        // Nothing is logged or saved when the bucket is unchanged, so the counter in preferences
        // can lag behind vpnTrafficUsed until the next level change or saveState.
        if (!vpnLevel.equalsIgnoreCase(newVpnLevel)) {
            // When several levels are passed at once, the events of the levels in between are still sent.
            int vpnNewLevelIndex = TrafficLevels.vpnLevels.indexOf(newVpnLevel);
            int currentVpnLevelIndex = TrafficLevels.vpnLevels.indexOf(vpnLevel);
            // e.g. moving from 1MB (index 1) to 500MB (index 4) gives 3, so the loop logs 10MB and
            // 100MB and the final step below logs 500MB. A count of 1 or less skips the loop.
            int levelsCount = vpnNewLevelIndex - currentVpnLevelIndex;
            if (levelsCount > 1) {
                for (int i = 1; i < levelsCount; ++i) {
                    // vpnLevel is advanced in place, so each pass looks up the level the previous
                    // pass reached.
                    int baseListIndex = TrafficLevels.vpnLevels.indexOf(vpnLevel);
                    vpnLevel = TrafficLevels.vpnLevels.get(baseListIndex + 1);
                    analytics.logEvent(vpnLevelEventId(vpnLevel), new Bundle());
                }
            }
            vpnLevel = newVpnLevel;

            // The user property and preferences receive only the final level, never the in-between
            // ones.
            analytics.setUserProperty("lvl_vpn", vpnLevel);
            preferences.setVpnLevel(vpnLevel);
            preferences.setVpnTrafficUsed(vpnTrafficUsed);
            analytics.logEvent(vpnLevelEventId(vpnLevel), new Bundle());
        }
    }

    /**
     * Uses the same bucketing and level stepping as addVpnTraffic, applied to c9rTrafficSupplied
     * and TrafficLevels.c9rLevels, with 3GB and 8GB steps.
     */
    public void addC9rTraffic(long limitBytes, Context context) {
        c9rTrafficSupplied += limitBytes;

        final long unit = 1024;

        String newC9rLevel = "IDLE";
        if (c9rTrafficSupplied > unit) {
            if ((c9rTrafficSupplied > unit) && (c9rTrafficSupplied <= 10 * unit * unit)) {
                newC9rLevel = "1MB";
            } else if ((c9rTrafficSupplied > 10 * unit * unit) && (c9rTrafficSupplied <= 100 * unit * unit)) {
                newC9rLevel = "10MB";
            } else if ((c9rTrafficSupplied > 100 * unit * unit) && (c9rTrafficSupplied <= 500 * unit * unit)) {
                newC9rLevel = "100MB";
            } else if ((c9rTrafficSupplied > 500 * unit * unit) && (c9rTrafficSupplied <= 1 * unit * unit * unit)) {
                newC9rLevel = "500MB";
            } else if ((c9rTrafficSupplied > 1 * unit * unit * unit) && (c9rTrafficSupplied <= 3 * unit * unit * unit)) {
                newC9rLevel = "1GB";
            } else if ((c9rTrafficSupplied > 3 * unit * unit * unit) && (c9rTrafficSupplied <= 5 * unit * unit * unit)) {
                newC9rLevel = "3GB";
            } else if ((c9rTrafficSupplied > 5 * unit * unit * unit) && (c9rTrafficSupplied <= 8 * unit * unit * unit)) {
                newC9rLevel = "5GB";
            } else if ((c9rTrafficSupplied > 8 * unit * unit * unit) && (c9rTrafficSupplied <= 10 * unit * unit * unit)) {
                newC9rLevel = "8GB";
            } else if ((c9rTrafficSupplied > 10 * unit * unit * unit) && (c9rTrafficSupplied <= 25 * unit * unit * unit)) {
                newC9rLevel = "10GB";
            } else if ((c9rTrafficSupplied > 25 * unit * unit * unit) && (c9rTrafficSupplied <= 50 * unit * unit * unit)) {
                newC9rLevel = "25GB";
            } else if ((c9rTrafficSupplied > 50 * unit * unit * unit) && (c9rTrafficSupplied <= 75 * unit * unit * unit)) {
                newC9rLevel = "50GB";
            } else if ((c9rTrafficSupplied > 75 * unit * unit * unit) && (c9rTrafficSupplied <= 100 * unit * unit * unit)) {
                newC9rLevel = "75GB";
            } else if (c9rTrafficSupplied > 100 * unit * unit * unit) {
                newC9rLevel = "100GB";
            }
        }

        if (!c9rLevel.equalsIgnoreCase(newC9rLevel)) {
            // When several levels are passed at once, the events of the levels in between are still sent.
            int c9rNewLevelIndex = TrafficLevels.c9rLevels.indexOf(newC9rLevel);
            int currentC9rLevelIndex = TrafficLevels.c9rLevels.indexOf(c9rLevel);
            // e.g. IDLE (index 0) straight to 3GB (index 6) gives 6: the loop logs five events,
            // 1MB through 1GB, then 3GB is logged below.
            int levelsCount = c9rNewLevelIndex - currentC9rLevelIndex;
            if (levelsCount > 1) {
                for (int i = 1; i < levelsCount; ++i) {
                    int baseListIndex = TrafficLevels.c9rLevels.indexOf(c9rLevel);
                    c9rLevel = TrafficLevels.c9rLevels.get(baseListIndex + 1);
                    analytics.logEvent(c9rLevelEventId(c9rLevel), new Bundle());
                }
            }
            c9rLevel = newC9rLevel;

            analytics.setUserProperty("lvl_c9r", c9rLevel);
            preferences.setC9rLevel(c9rLevel);
            preferences.setC9rTrafficSupplied(c9rTrafficSupplied);
            analytics.logEvent(c9rLevelEventId(c9rLevel), new Bundle());
        }
    }

    /**
     * True when both counters are zero or either level is null; a stored IDLE state with zero
     * traffic therefore counts as empty, which makes saveState reload instead of write.
     */
    public final boolean isStateEmpty() {
        return ((vpnTrafficUsed == 0 && c9rTrafficSupplied == 0) || vpnLevel == null || c9rLevel == null);
    }

    /**
     * Case-insensitive map from a VPN level name to its event id; IDLE and any name not listed
     * give lvl_vpn_unknown, and a null name throws.
     */
    public String vpnLevelEventId(String vpnLevel) {
        if (vpnLevel.equalsIgnoreCase("1MB"))
            return "lvl_vpn_0001";
        else if (vpnLevel.equalsIgnoreCase("10MB"))
            return "lvl_vpn_001";
        else if (vpnLevel.equalsIgnoreCase("100MB"))
            return "lvl_vpn_01";
        else if (vpnLevel.equalsIgnoreCase("500MB"))
            return "lvl_vpn_05";
        else if (vpnLevel.equalsIgnoreCase("1GB"))
            return "lvl_vpn_1";
        else if (vpnLevel.equalsIgnoreCase("5GB"))
            return "lvl_vpn_5";
        else if (vpnLevel.equalsIgnoreCase("10GB"))
            return "lvl_vpn_10";
        else if (vpnLevel.equalsIgnoreCase("25GB"))
            return "lvl_vpn_25";
        else if (vpnLevel.equalsIgnoreCase("50GB"))
            return "lvl_vpn_50";
        else if (vpnLevel.equalsIgnoreCase("75GB"))
            return "lvl_vpn_75";
        else if (vpnLevel.equalsIgnoreCase("100GB"))
            return "lvl_vpn_100";
        else if (vpnLevel.equalsIgnoreCase("250GB"))
            return "lvl_vpn_250";
        else if (vpnLevel.equalsIgnoreCase("500GB"))
            return "lvl_vpn_500";
        else if (vpnLevel.equalsIgnoreCase("750GB"))
            return "lvl_vpn_750";
        else if (vpnLevel.equalsIgnoreCase("1TB"))
            return "lvl_vpn_1000";
        else if (vpnLevel.equalsIgnoreCase("2TB"))
            return "lvl_vpn_2000";
        else if (vpnLevel.equalsIgnoreCase("3TB"))
            return "lvl_vpn_3000";
        else if (vpnLevel.equalsIgnoreCase("4TB"))
            return "lvl_vpn_4000";
        else if (vpnLevel.equalsIgnoreCase("5TB"))
            return "lvl_vpn_5000";
        else
            return "lvl_vpn_unknown";
    }

    /**
     * Same mapping for c9r level names, with every unmatched name, IDLE included, giving
     * lvl_c9r_unknown.
     */
    public String c9rLevelEventId(String c9rLevel) {
        if (c9rLevel.equalsIgnoreCase("1MB"))
            return "lvl_c9r_0001";
        else if (c9rLevel.equalsIgnoreCase("10MB"))
            return "lvl_c9r_001";
        else if (c9rLevel.equalsIgnoreCase("100MB"))
            return "lvl_c9r_01";
        else if (c9rLevel.equalsIgnoreCase("500MB"))
            return "lvl_c9r_05";
        else if (c9rLevel.equalsIgnoreCase("1GB"))
            return "lvl_c9r_1";
        else if (c9rLevel.equalsIgnoreCase("3GB"))
            return "lvl_c9r_3";
        else if (c9rLevel.equalsIgnoreCase("5GB"))
            return "lvl_c9r_5";
        else if (c9rLevel.equalsIgnoreCase("8GB"))
            return "lvl_c9r_8";
        else if (c9rLevel.equalsIgnoreCase("10GB"))
            return "lvl_c9r_10";
        else if (c9rLevel.equalsIgnoreCase("25GB"))
            return "lvl_c9r_25";
        else if (c9rLevel.equalsIgnoreCase("50GB"))
            return "lvl_c9r_50";
        else if (c9rLevel.equalsIgnoreCase("75GB"))
            return "lvl_c9r_75";
        else if (c9rLevel.equalsIgnoreCase("100GB"))
            return "lvl_c9r_100";
        else
            return "lvl_c9r_unknown";
    }
}
