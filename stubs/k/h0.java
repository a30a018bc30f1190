// Stand-in for OkHttp's Request.
package k;

import java.util.Map;

public final class h0 {
    public final x a;
    public final String b;
    public final Map<String, String> c;
    /** Body, or null. */
    public final byte[] d;

    public h0(x url, String method, Map<String, String> headers, byte[] body) {
        a = url;
        b = method;
        c = headers;
        d = body;
    }
}
