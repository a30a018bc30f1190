// Stand-in for OkHttp's ResponseBody: the body's bytes, read in full.
package k;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class l0 {
    public final byte[] a;

    public l0(byte[] bytes) {
        a = bytes;
    }

    /** Source. */
    public InputStream v() {
        // Each call rereads the held bytes, unlike OkHttp's one-shot body source.
        return new ByteArrayInputStream(a);
    }
}
