// Stand-in for Room's EntityDeletionOrUpdateAdapter: updates or deletes an entity through the shared statement.
package b.x;

import b.a0.a.f_2;

public abstract class b_2<T> extends o {
    public b_2(i_2 database) {
        super(database);
    }

    /** Binds the entity's values. */
    public abstract void a(f_2 statement, T value);

    /** Runs the statement for the entity; the number of rows touched. */
    public final int a(T value) {
        f_2 statement = a();
        try {
            a(statement, value);
            return ((b.a0.a.g.f_2) statement).b();
        } finally {
            a(statement);
        }
    }
}
