// Stand-in for Room's DBUtil: runs a query on the database.
package b.x.s;

import android.database.Cursor;
import android.os.CancellationSignal;

import b.x.i_2;
import b.x.k_2;

public final class b_2 {
    public static Cursor a(i_2 database, k_2 query, boolean maybeCopy, CancellationSignal signal) {
        // maybeCopy is ignored, and the cursor is never copied.
        return database.db.rawQuery(query.a, null, signal);
    }
}
