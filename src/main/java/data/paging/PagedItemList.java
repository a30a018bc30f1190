/*
 * Wraps a list of rows as a read-only AbstractList and holds weak UpdateCallback references.
 * notifyChanged tells those callbacks about in-place changes to the rows. Inherited mutators such
 * as add and set throw UnsupportedOperationException, so the size is fixed once built. Weak
 * references let a registered adapter be collected without unregistering.
 */
package data.paging;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A loaded list of rows whose in-place changes reach the callbacks it holds weakly.
 */
public class PagedItemList<T> extends AbstractList<T> {
    /**
     * The given list is kept as is, not copied, so the caller's list backs the rows.
     */
    private final List<T> items;

    private final boolean contiguous;

    /**
     * A copy-on-write list lets notifyChanged iterate while callbacks are added or removed during
     * dispatch.
     */
    private final List<WeakReference<UpdateCallback>> callbacks = new CopyOnWriteArrayList<>();

    public PagedItemList(List<T> items, boolean contiguous) {
        this.items = items;
        this.contiguous = contiguous;
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public boolean isContiguous() {
        return contiguous;
    }

    /** A copy that later changes to this list do not reach. */
    public List<T> snapshot() {
        // The rows are copied into a new ArrayList and wrapped unmodifiable; the callbacks are not
        // carried over.
        return new PagedItemList<>(Collections.unmodifiableList(new ArrayList<>(items)), contiguous);
    }

    /**
     * Adds the callback. The list is loaded whole and never grows, so nothing is replayed since
     * the previous snapshot.
     */
    public void addWeakCallback(List<T> previousSnapshot, UpdateCallback callback) {
        callbacks.add(new WeakReference<>(callback));
    }

    public void removeWeakCallback(UpdateCallback callback) {
        // References whose callback has been collected are pruned in the same pass.
        callbacks.removeIf(reference -> reference.get() == null || reference.get() == callback);
    }

    /** Tells the callbacks that items in the range changed in place. */
    public void notifyChanged(int position, int count) {
        for (WeakReference<UpdateCallback> reference : callbacks) {
            UpdateCallback callback = reference.get();
            // Collected callbacks are skipped here, not removed; removeWeakCallback prunes them.
            if (callback != null) {
                callback.onChanged(position, count);
            }
        }
    }
}
