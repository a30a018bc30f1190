/*
 * Loads the installed-app table through a paging source into LiveData, and reloads it when the
 * source is invalidated by a table write. A source exists only while the LiveData has active
 * observers. Loads and saves share one background thread, so they run in submission order. The
 * bulk switches change entries in place and notify the list's callbacks rather than posting a new
 * list.
 */
package app.vpn.apps.manager;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.model.AppEntry;
import core.vpn.repository.AppRepository;
import data.paging.PagedItemList;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The installed apps with their VPN switches: loaded in the background, reloaded when the table
 * changes; bulk switching, and saving the switches.
 */
public class AppsViewModel extends ViewModel {
    public final AppRepository repository;

    public final LiveData<PagedItemList<AppEntry>> apps;

    /**
     * A single daemon thread: tasks run one at a time, and it does not keep the process alive.
     */
    private final Executor background = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "apps-loader");
        thread.setDaemon(true);
        return thread;
    });

    public AppsViewModel(Application application) {
        repository = new AppRepository(application);
        b.v.e_2.a_2<Integer, AppEntry> factory = repository.appDao.createPagingFactory();
        apps = new LiveData<PagedItemList<AppEntry>>() {
            private b.v.e_2.Source<AppEntry> source;

            @Override
            protected synchronized void onActive() {
                b.v.e_2.Source<AppEntry> fresh = factory.create();
                source = fresh;
                // A write to the table invalidates the source; a fresh one then loads the new rows.
                fresh.addInvalidatedCallback(() -> {
                    // Only the current source reloads. A source invalidated by onInactive, or
                    // already replaced, fails this check and does nothing.
                    if (source == fresh) {
                        onActive();
                    }
                });
                background.execute(() -> {
                    // Skips the load when the source was invalidated between scheduling and
                    // running, for example because the observer went inactive.
                    if (!fresh.isInvalid()) {
                        // The whole table is loaded in one page, from 0 to count, and delivered on
                        // the main thread by postValue.
                        postValue(new PagedItemList<>(fresh.load(0, fresh.count()), true));
                    }
                });
            }

            @Override
            protected synchronized void onInactive() {
                // source is cleared before invalidate, so the invalidated callback sees a
                // different source and does not start a reload.
                b.v.e_2.Source<AppEntry> old = source;
                source = null;
                old.invalidate();
            }
        };
    }

    public LiveData<PagedItemList<AppEntry>> getApps() {
        return apps;
    }

    public void enableAll() {
        setAll(true);
    }

    public void disableAll() {
        setAll(false);
    }

    /** Flips every switch in the current list. */
    private void setAll(boolean useVpn) {
        PagedItemList<AppEntry> list = apps.getValue();
        if (list == null) {
            return;
        }
        // Entries are changed in place. The LiveData value stays the same object, so observers are
        // not called; notifyChanged tells the list's registered callbacks instead.
        for (AppEntry app : list) {
            app.useVpn = useVpn;
        }
        // Covers the whole list, from 0 to size.
        list.notifyChanged(0, list.size());
    }

    /** Writes the switches of the current list to the table, in the background. */
    public void save(Context context) {
        // The list is taken on the calling thread. Switch changes made to its entries before the
        // background insert runs are saved as well.
        PagedItemList<AppEntry> list = apps.getValue();
        if (list != null) {
            background.execute(() -> repository.appDao.insertAll(list));
        }
    }
}
