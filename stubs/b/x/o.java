// Stand-in for Room's SharedSQLiteStatement: one cached compiled statement, lent to one user at a time.
package b.x;

import b.a0.a.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class o {
    /** Whether the cached statement is lent out. */
    public final AtomicBoolean a = new AtomicBoolean(false);

    public final i_2 b;

    public volatile b.a0.a.g.f_2 c;

    public o(i_2 database) {
        b = database;
    }

    /** The statement's SQL. */
    public abstract String c();

    /** The cached statement if free, else a fresh one. */
    public f_2 a() {
        // Checks only that the database is open, while the library instead refuses calls on the
        // main thread.
        b.b();
        if (!a.compareAndSet(false, true)) {
            return b.a(c());
        }
        if (c == null) {
            c = b.a(c());
        }
        return c;
    }

    /** Gives the statement back. */
    public void a(f_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
