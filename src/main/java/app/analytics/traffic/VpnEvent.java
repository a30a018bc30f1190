package app.analytics.traffic;

import vpn.quota.TrafficQuota;

/**
 * VPN traffic amount and its running total, sent with the "vpn" event.
 */
public class VpnEvent extends TrafficQuota {

    /**
     * used carries the running VPN total; limitBytes goes only to the superclass constructor.
     */
    public VpnEvent(long limitBytes, long vpnTotal) {
        super(limitBytes);
        used = vpnTotal;
    }
}
