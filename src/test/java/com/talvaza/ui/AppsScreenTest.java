/*
 * Stores apps through AppRepository, opens the apps page of MainActivity and waits until its list
 * shows the expected rows. One test turns every switch off and saves, checking the save label's
 * color and the stored rows. The other adds an app and checks that the list differ swaps in the
 * newer list and drops a diff result that is older.
 */
package com.talvaza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import com.talvaza.R;
import com.talvaza.ui.applications.ApplicationsFragment;
import com.talvaza.ui.main.MainActivity;

import app.model.AppEntry;
import core.vpn.repository.AppRepository;
import data.paging.DiffTask;
import data.paging.ListDiffer;
import data.paging.PagedItemList;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppsScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppRepository repository = new AppRepository(app);
    private MainActivity main;

    /**
     * Polls up to 2000 times with 10 ms sleeps, about 20 seconds, idling the main looper before
     * each check so posted results arrive; other test classes reuse it.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private void store(String... names) {
        AppEntry[] apps = new AppEntry[names.length];
        for (int i = 0; i < names.length; i++) {
            apps[i] = new AppEntry();
            apps[i].appName = names[i];
            // Every entry starts with useVpn true, so all switches begin on.
            apps[i].packageName = "org.example." + names[i];
            apps[i].useVpn = true;
        }
        repository.insertAll(Arrays.asList(apps));
    }

    private ApplicationsFragment openApps(int rows) throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigateToItem(main.mNavigationView.getMenu().findItem(R.id.nav_item_apps_vpn));
        // The page is found as the first ApplicationsFragment in main.g().c(); get() throws if
        // navigation added none.
        ApplicationsFragment fragment = (ApplicationsFragment) main.g().c().stream()
                .filter(f -> f instanceof ApplicationsFragment).findFirst().get();
        await(() -> fragment.vpnAppsRecyclerView.getChildCount() == rows);
        return fragment;
    }

    private static String name(ApplicationsFragment fragment, int row) {
        return ((TextView) fragment.vpnAppsRecyclerView.getChildAt(row).findViewById(R.id.text_app_name)).getText().toString();
    }

    private static boolean switchOn(ApplicationsFragment fragment, int row) {
        return ((Switch) fragment.vpnAppsRecyclerView.getChildAt(row).findViewById(R.id.switch_use_vpn)).isChecked();
    }

    @Test
    public void disableAllThenSaveStoresEveryAppOff() throws Exception {
        store("Mail", "Maps");
        ApplicationsFragment fragment = openApps(2);
        assertEquals("Maps", name(fragment, 1));
        assertTrue(switchOn(fragment, 0));
        // Before any change, the save label uses the disabled color.
        assertEquals(app.getColor(R.color.main_disabled_text_color), fragment.toolbarSaveTextView.getCurrentTextColor());

        main.findViewById(R.id.text_disable_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(switchOn(fragment, 0) || switchOn(fragment, 1));
        // Disabling all leaves unsaved changes, so the label turns to the normal color; saving
        // returns it to disabled.
        assertEquals(app.getColor(R.color.main_text_color), fragment.toolbarSaveTextView.getCurrentTextColor());
        fragment.toolbarSaveTextView.performClick();
        assertEquals(app.getColor(R.color.main_disabled_text_color), fragment.toolbarSaveTextView.getCurrentTextColor());

        // The write lands later, so the table is polled until both is_use_vpn values read 0.
        await(() -> SplashStartTest.rows(app, "SELECT is_use_vpn FROM installed_apps").equals("0;0;"));
    }

    @Test
    public void laterListIsDiffedAndLatchedStaleOneDropped() throws Exception {
        store("Mail", "Maps");
        ApplicationsFragment fragment = openApps(2);
        ListDiffer<AppEntry> differ = fragment.adapter.differ;
        PagedItemList<AppEntry> first = differ.currentList;

        store("News");
        await(() -> fragment.vpnAppsRecyclerView.getChildCount() == 3);
        PagedItemList<AppEntry> latest = differ.currentList;
        // Storing News produces a new list object, and once its diff is applied snapshotList is
        // null again.
        assertNotSame(first, latest);
        assertNull(differ.snapshotList);
        assertEquals("News", name(fragment, 2));

        // Runs by hand a task whose generation is one below maxScheduledGeneration, as an older
        // diff finishing late would; after idling, currentList must still be latest with 3 rows.
        new DiffTask<>(differ, latest, first, differ.maxScheduledGeneration - 1, first, null).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(latest, differ.currentList);
        assertEquals(3, fragment.vpnAppsRecyclerView.getChildCount());
    }
}
