// Stand-in for OkHttp 2's Headers; only its builder is used.
package e.f.a;

import java.util.ArrayList;
import java.util.List;

public final class n_2 {

    public static final class b_2 {
        /** Names and values, alternately. */
        public final List<String> a = new ArrayList<>(20);

        /** add. */
        public b_2 a(String name, String value) {
            c(name, value);
            a.add(name);
            a.add(value.trim());
            return this;
        }

        /** removeAll. */
        public b_2 b(String name) {
            for (int i = 0; i < a.size(); i += 2) {
                if (name.equalsIgnoreCase(a.get(i))) {
                    a.remove(i);
                    a.remove(i);
                    i -= 2;
                }
            }
            return this;
        }

        /** Checks that the name and value can go into a header line. */
        public void c(String name, String value) {
            if (name == null || name.isEmpty()) throw new IllegalArgumentException("name is null or empty");
            if (value == null) throw new IllegalArgumentException("value == null");
            for (char ch : name.toCharArray()) {
                if (ch <= ' ' || ch >= '\u007f') throw new IllegalArgumentException("Unexpected char in header name: " + name);
            }
            for (char ch : value.toCharArray()) {
                if ((ch < ' ' && ch != '\t') || ch >= '\u007f') throw new IllegalArgumentException("Unexpected char in header value: " + value);
            }
        }
    }
}
