// Stand-in for androidx.lifecycle.ViewModelStore: the view models of one owner, by key.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    /**
     * There is no clear(), so this store cannot clear all its models at once as the library's
     * does.
     */
    public final HashMap<String, ViewModel> a = new HashMap<>();
}
