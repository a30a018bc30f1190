// Stand-in for OkHttp 2's Util.
package e.f.a.a0;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class g_2 {
    public static final Charset c = StandardCharsets.UTF_8;

    /** checkOffsetAndCount. */
    public static void a(long arrayLength, long offset, long count) {
        if ((offset | count) < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException();
        }
    }
}
