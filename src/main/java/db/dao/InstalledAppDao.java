/*
 * Abstract access to installed_apps rows as AppEntry objects: a LiveData list, a one-shot list and
 * a paging factory, on top of the upsert contract.
 */
package db.dao;

import androidx.lifecycle.LiveData;

import app.model.AppEntry;

import java.util.List;

/**
 * Access to installed_apps rows, keyed by AppEntry.id.
 */
public abstract class InstalledAppDao extends UpsertDao<AppEntry> {
    public abstract LiveData<List<AppEntry>> observeAll();

    public abstract List<AppEntry> getAll();

    public abstract b.v.e_2.a_2<Integer, AppEntry> createPagingFactory();

}
