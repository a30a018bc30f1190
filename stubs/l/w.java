// Stand-in for Okio's Sink.
package l;

import java.io.OutputStream;

public final class w {
    public final OutputStream a;

    w(OutputStream out) {
        a = out;
    }
}
