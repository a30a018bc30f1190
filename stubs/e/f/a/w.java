// Stand-in for OkHttp 2's Response.
package e.f.a;

public final class w {
    public final t a;
    public final int c;
    public final x g;

    w(t request, int code, x body) {
        a = request;
        c = code;
        g = body;
    }

    @Override
    public String toString() {
        return "Response{code=" + c + ", url=" + a.a + "}";
    }
}
