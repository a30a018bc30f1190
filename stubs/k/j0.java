// Stand-in for OkHttp's Response.
package k;

public final class j0 {
    public final h0 b;
    public final int c;
    public final l0 g;

    public j0(h0 request, int code, l0 body) {
        b = request;
        c = code;
        g = body;
    }
}
