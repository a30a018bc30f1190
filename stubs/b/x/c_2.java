// Stand-in for Room's EntityInsertionAdapter: inserts an entity through the shared statement.
package b.x;

import b.a0.a.f_2;

public abstract class c_2<T> extends o {
    public c_2(i_2 database) {
        super(database);
    }

    /** Binds the entity's values. */
    public abstract void a(f_2 statement, T value);

    /** Inserts the entity; its row id, or -1. */
    public final long b(T value) {
        f_2 statement = a();
        try {
            a(statement, value);
            return ((b.a0.a.g.f_2) statement).a();
        } finally {
            a(statement);
        }
    }
}
