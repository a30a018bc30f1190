// Stand-in for WorkManager's WorkerParameters: what a worker is started with (its work id).
package androidx.work;

import java.util.UUID;

/**
 * Holds only the id, with no input data, tags or run count.
 */
public final class WorkerParameters {
    public final UUID a;

    public WorkerParameters(UUID id) {
        a = id;
    }
}
