/*
 * Holds a StatusReporter, fixed at construction, for the connection it owns.
 */
package app.res.connection;

/**
 * The service side that owns a connection and reports its status.
 */
public class ConnectionOwner {
    public final StatusReporter statusReporter;

    public ConnectionOwner(StatusReporter statusReporter) {
        this.statusReporter = statusReporter;
    }
}
