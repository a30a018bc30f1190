// Stand-in for FrameworkSQLiteStatement: a statement over the framework's SQLiteStatement.
package b.a0.a.g;

import android.database.sqlite.SQLiteStatement;

public class f_2 implements b.a0.a.f_2 {
    private final SQLiteStatement statement;
    private final Runnable onWrite;

    /** onWrite runs after each write, so the database can tell its observers. */
    public f_2(SQLiteStatement statement, Runnable onWrite) {
        this.statement = statement;
        this.onWrite = onWrite;
    }

    @Override
    public void b(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void a(int index) {
        statement.bindNull(index);
    }

    @Override
    public void a(int index, String value) {
        statement.bindString(index, value);
    }

    /** Runs the insert; the new row id, or -1. */
    public long a() {
        long id = statement.executeInsert();
        // Reports each write itself, while the library's statement has no such hook and Room
        // tracks writes through triggers.
        onWrite.run();
        return id;
    }

    /** Runs the update or delete; the number of rows touched. */
    public int b() {
        int rows = statement.executeUpdateDelete();
        onWrite.run();
        return rows;
    }
}
