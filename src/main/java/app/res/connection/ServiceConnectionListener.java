/*
 * Connection listener that holds its ConnectionOwner; the ConnectionListener interface it
 * implements declares no methods.
 */
package app.res.connection;

import app.device.ConnectionListener;

/**
 * Connection listener of a service: problems go to its owner's status reporter.
 */
public class ServiceConnectionListener implements ConnectionListener {
    public final ConnectionOwner owner;

    public ServiceConnectionListener(ConnectionOwner owner) {
        this.owner = owner;
    }
}
