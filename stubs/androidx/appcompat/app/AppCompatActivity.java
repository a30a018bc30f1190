// Stand-in for AppCompat's activity: fragments, view models, back and toolbar action bar on the framework Activity.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;
import java.util.List;

public class AppCompatActivity extends Activity implements LifecycleOwner {
    /** Back dispatcher; its default action finishes the activity. */
    public final OnBackPressedDispatcher f = new OnBackPressedDispatcher(this::finish);
    private final FragmentManager fragmentManager = new FragmentManager(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final List<Runnable> onDestroyed = new ArrayList<>();

    /** The fragment manager. */
    public FragmentManager g() {
        return fragmentManager;
    }

    /** The view model store, cleared when the activity is destroyed. */
    public ViewModelStore d() {
        return viewModelStore;
    }

    /** Makes the toolbar the action bar: its navigation icon reaches onOptionsItemSelected as android.R.id.home. */
    public void setSupportActionBar(Toolbar toolbar) {
        // Uses the framework action bar, where AppCompat wraps the toolbar in its own action bar.
        setActionBar(toolbar);
    }

    @Override
    public void addOnDestroyed(Runnable callback) {
        onDestroyed.add(callback);
    }

    @Override
    public void onBackPressed() {
        f.a();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragmentManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragmentManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragmentManager.destroy();
        for (Runnable callback : new ArrayList<>(onDestroyed)) {
            callback.run();
        }
        onDestroyed.clear();
        // View models are cleared on every destroy, while androidx keeps them when
        // isChangingConfigurations() is true.
        for (ViewModel model : viewModelStore.a.values()) {
            model.b();
        }
        viewModelStore.a.clear();
    }
}
