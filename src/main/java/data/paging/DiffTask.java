/*
 * Computes an insert, remove and change script between two list snapshots by matching a common
 * prefix and suffix, treating everything between them as replaced. It then posts the result to the
 * main thread. The posted part applies only if the differ's maxScheduledGeneration still equals
 * this task's generation, so results from older submits are dropped. It latches pagedList as
 * current and dispatches the changes through the differ's updateCallback. Finally it registers for
 * in-place changes and runs the commit callback.
 */
package data.paging;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Diffs two snapshots on a background thread, then on the main thread latches the new list into
 * the differ, unless a later list was submitted meanwhile.
 */
public class DiffTask<T> implements Runnable {
    private final ListDiffer<T> differ;
    private final PagedItemList<T> oldSnapshot;
    private final PagedItemList<T> newSnapshot;
    private final int generation;
    private final PagedItemList<T> pagedList;
    private final Runnable commitCallback;

    public DiffTask(ListDiffer<T> differ, PagedItemList<T> oldSnapshot, PagedItemList<T> newSnapshot,
                    int generation, PagedItemList<T> pagedList, Runnable commitCallback) {
        this.differ = differ;
        this.oldSnapshot = oldSnapshot;
        this.newSnapshot = newSnapshot;
        this.generation = generation;
        this.pagedList = pagedList;
        this.commitCallback = commitCallback;
    }

    @Override
    public void run() {
        // Rows kept at the start and at the end; the rows between are replaced. Kept rows whose
        // contents differ are changes, numbered as in the old list.
        int oldSize = oldSnapshot.size();
        int newSize = newSnapshot.size();
        // For example, old [A,B,C,D] and new [A,X,D] give start 1, because A matches and B differs
        // from X.
        int start = 0;
        while (start < Math.min(oldSize, newSize) && differ.sameItem.test(oldSnapshot.get(start), newSnapshot.get(start))) {
            start++;
        }
        int end = 0;
        // The bound subtracts start so the suffix never overlaps the prefix. For example, old
        // [A,A] and new [A] give start 1 and end 0. In the earlier example end is 1, because D
        // matches and C differs from X.
        while (end < Math.min(oldSize, newSize) - start
                && differ.sameItem.test(oldSnapshot.get(oldSize - 1 - end), newSnapshot.get(newSize - 1 - end))) {
            end++;
        }
        List<Integer> changed = new ArrayList<>();
        for (int i = 0; i < oldSize; i++) {
            // A row at or after oldSize - end is shifted by the size difference. In the example,
            // old position 3 maps to new position 2.
            int j = i < start ? i : i - oldSize + newSize;
            // Rows in the replaced middle are never checked for content changes; they are removed
            // and inserted instead.
            if ((i < start || i >= oldSize - end) && !differ.sameContents.test(oldSnapshot.get(i), newSnapshot.get(j))) {
                changed.add(i);
            }
        }
        // In the example, 2 rows (B,C) are removed and 1 (X) is inserted, both at position 1.
        int removed = oldSize - start - end;
        int inserted = newSize - start - end;
        int at = start;
        // The latch has to run on the main looper because it changes what the adapter reads.
        new Handler(Looper.getMainLooper()).post(() -> {
            // A later submit raises maxScheduledGeneration, so this older result is dropped
            // without touching the differ.
            if (differ.maxScheduledGeneration != generation) {
                return;
            }
            differ.snapshotList = null;
            differ.currentList = pagedList;
            // Changes are sent before the removals and insertions because their positions are in
            // old numbering, which removals would shift.
            for (int position : changed) {
                differ.updateCallback.onChanged(position, 1);
            }
            if (removed > 0) {
                differ.updateCallback.onRemoved(at, removed);
            }
            if (inserted > 0) {
                differ.updateCallback.onInserted(at, inserted);
            }
            // Registers pagedCallback so later in-place notifyChanged calls on the new list reach
            // it.
            pagedList.addWeakCallback(newSnapshot, differ.pagedCallback);
            // The previous list is passed as oldSnapshot, and any commit callback runs after all
            // updates are sent.
            differ.onCurrentListChanged(oldSnapshot, pagedList, commitCallback);
        });
    }
}
