// Stand-in for OkHttp 2's MediaType.
package e.f.a;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class q {
    final String text;
    /** The charset name, or null when none is given. */
    public final String b;

    q(String text, String charset) {
        this.text = text;
        this.b = charset;
    }

    /** parse. */
    public static q a(String text) {
        Matcher m = Pattern.compile("(?i);\\s*charset=\"?([^\";\\s]+)").matcher(text);
        return new q(text, m.find() ? m.group(1) : null);
    }

    @Override
    public String toString() {
        return text;
    }
}
