// Stand-in for paging's DataSource: a source of rows by position that turns invalid once its data changes, and its factory.
package b.v;

import java.util.List;

public final class e_2 {
    private e_2() {
    }

    public interface Source<V> {
        /** The number of rows. */
        int count();

        /** Up to limit rows from offset. */
        List<V> load(int offset, int limit);

        boolean isInvalid();

        void addInvalidatedCallback(Runnable callback);

        /** Marks the source invalid, once, and runs the callbacks. */
        void invalidate();
    }

    /** Stand-in for DataSource.Factory: makes a fresh source for each load. */
    public abstract static class a_2<K, V> {
        public abstract Source<V> create();
    }
}
