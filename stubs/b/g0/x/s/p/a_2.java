// Stand-in for WorkManager's TaskExecutor: one background thread that runs the works and their bookkeeping in order.
package b.g0.x.s.p;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 implements Executor {
    private final ExecutorService background = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "work-manager");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable task) {
        // Workers run here too, one at a time, while the library runs them on a separate pool.
        background.execute(task);
    }
}
