// Stand-in for Room's RoomDatabase: one framework SQLite database, its transactions and its invalidation tracker.
package b.x;

import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class i_2 {
    public final SQLiteDatabase db;

    private final Tracker tracker = new Tracker();

    /** The SQL written by this thread's open transaction. */
    private final ThreadLocal<Set<String>> written = ThreadLocal.withInitial(HashSet::new);

    private final ExecutorService queries = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "database-queries");
        thread.setDaemon(true);
        return thread;
    });

    protected i_2(SQLiteDatabase db) {
        this.db = db;
    }

    /** Asserts the database is open. */
    public void b() {
        if (!db.isOpen()) {
            throw new IllegalStateException("The database is closed");
        }
    }

    public void c() {
        db.beginTransaction();
    }

    public void m() {
        db.setTransactionSuccessful();
    }

    /** Ends the transaction; the end of the outermost one tells the tracker what was written. */
    public void e() {
        db.endTransaction();
        if (!db.inTransaction()) {
            // Notifies even after a rolled-back transaction and does so on this thread, while the
            // library refreshes asynchronously and sees only committed changes.
            flush();
        }
    }

    private void flush() {
        Set<String> sql = new HashSet<>(written.get());
        written.get().clear();
        tracker.changed(sql);
    }

    public Tracker g() {
        return tracker;
    }

    /** Compiles a statement whose writes reach the tracker. */
    public b.a0.a.g.f_2 a(String sql) {
        return new b.a0.a.g.f_2(db.compileStatement(sql), () -> {
            written.get().add(sql);
            if (!db.inTransaction()) {
                flush();
            }
        });
    }

    /** Stand-in for Room's InvalidationTracker: calls back the observers of the tables that were written. */
    public final class Tracker {
        private final Map<Runnable, String[]> observers = new ConcurrentHashMap<>();

        public void add(String[] tables, Runnable onChange) {
            observers.put(onChange, tables);
        }

        public void remove(Runnable onChange) {
            observers.remove(onChange);
        }

        void changed(Set<String> sql) {
            for (Map.Entry<Runnable, String[]> observer : observers.entrySet()) {
                for (String table : observer.getValue()) {
                    // Matches a table as a substring of the written SQL, so a name inside another
                    // name also matches, while the library's triggers record the exact tables that
                    // changed.
                    if (sql.stream().anyMatch(statement -> statement.contains(table))) {
                        observer.getKey().run();
                        break;
                    }
                }
            }
        }

        /** The query's result, run on a background thread while observed and again when the tables are written. */
        public <T> LiveData<T> a(String[] tables, boolean inTransaction, Callable<T> query) {
            // inTransaction is ignored, while the library runs the query in a transaction when it
            // is set.
            return new LiveData<T>() {
                private final Runnable load = () -> queries.execute(() -> {
                    try {
                        postValue(query.call());
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                });

                @Override
                protected void onActive() {
                    add(tables, load);
                    load.run();
                }

                @Override
                protected void onInactive() {
                    remove(load);
                }
            };
        }
    }
}
