// Stand-in for RxJava's DisposableHelper.
package h.d.q.a;

import java.util.concurrent.atomic.AtomicReference;

public final class b_2 {
    /** The disposed mark. */
    public static final Object a = new Object();

    /** Disposes: marks the reference; true if it was not disposed before. */
    public static boolean a(AtomicReference<Object> reference) {
        return reference.getAndSet(a) != a;
    }
}
