/*
 * Robolectric tests of SplashActivity start-up. launch builds the splash, runs the main looper
 * until the splash starts another screen, and returns that intent. addLauncher fakes installed
 * launcher apps before a launch, and db and rows read the app's SQLite tables back as text so that
 * one assertion can compare a whole table. The second test launches twice, so the second splash
 * sees what the first one stored.
 */
package com.talvaza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.talvaza.GoodVpnApp;
import com.talvaza.ui.agreement.AgreementActivity;
import com.talvaza.ui.main.MainActivity;
import com.talvaza.ui.splash.SplashActivity;

import core.vpn.repository.AppRepository;
import db.dao.InstalledAppDaoImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Launches the splash and waits for the screen it opens once the workers have run. */
    static Intent launch(Class<? extends Activity> screen) throws InterruptedException {
        Activity splash = Robolectric.buildActivity(screen).setup().get();
        // Up to 2000 rounds of a looper idle and a 10 ms sleep, about 20 seconds in all; idle runs
        // what the workers posted back to the main thread, and the sleep gives the background
        // threads time to progress.
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                // Opening the next screen must also finish the splash.
                assertTrue(splash.isFinishing());
                return next;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the splash opened no screen");
    }

    /**
     * Registers pkg.Main with a MAIN/LAUNCHER filter so that launcher queries find the package;
     * "org.example.mail" gives org.example.mail/org.example.mail.Main.
     */
    static void addLauncher(Application app, String pkg) {
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /**
     * Reaches the open database through the repository's dao; the cast throws ClassCastException
     * if appDao is another implementation.
     */
    static SQLiteDatabase db(Application app) {
        return ((InstalledAppDaoImpl) new AppRepository(app).appDao).database.db;
    }

    /**
     * Flattens a query: columns are joined by commas and each row ends with ';', so rows (a,1) and
     * (b,0) give "a,1;b,0;", no rows give "", and a NULL column shows as "null".
     */
    static String rows(Application app, String sql) {
        StringBuilder out = new StringBuilder();
        try (Cursor cursor = db(app).rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    out.append(i == 0 ? "" : ",").append(cursor.getString(i));
                }
                out.append(';');
            }
        }
        return out.toString();
    }

    @Test
    public void firstRunFillsTablesAndOpensAgreement() throws Exception {
        addLauncher(app, "org.example.mail");
        addLauncher(app, "org.example.maps");

        Intent next = launch(SplashActivity.class);

        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1,United States;", rows(app, "SELECT id, country FROM waypoints"));
        // ORDER BY keeps the string stable; the app's own package is stored with 0 and each
        // launcher app with 1.
        assertEquals("com.talvaza,0;org.example.mail,1;org.example.maps,1;",
                rows(app, "SELECT package_name, is_use_vpn FROM installed_apps ORDER BY package_name"));
    }

    @Test
    public void laterRunKeepsStoredSwitchesAddsNewAppsAndOpensMain() throws Exception {
        addLauncher(app, "org.example.mail");
        launch(SplashActivity.class);
        // The first launch has filled the table. Mail is then switched off directly in the
        // database, and news is registered only afterwards.
        db(app).execSQL("UPDATE installed_apps SET is_use_vpn = 0 WHERE package_name = 'org.example.mail'");
        addLauncher(app, "org.example.news");
        // commit() writes synchronously, so the second splash reads the accepted agreement.
        GoodVpnApp.preferences.sharedPreferences.edit().putBoolean("AGREEMENT_ACCEPTED", true).commit();

        Intent next = launch(SplashActivity.class);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Mail keeps its stored 0 instead of being reset, and the new news app is added with 1.
        assertEquals("com.talvaza,0;org.example.mail,0;org.example.news,1;",
                rows(app, "SELECT package_name, is_use_vpn FROM installed_apps ORDER BY package_name"));
    }
}
