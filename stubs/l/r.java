// Stand-in for Okio's RealBufferedSink: writeAll(source) and close().
package l;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class r implements Closeable {
    final w sink;

    public r(w sink) {
        this.sink = sink;
    }

    /** Copies the whole source; returns the byte count. */
    public long a(InputStream source) throws IOException {
        return source.transferTo(sink.a);
    }

    public void close() throws IOException {
        sink.a.close();
    }
}
