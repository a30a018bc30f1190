/*
 * Two constants without fields, naming ways a transport exchange can end.
 */
package e.e.e.transport;

public enum TransportError {
    COMPLETE_TRANSPORT_EXCHANGE,
    CONNECTION_ABORT,
}
