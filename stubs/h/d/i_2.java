// Stand-in for RxJava's ObservableSource.
package h.d;

public interface i_2<T> {
    /** Subscribes the observer. */
    void a(k_2<? super T> observer);
}
