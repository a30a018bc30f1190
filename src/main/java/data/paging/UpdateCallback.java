/*
 * Each of the three calls names a range as a start position and a count of items.
 */
package data.paging;

/**
 * Receives the changes of a list by position.
 */
public interface UpdateCallback {
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onChanged(int position, int count);
}
