// Stand-in for Room's RoomSQLiteQuery: a query's SQL (the callers bind no arguments).
package b.x;

public final class k_2 {
    public final String a;

    private k_2(String sql) {
        a = sql;
    }

    /**
     * argCount is ignored, and no arguments can be bound.
     */
    public static k_2 a(String sql, int argCount) {
        return new k_2(sql);
    }

    /** Releases the query; nothing is pooled, so nothing is kept. */
    public void b() {
    }
}
