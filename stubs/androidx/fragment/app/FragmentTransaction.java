// Stand-in for androidx's FragmentTransaction: add and replace operations, committed synchronously.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** Adds an operation on a container: 1 add, 2 replace. */
    public void a(int containerId, Fragment fragment, String tag, int op) {
        ops.add(() -> {
            if (op == 2) {
                for (Fragment old : manager.inContainer(containerId)) {
                    manager.remove(old);
                }
            }
            manager.add(containerId, fragment);
        });
    }

    /** Commits: the old fragments' views are destroyed, the new ones created in their containers. */
    public void a() {
        // Runs at once and ignores tags; androidx commit() queues the work on the main thread.
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
    }
}
