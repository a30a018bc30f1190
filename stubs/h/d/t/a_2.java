// Stand-in for RxJava's PublishSubject: passes each item on to the observers subscribed at that time.
package h.d.t;

import h.d.f_2;
import h.d.k_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a_2<T> extends f_2<T> implements k_2<T> {
    final List<k_2<? super T>> b = new CopyOnWriteArrayList<>();

    public void a(k_2<? super T> observer) {
        // Subscribing after termination gets no terminal event here, unlike PublishSubject.
        b.add(observer);
    }

    public void a(T value) {
        for (k_2<? super T> o : b) o.a(value);
    }

    public void a(Throwable error) {
        for (k_2<? super T> o : b) o.a(error);
        b.clear();
    }

    public void c() {
        for (k_2<? super T> o : b) o.c();
        b.clear();
    }
}
