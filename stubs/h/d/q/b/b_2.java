// Stand-in for RxJava's ObjectHelper.
package h.d.q.b;

public final class b_2 {
    /** requireNonNull. */
    public static <T> T a(T object, String message) {
        if (object == null) throw new NullPointerException(message);
        return object;
    }
}
