// Stand-in for WorkManager's implementation: stores the works' states and runs the workers on a background thread.
package b.g0.x;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import b.g0.WorkInfo;
import b.g0.f_2;
import b.g0.n_2;
import b.g0.x.r.q;
import b.g0.x.r.r;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class k_2 {
    private static k_2 instance;

    private final Context context;

    private final Map<String, UUID> uniqueWorks = new ConcurrentHashMap<>();

    public final Store c = new Store();

    public final b.g0.x.s.p.a_2 d = new b.g0.x.s.p.a_2();

    private k_2(Context context) {
        this.context = context;
    }

    /** The application's work manager; a new application gets a new one. */
    public static synchronized k_2 a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new k_2(app);
        }
        return instance;
    }

    /** Enqueues the work: ENQUEUED, then RUNNING on the background thread, then SUCCEEDED or FAILED. */
    public void a(n_2 request) {
        r works = c.works;
        works.a(request.a, WorkInfo.State.ENQUEUED);
        d.execute(() -> {
            if (!works.a(request.a, WorkInfo.State.RUNNING)) {
                return;
            }
            WorkInfo.State end = WorkInfo.State.FAILED;
            try {
                Worker worker = request.b.getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, new WorkerParameters(request.a));
                if (worker.m() != null) {
                    end = WorkInfo.State.SUCCEEDED;
                }
            } catch (Throwable e) {
                Log.e("WorkManager", "Work " + request.b.getName() + " failed", e);
            }
            works.a(request.a, end);
        });
    }

    /** Unique work under the name: its a() enqueues the request, cancelling the name's unfinished work (REPLACE). */
    public Continuation a(String name, f_2 policy, n_2 request) {
        // The policy is ignored and every call acts as REPLACE, while the library also honours its
        // other policies.
        return new Continuation(name, request);
    }

    /** The state of the latest work enqueued under the unique name, or null if none was. */
    public WorkInfo.State getUniqueWorkState(String name) {
        UUID id = uniqueWorks.get(name);
        return id == null ? null : c.works.b(id.toString()).state;
    }

    public final class Continuation {
        private final String name;
        private final n_2 request;

        Continuation(String name, n_2 request) {
            this.name = name;
            this.request = request;
        }

        public void a() {
            k_2.this.a(request);
            UUID replaced = uniqueWorks.put(name, request.a);
            if (replaced != null) {
                // Only marks the replaced work CANCELLED in the store, so a worker that is already
                // running is not stopped as the library would stop it. Its later end state is then
                // refused, because CANCELLED counts as finished.
                c.works.a(replaced, WorkInfo.State.CANCELLED);
            }
        }
    }

    /** The work store. */
    public static final class Store {
        final r works = new r();

        public q s() {
            return works;
        }
    }
}
