// Stand-in for Retrofit's Response.
package n;

import k.j0;

public final class f0<T> {
    /** The raw response. */
    public final j0 a;
    /** The converted body; null unless the code is 2xx. */
    public final T b;

    public f0(j0 raw, T body) {
        a = raw;
        b = body;
    }
}
