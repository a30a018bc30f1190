// Stand-in for androidx's FragmentManager: the fragments an activity has added, run synchronously.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentManager {
    private final AppCompatActivity activity;
    private final List<Fragment> added = new ArrayList<>();
    private boolean resumed;

    public FragmentManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** The fragments currently added, in order. */
    public List<Fragment> c() {
        return Collections.unmodifiableList(new ArrayList<>(added));
    }

    /** Begins a transaction. */
    public FragmentTransaction a() {
        return new FragmentTransaction(this);
    }

    void remove(Fragment fragment) {
        added.remove(fragment);
        fragment.destroyView();
    }

    void add(int containerId, Fragment fragment) {
        ViewGroup container = activity.findViewById(containerId);
        fragment.host = activity;
        added.add(fragment);
        fragment.onAttach(activity);
        fragment.view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        fragment.container = container;
        if (fragment.view != null) {
            // A missing container gives a NullPointerException here; androidx throws
            // IllegalArgumentException naming the id.
            container.addView(fragment.view);
            fragment.onViewCreated(fragment.view, null);
        }
        if (resumed) {
            fragment.B();
        }
    }

    List<Fragment> inContainer(int containerId) {
        List<Fragment> found = new ArrayList<>();
        for (Fragment fragment : added) {
            if (fragment.container != null && fragment.container.getId() == containerId) {
                found.add(fragment);
            }
        }
        return found;
    }

    /** The activity resumed: so are its fragments. */
    public void resume() {
        resumed = true;
        for (Fragment fragment : c()) {
            fragment.B();
        }
    }

    public void pause() {
        // Fragments get no pause call, while androidx pauses each added fragment.
        resumed = false;
    }

    /** The activity is destroyed: so are its fragments' views. */
    public void destroy() {
        for (Fragment fragment : c()) {
            remove(fragment);
        }
    }
}
