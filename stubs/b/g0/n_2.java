// Stand-in for WorkManager's OneTimeWorkRequest and its builder.
package b.g0;

import androidx.work.Worker;

import java.util.UUID;

/**
 * Holds only the id and worker class, with no constraints, input or tags.
 */
public class n_2 {
    public final UUID a = UUID.randomUUID();

    public final Class<? extends Worker> b;

    public n_2(Class<? extends Worker> workerClass) {
        b = workerClass;
    }

    public static class a_2 {
        private final Class<? extends Worker> workerClass;

        public a_2(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
        }

        public n_2 a() {
            return new n_2(workerClass);
        }
    }
}
