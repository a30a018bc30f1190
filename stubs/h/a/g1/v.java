// Stand-in for gRPC's ClientTransport.
package h.a.g1;

import h.a.n0;

public interface v {
    /** newStream. */
    u a(String method, n0 headers, Object callOptions);
}
