/*
 * Three entry categories, each with a lowercase label string.
 */
package e.e.telemetry;

public enum Category {
    EVENT("event"),
    METRIC("metric"),
    STATUS("status");

    public final String label;

    Category(String label) {
        this.label = label;
    }
}
