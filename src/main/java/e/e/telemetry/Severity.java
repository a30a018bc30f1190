/*
 * Five levels whose codes rise from DEBUG 0 to FATAL 4.
 */
package e.e.telemetry;

public enum Severity {
    DEBUG(0),
    INFO(1),
    WARNING(2),
    ERROR(3),
    FATAL(4);

    public final int code;

    Severity(int code) {
        this.code = code;
    }
}
