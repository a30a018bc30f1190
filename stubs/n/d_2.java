// Stand-in for Retrofit's Call: each a() executes the request again.
package n;

import java.io.IOException;
import java.lang.reflect.Type;

import k.h0;
import k.j0;

public final class d_2<T> {
    final g0 retrofit;
    final h0 request;
    final Type type;

    d_2(g0 retrofit, h0 request, Type type) {
        this.retrofit = retrofit;
        this.request = request;
        this.type = type;
    }

    /** Executes; a 2xx body is converted to the response type. */
    @SuppressWarnings("unchecked")
    public f0<T> a() throws IOException {
        // Any number of runs is allowed, unlike Retrofit's Call, which throws
        // IllegalStateException on a second execute.
        j0 raw = retrofit.a.a(request).a();
        return new f0<>(raw, raw.c / 100 == 2 ? (T) retrofit.a(type).a(raw.g, type) : null);
    }
}
