// Stand-in for OkHttp 2's RequestBody: count bytes of content from offset.
package e.f.a;

public final class u {
    public final q a;
    public final int b;
    public final byte[] c;
    public final int d;

    public u(q contentType, int byteCount, byte[] content, int offset) {
        a = contentType;
        b = byteCount;
        c = content;
        d = offset;
    }
}
