/*
 * Guards against an activity that has no Application yet, and builds a ViewModelProvider whose
 * factory is the Android view model factory for that application.
 */
package support.lifecycle.common.util;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds view model providers on the host activity's store.
 */
public class ViewModelUtils {

    public static Application requireApplication(Activity activity) {
        Application application = activity.getApplication();
        // Before onCreate the activity may have no Application; failing here stops a factory from
        // being built around null.
        if (application == null) {
            throw new IllegalStateException("Your activity is not yet attached to Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }

    public static ViewModelProvider of(Fragment fragment) {
        return new ViewModelProvider(fragment.h().d(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireApplication(fragment.h())));
    }
}
