// Stand-in for OkHttp's Call and Call.Factory.
package k;

import java.io.IOException;

public interface i_2 {
    /** Executes. */
    j0 a() throws IOException;

    interface a_2 {
        i_2 a(h0 request);
    }
}
