/*
 * Observes the app-list work and, once it reaches a finished state, replaces the splash with the
 * next screen.
 */
package app.presentation.ui.splash;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import b.g0.WorkInfo;

import com.talvaza.GoodVpnApp;
import com.talvaza.ui.agreement.AgreementActivity;
import com.talvaza.ui.main.MainActivity;

/**
 * Leaves the splash once the app list work has finished: to the agreement on a first run, else to
 * the main screen.
 */
public class AppListWorkObserver implements Observer<WorkInfo> {
    public final Activity splash;

    public AppListWorkObserver(Activity splash) {
        this.splash = splash;
    }

    @Override
    public void onChanged(WorkInfo info) {
        // Null and unfinished states are ignored, so the splash stays until the work ends in any
        // finished state.
        if (info == null || !info.state.isFinished()) {
            return;
        }
        // The AGREEMENT_ACCEPTED flag counts as false when it was never stored.
        boolean accepted = GoodVpnApp.preferences.sharedPreferences.getBoolean("AGREEMENT_ACCEPTED", false);
        splash.startActivity(new Intent(splash, accepted ? MainActivity.class : AgreementActivity.class));
        // Finishing the splash keeps back from returning to it.
        splash.finish();
    }
}
