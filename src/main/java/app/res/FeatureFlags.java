/*
 * Keeps one global switch that starts true and that any code may set at run time.
 */
package app.res;

public final class FeatureFlags {
    /**
     * Mutable switch, on by default.
     */
    public static boolean enabled = true;
}
