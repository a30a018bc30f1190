// Stand-in for OkHttp 2's ResponseBody: the body's bytes, read in full.
package e.f.a;

import java.nio.charset.StandardCharsets;

public final class x {
    final byte[] bytes;

    x(byte[] bytes) {
        this.bytes = bytes;
    }

    /** string. */
    public String s() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
