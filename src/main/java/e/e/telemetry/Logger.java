/*
 * A single call hands a built log entry over for submission.
 */
package e.e.telemetry;

/**
 * A telemetry logger: creates entries and submits them. TelemetryLogger is the implementation.
 */
public interface Logger {
    void submit(LogEntry logEntry);
}
