// Stand-in for gRPC's Metadata: header names (lower case) and their text values.
package h.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class n0 {
    /** The ASCII string marshaller. */
    public static final d<String> c = value -> value;

    /** Names and values, alternately. */
    public final List<String> b = new ArrayList<>();

    /** put. */
    public <T> void a(g_2<T> key, T value) {
        b.add(key.a);
        b.add(key.b.a(value));
    }

    /** merge. */
    public void a(n0 other) {
        b.addAll(other.b);
    }

    /** AsciiMarshaller. */
    public interface d<T> {
        String a(T value);
    }

    /** Key. */
    public static final class g_2<T> {
        final String a;
        final d<T> b;

        g_2(String name, d<T> marshaller) {
            a = name.toLowerCase(Locale.ROOT);
            b = marshaller;
        }

        /** of. */
        public static <T> g_2<T> a(String name, d<T> marshaller) {
            return new g_2<>(name, marshaller);
        }
    }
}
