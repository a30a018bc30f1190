/*
 * Holds a traffic limit set at construction; used starts at zero.
 */
package vpn.quota;

public abstract class TrafficQuota {
    public long used;
    public long limit;

    public TrafficQuota(long limit) {
        this.limit = limit;
    }
}
