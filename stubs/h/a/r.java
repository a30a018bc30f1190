// Stand-in for gRPC's Context: the current one is kept per thread.
package h.a;

public class r {
    static final ThreadLocal<r> CURRENT = new ThreadLocal<>();

    /** current: null when none is attached. */
    public static r b() {
        return CURRENT.get();
    }

    /** attach: makes this current; returns the one it replaces. */
    public r s() {
        r previous = CURRENT.get();
        CURRENT.set(this);
        return previous;
    }

    /** detach: puts the given context back. */
    public void a(r toRestore) {
        CURRENT.set(toRestore);
    }
}
