package vpn.api.model;

/**
 * The list of servers that the API returns.
 */
public class ServerInfo extends java.util.ArrayList<app.model.LocationInfo> {
}
