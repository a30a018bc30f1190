// Stand-in for a stack trace parser: the frames of the outermost exception in a printed trace.
package d.a.a.a;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public final List<StackTraceElement> a = new ArrayList<>();

    /** Parses "at pkg.Class.method(File.java:12)" lines up to the first "Caused by:" or "Suppressed:". */
    public static b_2 a(String trace) {
        b_2 parsed = new b_2();
        for (String line : trace.split("\n")) {
            line = line.trim();
            if (line.startsWith("Caused by:") || line.startsWith("Suppressed:")) break;
            int open = line.indexOf('(');
            if (!line.startsWith("at ") || open < 0 || !line.endsWith(")")) continue;
            // drops a module prefix such as "java.base/"
            String frame = line.substring(3, open);
            frame = frame.substring(frame.lastIndexOf('/') + 1);
            String source = line.substring(open + 1, line.length() - 1);
            int colon = source.lastIndexOf(':');
            int lineNumber = colon >= 0 ? Integer.parseInt(source.substring(colon + 1))
                    : "Native Method".equals(source) ? -2 : -1;
            parsed.a.add(new StackTraceElement(frame.substring(0, frame.lastIndexOf('.')),
                    frame.substring(frame.lastIndexOf('.') + 1),
                    colon >= 0 ? source.substring(0, colon) : null, lineNumber));
        }
        return parsed;
    }
}
