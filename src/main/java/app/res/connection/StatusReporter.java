/*
 * A single callback taking a TransportError and a message.
 */
package app.res.connection;

import e.e.e.transport.TransportError;

/**
 * Reports a transport failure with a short description.
 */
public interface StatusReporter {
    void report(TransportError error, String message);
}
