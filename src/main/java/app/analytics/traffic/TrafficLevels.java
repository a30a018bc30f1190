/*
 * Fixed, ordered level names for the two traffic counters kept by TrafficTracker, lowest first.
 * The order is the contract: TrafficTracker finds a level's position with indexOf and steps one
 * index at a time to log every level passed. Each name must therefore appear exactly as
 * TrafficTracker assigns it, in increasing order.
 */
package app.analytics.traffic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TrafficLevels {
    /**
     * Twenty VPN levels from IDLE to 5TB; each name from 10MB up is the lower edge of a
     * TrafficTracker bucket, e.g. 10MB covers totals above 10 MiB up to 100 MiB.
     */
    public static final List<String> vpnLevels = Collections.unmodifiableList(new ArrayList<>(
        Arrays.asList(
            "IDLE",
            "1MB",
            "10MB",
            "100MB",
            "500MB",
            "1GB",
            "5GB",
            "10GB",
            "25GB",
            "50GB",
            "75GB",
            "100GB",
            "250GB",
            "500GB",
            "750GB",
            "1TB",
            "2TB",
            "3TB",
            "4TB",
            "5TB"
        )
    ));

    /**
     * Fourteen c9r levels; compared with the VPN list, this one adds 3GB and 8GB steps and stops
     * at 100GB, matching the addC9rTraffic buckets.
     */
    public static final List<String> c9rLevels = Collections.unmodifiableList(new ArrayList<>(
        Arrays.asList(
            "IDLE",
            "1MB",
            "10MB",
            "100MB",
            "500MB",
            "1GB",
            "3GB",
            "5GB",
            "8GB",
            "10GB",
            "25GB",
            "50GB",
            "75GB",
            "100GB"
        )
    ));

    // Event ids of the VPN and C9R levels
    static {
        Collections.unmodifiableList(new ArrayList<>(
            Arrays.asList(
                "lvl_vpn_0001",
                "lvl_vpn_001",
                "lvl_vpn_01",
                "lvl_vpn_05",
                "lvl_vpn_1",
                "lvl_vpn_5",
                "lvl_vpn_10",
                "lvl_vpn_25",
                "lvl_vpn_50",
                "lvl_vpn_75",
                "lvl_vpn_100",
                "lvl_vpn_250",
                "lvl_vpn_500",
                "lvl_vpn_750",
                "lvl_vpn_1000",
                "lvl_vpn_2000",
                "lvl_vpn_3000",
                "lvl_vpn_4000",
                "lvl_vpn_5000",

                "lvl_vpn_unknown"
            )
        ));

        Collections.unmodifiableList(new ArrayList<>(
            Arrays.asList(
                "lvl_c9r_0001",
                "lvl_c9r_001",
                "lvl_c9r_01",
                "lvl_c9r_05",
                "lvl_c9r_1",
                "lvl_c9r_3",
                "lvl_c9r_5",
                "lvl_c9r_8",
                "lvl_c9r_10",
                "lvl_c9r_25",
                "lvl_c9r_50",
                "lvl_c9r_75",
                "lvl_c9r_100",

                "lvl_c9r_unknown"
            )
        ));
    }
}
