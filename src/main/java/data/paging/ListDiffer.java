/*
 * Holds the state that DiffTask reads and writes: the current list, the snapshot shown while a
 * diff runs, and the generation counter that keeps only the newest diff. It also holds the
 * predicates that decide matching rows and contents, and the callbacks the results go to. All of
 * this is public, so those fields must only be changed on the main thread, where DiffTask latches
 * results and the adapter reads them.
 */
package data.paging;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.BiPredicate;

/**
 * Holds an adapter's paged list: the current list, or while a diff runs the snapshot of the
 * previous one. ApplicationsFragment submits the lists; DiffTask latches them.
 */
public class ListDiffer<T> {
    public static class Config {
        /**
         * A single daemon thread, so diffs run one at a time in submission order and do not keep
         * the process alive.
         */
        public final Executor backgroundExecutor = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "list-differ");
            thread.setDaemon(true);
            return thread;
        });
    }

    public final Config config = new Config();

    /** Receives every change, by position, of what the adapter shows. */
    public final UpdateCallback updateCallback;

    /** Receives the in-place changes of the current list. */
    public final UpdateCallback pagedCallback;

    /** Whether two items are the same row, and whether a row's contents are unchanged. */
    public final BiPredicate<T, T> sameItem;

    public final BiPredicate<T, T> sameContents;

    /**
     * DiffTask sets this when latching a result and clears snapshotList at the same step.
     */
    public PagedItemList<T> currentList;

    public PagedItemList<T> snapshotList;

    public boolean contiguous;

    /**
     * DiffTask compares its own generation with this value and applies only when they are equal.
     */
    public int maxScheduledGeneration;

    public ListDiffer(UpdateCallback updateCallback, BiPredicate<T, T> sameItem, BiPredicate<T, T> sameContents) {
        this.updateCallback = updateCallback;
        // The same object serves both roles, so in-place changes to the current list go straight
        // to the adapter.
        this.pagedCallback = updateCallback;
        this.sameItem = sameItem;
        this.sameContents = sameContents;
    }

    public int getItemCount() {
        // Reads the current list, falls back to the snapshot, and gives 0 when neither exists, for
        // example before the first list arrives.
        PagedItemList<T> list = currentList != null ? currentList : snapshotList;
        return list == null ? 0 : list.size();
    }

    public T getItem(int position) {
        // Throws when both lists are null, so positions must stay below getItemCount.
        return (currentList != null ? currentList : snapshotList).get(position);
    }

    /** Called once the shown list changed; runs the commit callback, if any. */
    public void onCurrentListChanged(PagedItemList<T> previous, PagedItemList<T> current, Runnable commitCallback) {
        // A null commit callback is allowed and skipped.
        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}
