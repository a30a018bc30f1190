/*
 * Holds one telemetry record: a category, severity, name and message fixed at creation, a
 * timestamp taken in the constructor, and a JSON attribute object. TelemetryLogger.create and the
 * with-methods fill in that object. The with-methods return the same entry for chaining, and
 * submit hands the entry back to its owner, which must be a KinesisLogger.
 */
package e.e.telemetry;

import app.log.kinesis.KinesisLogger;

import com.google.gson.JsonObject;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogEntry {
    public final TelemetryLogger owner;
    public final Date timestamp;

    public final Category category;

    public final Severity level;

    public final String name;

    public final String message;

    public final JsonObject attributes;

    /**
     * Pattern gives millisecond precision and a numeric zone offset such as +0100.
     */
    public static final DateFormat TIMESTAMP_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    public LogEntry(TelemetryLogger owner, Category category, Severity level, String name, String message) {
        this.owner = owner;
        this.timestamp = new Date();
        this.category = category;
        this.level = level;
        this.name = name;
        this.message = message;
        this.attributes = new JsonObject();
    }

    public void submit() {
        // The cast throws ClassCastException for any owner that is not a KinesisLogger.
        KinesisLogger logger = (KinesisLogger) this.owner;
        logger.submit(this);
    }

    /**
     * extracts layer and method name from error stack trace and hides original error message.
     */
    public LogEntry withStackInfo(Throwable ex) {
        // The trace element at index 1 sets side. On SocketInputStream, bytes-copy-error-to-server
        // gives host and bytes-copy-error-to-remote gives server. SocketOutputStream swaps the
        // two, and any other class or name keeps the entry name. Any exception, including a trace
        // with fewer than two elements, is caught, and the entry comes back without side or
        // method.
        try {
            StringWriter stackTrace = new StringWriter();
            ex.printStackTrace(new PrintWriter(stackTrace));
            d.a.a.a.b_2 exceptionTree = d.a.a.a.b_2.a(stackTrace.toString());
            //first element is always where exception happened refined to 2nd where actual throwing occurred
            StackTraceElement elem = exceptionTree.a.get(1);
            String side;
            if (elem.getClassName().equalsIgnoreCase("java.net.SocketInputStream")) {
                if (name.equalsIgnoreCase("bytes-copy-error-to-server")) {
                    side = "host";
                } else if (name.equalsIgnoreCase("bytes-copy-error-to-remote")) {
                    side = "server";
                } else {
                    side = name;
                }
            } else if (elem.getClassName().equalsIgnoreCase("java.net.SocketOutputStream")) {
                if (name.equalsIgnoreCase("bytes-copy-error-to-server")) {
                    side = "server";
                } else if (name.equalsIgnoreCase("bytes-copy-error-to-remote")) {
                    side = "host";
                } else {
                    side = name;
                }
            } else {
                side = name;
            }
            // Keys set here replace same-named attributes copied from the logger's properties.
            this.attributes.addProperty("side", side);
            String method = elem.getMethodName();
            this.attributes.addProperty("method", method);
        } catch (Exception e) {
            System.out.println("Could not read test resource file!");
        }
        return this;
    }

    public LogEntry withError(Throwable ex) {
        // Adds the exception message under msg, a key that withStackInfo never writes.
        this.attributes.addProperty("msg", ex.getMessage());
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[").append(this.category).append("] ");
        sb.append("[").append(this.level.name()).append("] ");
        sb.append("[").append(this.name).append("]");
        sb.append("\n\t").append(this.message);
        sb.append("\n\t").append(this.attributes.toString());
        return sb.toString();
    }
}
