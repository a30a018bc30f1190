// Stand-in for RxJava's ObservableCreate: runs the source with an emitter for each observer.
package h.d.q.e.c;

import h.d.f_2;
import h.d.h_2;
import h.d.k_2;

import java.util.concurrent.atomic.AtomicReference;

public final class b_2<T> extends f_2<T> {
    final h_2<T> source;

    public b_2(h_2<T> source) {
        this.source = source;
    }

    public void a(k_2<? super T> observer) {
        a_2<T> emitter = new a_2<>(observer);
        try {
            source.a(emitter);
        } catch (Throwable e) {
            emitter.a(e);
        }
    }

    /** The emitter: holds the disposed mark; nothing reaches the observer once it is disposed. */
    public static final class a_2<T> extends AtomicReference<Object> {
        public final k_2<? super T> b;

        a_2(k_2<? super T> observer) {
            this.b = observer;
        }

        public void a(T value) {
            if (value == null) {
                a(new NullPointerException("onNext called with null."));
            } else if (!b()) {
                b.a(value);
            }
        }

        public void a(Throwable error) {
            if (!b()) {
                try {
                    b.a(error);
                } finally {
                    h.d.q.a.b_2.a(this);
                }
            }
        }

        /** Disposed. */
        public boolean b() {
            return get() == h.d.q.a.b_2.a;
        }
    }
}
