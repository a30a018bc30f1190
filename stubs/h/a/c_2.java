// Stand-in for gRPC's CallCredentials.
package h.a;

import java.util.concurrent.Executor;

public abstract class c_2 {
    /** applyRequestMetadata. */
    public abstract void a(b_2 requestInfo, Executor appExecutor, a_2 applier);

    /** RequestInfo. */
    public abstract static class b_2 {
    }

    /** MetadataApplier. */
    public abstract static class a_2 {
    }
}
