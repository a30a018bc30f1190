// Stand-in for WorkManager's ListenableWorker: a unit of background work bound to the app context.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context appContext;

    /**
     * Ignores params, which the library keeps for the work's id and input.
     */
    public ListenableWorker(Context context, WorkerParameters params) {
        appContext = context.getApplicationContext();
    }

    /** The application context. */
    public final Context a() {
        return appContext;
    }

    /** A work's result; a work that throws has failed. */
    public static final class a_2 {
        /** Success. */
        public static a_2 a() {
            return new a_2();
        }
    }
}
