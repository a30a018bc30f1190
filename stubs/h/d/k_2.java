// Stand-in for RxJava's Observer.
package h.d;

public interface k_2<T> {
    void a(T value);

    void a(Throwable error);

    /** Complete. */
    void c();
}
