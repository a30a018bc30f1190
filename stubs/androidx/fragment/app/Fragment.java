// Stand-in for androidx's Fragment: a piece of screen whose view lives in a container of its activity.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class Fragment implements LifecycleOwner {
    /** Set by lifecycle methods to show the super call happened. */
    public boolean F;
    AppCompatActivity host;
    View view;
    ViewGroup container;
    Bundle arguments;
    private final List<Runnable> onViewDestroyed = new ArrayList<>();

    /** The host activity, or null when not added. */
    public AppCompatActivity h() {
        return host;
    }

    /** The context; the fragment must be attached. */
    public Context s() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    /** Sets the arguments. */
    public void e(Bundle args) {
        arguments = args;
    }

    public void onAttach(Context context) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** Resume. */
    public void B() {
        F = true;
    }

    /** Destroy view. */
    public void z() {
        F = true;
    }

    @Override
    public void addOnDestroyed(Runnable callback) {
        onViewDestroyed.add(callback);
    }

    void destroyView() {
        z();
        for (Runnable callback : new ArrayList<>(onViewDestroyed)) {
            callback.run();
        }
        onViewDestroyed.clear();
        if (view != null && container != null) {
            container.removeView(view);
        }
        view = null;
        container = null;
        // Also detaches the fragment; androidx keeps the host after destroying the view, until the
        // fragment is detached.
        host = null;
    }
}
