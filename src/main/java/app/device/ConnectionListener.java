package app.device;

/**
 * Receives the connection problems that the device API client meets.
 */
public interface ConnectionListener {
}
