// Stand-in for Room's LimitOffsetDataSource: pages a query with LIMIT/OFFSET; invalid once its tables are written.
package b.x.r;

import android.database.Cursor;

import b.x.i_2;
import b.x.k_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class a_2<T> implements b.v.e_2.Source<T> {
    private final i_2 db;
    private final String sql;
    private final Runnable onTablesChanged = this::invalidate;
    private final List<Runnable> onInvalidated = new CopyOnWriteArrayList<>();
    private final AtomicBoolean invalid = new AtomicBoolean();

    /**
     * inTransaction is ignored, while the library then loads inside a transaction.
     */
    protected a_2(i_2 db, k_2 query, boolean inTransaction, String... tables) {
        this.db = db;
        this.sql = query.a;
        // Holds the tracker observer strongly until invalidation, while the library registers it
        // weakly.
        db.g().add(tables, onTablesChanged);
    }

    /** The rows of the cursor. */
    public abstract List<T> a(Cursor cursor);

    @Override
    public int count() {
        try (Cursor cursor = db.db.rawQuery("SELECT COUNT(*) FROM ( " + sql + " )", null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    @Override
    public List<T> load(int offset, int limit) {
        String[] args = {Integer.toString(limit), Integer.toString(offset)};
        try (Cursor cursor = db.db.rawQuery("SELECT * FROM ( " + sql + " ) LIMIT ? OFFSET ?", args)) {
            return a(cursor);
        }
    }

    @Override
    public boolean isInvalid() {
        return invalid.get();
    }

    @Override
    public void addInvalidatedCallback(Runnable callback) {
        onInvalidated.add(callback);
    }

    @Override
    public void invalidate() {
        if (invalid.compareAndSet(false, true)) {
            db.g().remove(onTablesChanged);
            for (Runnable callback : onInvalidated) {
                callback.run();
            }
        }
    }
}
