// Stand-in for RxJava's RxJavaPlugins: the assembly hook hands the observable back unchanged.
package h.b.c;

import h.d.f_2;

public final class e_2 {
    public static <T> f_2<T> a(f_2<T> source) {
        return source;
    }
}
