// Stand-in for Room's CursorUtil: a column's index by name.
package a.a.a.b;

import android.database.Cursor;

public final class a_2 {
    public static int b(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
