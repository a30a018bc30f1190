/*
 * Takes the intent that SplashActivity starts, loads its target class, builds that activity with
 * the same intent and prints its simple name.
 */
package com.talvaza.ui;

import android.app.Activity;
import android.content.Intent;

import com.talvaza.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, as README says: Robolectric creates GoodVpnApp from the manifest and
 * launches SplashActivity; this prints the screen the app lands on. Run it with
 * mvn -B test -Dtest=AppLaunch
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {
    @Test
    public void launch() throws Exception {
        Intent next = SplashStartTest.launch(SplashActivity.class);
        // asSubclass throws ClassCastException if the target is not an Activity, so the launch
        // stops there.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(screen, next).setup();
        System.out.println("The app landed on: " + screen.getSimpleName());
    }
}
