/*
 * Kinds of network a bandwidth event can be tagged with, UNKNOWN included.
 */
package app.analytics;

public enum NetworkType {
    CELLULAR, WIFI, ETHERNET, BLUETOOTH, UNKNOWN
}
