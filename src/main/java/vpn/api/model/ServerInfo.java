package vpn.api.model;

/**
 * Declares no fields of its own.
 */
public class ServerInfo {
}
