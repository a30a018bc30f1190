// Stand-in for RxJava's ObservableOnSubscribe.
package h.d;

public interface h_2<T> {
    void a(h.d.q.e.c.b_2.a_2<T> emitter) throws Exception;
}
