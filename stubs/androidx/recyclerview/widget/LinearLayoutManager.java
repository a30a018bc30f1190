// Stand-in for androidx's LinearLayoutManager: the list lays its rows out vertically itself.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Does nothing, because the list stacks its rows itself.
     */
    public LinearLayoutManager(Context context) {
    }
}
