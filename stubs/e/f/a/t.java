// Stand-in for OkHttp 2's Request and its builder.
package e.f.a;

import java.util.ArrayList;
import java.util.List;

public final class t {
    public final String a;
    public final String b;
    /** Header names and values, alternately. */
    public final List<String> c;
    public final u d;

    t(b_2 builder) {
        a = builder.a;
        b = builder.b;
        c = new ArrayList<>(builder.c.a);
        d = builder.d;
    }

    public static final class b_2 {
        String a;
        String b = "GET";
        public final n_2.b_2 c = new n_2.b_2();
        u d;

        /** url. */
        public b_2 a(String url) {
            a = url;
            return this;
        }

        /** method. */
        public b_2 a(String method, u body) {
            b = method;
            d = body;
            return this;
        }

        /** build. */
        public t a() {
            if (a == null) throw new IllegalStateException("url == null");
            return new t(this);
        }
    }
}
