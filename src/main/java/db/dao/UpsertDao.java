/*
 * Insert, bulk-insert and update contract whose upsert falls back to update when insert returns
 * -1.
 */
package db.dao;

import java.util.List;

public abstract class UpsertDao<T> {
    public abstract long insert(T entity);

    public abstract void insertAll(List<T> list);

    public abstract void update(T entity);

    public void upsert(T entity) {
        long id = insert(entity);

        // Only -1 triggers the update; for example, an insert returning 7 leaves update uncalled.
        if (id == -1) {
            update(entity);
        }
    }
}
