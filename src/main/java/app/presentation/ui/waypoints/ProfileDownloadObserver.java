/*
 * Reacts to the result of a profile download on behalf of WaypointsFragment, using the fragment's
 * progress bar and context.
 */
package app.presentation.ui.waypoints;

import android.view.View;
import android.widget.Toast;

import com.talvaza.ui.waypoints.WaypointsFragment;

import h.d.k_2;

import java.io.File;

/**
 * Receives the saved profile file: opens the home page, or says that the download failed.
 */
public class ProfileDownloadObserver implements k_2<File> {
    public final WaypointsFragment fragment;

    public ProfileDownloadObserver(WaypointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(File profile) {
        // The progress bar is hidden on the error path as well, so the spinner never outlives the
        // download.
        fragment.mProgressBar.setVisibility(View.GONE);
        fragment.openMainFragment();
    }

    @Override
    public void a(Throwable error) {
        fragment.mProgressBar.setVisibility(View.GONE);
        // The Throwable's own text is not shown to the user.
        Toast.makeText(fragment.context, "Profile download failed", Toast.LENGTH_LONG).show();
    }

    @Override
    public void c() {
    }
}
