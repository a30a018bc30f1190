// Stand-in for RxJava's Consumer.
package h.d.p;

public interface b_2<T> {
    void a(T value) throws Exception;
}
