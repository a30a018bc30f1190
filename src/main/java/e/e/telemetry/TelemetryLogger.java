/*
 * Base for loggers that build LogEntry objects stamped with shared properties and pass them to a
 * subclass's submit. Each factory method fixes one category and severity pair and goes through
 * create. For example, newEventError gives EVENT with ERROR.
 */
package e.e.telemetry;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public abstract class TelemetryLogger implements Logger {
    public final Source source;
    public final Severity level;
    /**
     * String values are copied as they are, and Supplier values are called on every create, so
     * they must return String. Values of any other type are skipped.
     */
    public final Map<String, Object> properties = new HashMap<>();

    public TelemetryLogger(Source source, Severity level) {
        this.source = source;
        this.level = level;
    }

    public LogEntry newStatusDebug(String name, String message) {
        return create(Category.STATUS, Severity.DEBUG, name, message);
    }

    public LogEntry newEventError(String name, String message) {
        return create(Category.EVENT, Severity.ERROR, name, message);
    }

    public LogEntry newStatusError(String name, String message) {
        return create(Category.STATUS, Severity.ERROR, name, message);
    }

    public LogEntry newStatusWarning(String name, String message) {
        return create(Category.STATUS, Severity.WARNING, name, message);
    }

    public LogEntry newEventDebug(String name, String message) {
        return create(Category.EVENT, Severity.DEBUG, name, message);
    }

    public LogEntry create(Category category, Severity severity, String name, String message) {
        LogEntry logEntry = new LogEntry(this, category, severity, name, message);
        // HashMap iteration order is unspecified, so the order of attributes in the JSON can
        // differ between runs.
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            if (entry.getValue() instanceof String) {
                logEntry.attributes.addProperty(entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Supplier) {
                Supplier<String> supplier = (Supplier<String>) entry.getValue();
                logEntry.attributes.addProperty(entry.getKey(), supplier.get());
            }
        }
        return logEntry;
    }

    public abstract void submit(LogEntry logEntry);
}
