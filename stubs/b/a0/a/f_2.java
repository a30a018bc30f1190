// Stand-in for SupportSQLiteStatement: binding a compiled statement's parameters.
package b.a0.a;

public interface f_2 {
    void b(int index, long value);

    /** Binds NULL. */
    void a(int index);

    void a(int index, String value);
}
