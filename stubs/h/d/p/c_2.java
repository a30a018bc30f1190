// Stand-in for RxJava's Function.
package h.d.p;

public interface c_2<T, R> {
    R a(T value) throws Exception;
}
