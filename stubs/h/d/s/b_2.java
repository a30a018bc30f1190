// Stand-in for RxJava's Schedulers: io() runs tasks on a pool of background threads.
package h.d.s;

import h.d.j_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b_2 {
    static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        // Threads are all named io, unlike RxJava's numbered RxCachedThreadScheduler threads.
        Thread t = new Thread(r, "io");
        t.setDaemon(true);
        return t;
    });

    static final j_2 IO = new j_2() {
        public void a(Runnable task) {
            POOL.execute(task);
        }
    };

    public static j_2 a() {
        return IO;
    }
}
