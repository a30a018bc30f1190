// Stand-in for WorkManager's Worker: work that runs synchronously on the work manager's background thread.
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /** Does the work. */
    public abstract ListenableWorker.a_2 m();
}
