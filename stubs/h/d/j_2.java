// Stand-in for RxJava's Scheduler.
package h.d;

public abstract class j_2 {
    public abstract void a(Runnable task);
}
