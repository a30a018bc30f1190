// Stand-in for gRPC's MetadataApplierImpl.
package h.a.g1;

import h.a.c_2;
import h.a.n0;
import h.a.r;

public final class b2 extends c_2.a_2 {
    public final v a;
    public final String b;
    public final n0 c;
    public final Object d;
    public final r e_4;
    /** Completed. */
    public boolean h_4;
    /** The stream it was completed with. */
    public u f;

    public b2(v transport, String method, n0 headers, Object callOptions, r context) {
        a = transport;
        b = method;
        c = headers;
        d = callOptions;
        e_4 = context;
    }

    /** finalizeWith. */
    public void a(u stream) {
        if (h_4) throw new IllegalStateException("already finalized");
        h_4 = true;
        f = stream;
    }
}
