/*
 * Hosts the navigation drawer and a single fragment container: drawer picks go through
 * navigateToItem, which builds a fragment and swaps it in with showFragment. Back presses on the
 * info screens return to the last main item remembered in selectedNavItemId. onCreate binds views,
 * obtains the servers and VPN status ViewModels and shows the home fragment; the server names the
 * servers model emits are handed to the VPN helper in onConnectRequested. The helper's bindVpn and
 * unbindVpn run on resume and pause, and onResume also handles a one-time battery optimization
 * prompt and a first-launch home-screen shortcut.
 */
package com.talvaza.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.platform.base.common.device.info.util.DeviceUtils;
import app.vpn.ui.main.BackPressHandler;
import app.vpn.ui.main.BatteryDialogClickListener;
import app.vpn.ui.main.VpnStatusViewModel;
import app.vpn.ui.servers.ServersViewModel;

import butterknife.ButterKnife;

import com.talvaza.R;
import com.talvaza.ui.applications.ApplicationsFragment;
import com.talvaza.ui.base.AppBaseFragment;
import com.talvaza.ui.infofragments.AboutUsFragment;
import com.talvaza.ui.infofragments.PrivacyPolicyFragment;
import com.talvaza.ui.waypoints.WaypointsFragment;
import com.google.android.material.navigation.NavigationView;
import com.spareweb.openvpn.SparewebVPN;

import java.util.List;

import support.lifecycle.common.util.ViewModelUtils;

public class MainActivity extends AppCompatActivity implements
        MainFragment.ConnectListener {

    public NavigationView mNavigationView;

    public DrawerLayout mDrawerLayout;

    /**
     * Static, so the prompt is offered at most once per process even if the activity is recreated.
     */
    public static boolean batteryPromptShown;

    /**
     * Stays null until setSelectedServer is called; MainFragment compares it with state names such
     * as CONNECTED.
     */
    public String selectedServer;

    /**
     * Holds the last main drawer item (home, apps, waypoints or an unknown id); the info screens
     * never overwrite it, which lets back return there.
     */
    public int selectedNavItemId;

    public SparewebVPN sparewebVpn;

    public ServersViewModel serversViewModel;

    /**
     * Latest list emitted by the servers model, null until the first emission.
     */
    public List<String> serverNames;

    public VpnStatusViewModel vpnViewModel;

    public AlertDialog batteryDialog;

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    /**
     * Each AppBaseFragment calls this from onViewCreated, so the action bar follows the toolbar of
     * the fragment being shown.
     */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Must run before any use of mNavigationView or mDrawerLayout, which it fills from the
        // layout just set.
        ButterKnife.bind(this);

        mNavigationView.c(R.menu.main_drawer_view_google);

        mNavigationView.setNavigationItemSelectedListener(item -> {
            navigateToItem(item);
            return true;
        });

        sparewebVpn = new SparewebVPN(this, getApplicationContext());

        ViewModelProvider.Factory serversFactory =
                ViewModelProvider.AndroidViewModelFactory.getInstance(ViewModelUtils.requireApplication(this));
        ViewModelStore serversStore = d();
        // Local and anonymous classes have a null canonical name, so they are rejected before the
        // key is built.
        String serversClassName = ServersViewModel.class.getCanonicalName();
        if (serversClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String serversKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + serversClassName;
        // An existing instance of the right type under this key is reused; otherwise the factory
        // creates one, passing the key only if it is a KeyedFactory.
        ViewModel serversModel = serversStore.a.get(serversKey);
        if (!ServersViewModel.class.isInstance(serversModel)) {
            serversModel = serversFactory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) serversFactory).create(serversKey, ServersViewModel.class)
                    : serversFactory.create(ServersViewModel.class);
            // a model replaced under the same key is cleared
            ViewModel previousServersModel = serversStore.a.put(serversKey, serversModel);
            if (previousServersModel != null) {
                previousServersModel.b();
            }
        }
        serversViewModel = (ServersViewModel) serversModel;

        // Observed with this activity's lifecycle, so serverNames is updated only while the
        // activity is active.
        serversViewModel.getServerNames().observe(this, names -> serverNames = names);

        // Same lookup-or-create steps as above, keyed by the VPN status model's canonical name.
        ViewModelProvider.Factory vpnFactory =
                ViewModelProvider.AndroidViewModelFactory.getInstance(ViewModelUtils.requireApplication(this));
        ViewModelStore vpnStore = d();
        String vpnClassName = VpnStatusViewModel.class.getCanonicalName();
        if (vpnClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String vpnKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + vpnClassName;
        ViewModel vpnModel = vpnStore.a.get(vpnKey);
        if (!VpnStatusViewModel.class.isInstance(vpnModel)) {
            vpnModel = vpnFactory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) vpnFactory).create(vpnKey, VpnStatusViewModel.class)
                    : vpnFactory.create(VpnStatusViewModel.class);
            ViewModel previousVpnModel = vpnStore.a.put(vpnKey, vpnModel);
            if (previousVpnModel != null) {
                previousVpnModel.b();
            }
        }
        vpnViewModel = (VpnStatusViewModel) vpnModel;
        vpnViewModel.attach(this);

        // Home is the starting point both for the drawer and for back presses from the info
        // screens.
        selectedNavItemId = R.id.nav_item_home;
        showFragment(new MainFragment());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home item is handled here and passed to the drawer with the START
            // edge; other items get the default handling.
            mDrawerLayout.d(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The visible fragment is taken as the last entry of the list from g().c() and cast to
        // AppBaseFragment.
        AppBaseFragment currentFragment = (AppBaseFragment) g().c()
                .get(g().c().size() - 1);
        if (currentFragment != null) {
            // About us and privacy policy implement BackPressHandler, so for them back switches to
            // the remembered main item instead of taking the default path; for example Waypoints,
            // then About us, then back shows Waypoints again.
            if (currentFragment instanceof BackPressHandler) {
                navigateToItem(mNavigationView.getMenu().findItem(selectedNavItemId));
                ((BackPressHandler) currentFragment).handleBackPress();
            } else {
                f.a();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with bindVpn in onResume, so the binding is held only between resume and pause.
        sparewebVpn.unbindVpn();
    }

    @Override
    public void onResume() {
        super.onResume();
        sparewebVpn.bindVpn();
        // Three gates keep the battery prompt rare: the static flag for this process, a saved
        // preference that is set once onActivityResult sees request code 234, and the check that
        // the system still restricts this app.
        if (!batteryPromptShown) {
            SharedPreferences sharedPreferences = getSharedPreferences("vpn_pref", MODE_PRIVATE);
            boolean alreadyAsked = sharedPreferences.getBoolean("KEY_ASKED_REMOVE_BATTERY_OPTIMIZATION", false);
            if (!alreadyAsked) {
                PowerManager powerManager;
                String packageName = getPackageName();
                powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                // Below API 23 there is no such setting, so the value is forced true and the
                // prompt is skipped.
                boolean ignoringBatteryOptimizations = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || powerManager.isIgnoringBatteryOptimizations(packageName);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !ignoringBatteryOptimizations) {
                    // Set before the dialog is built so that a later resume in the same process
                    // does not show a second one.
                    batteryPromptShown = true;

                    String alertDialogTitle = "Warning!";
                    String alertDialogBody = "GoodVPN is in your Android system battery saver list. For stable and correct GoodVPN work you need to remove app from battery saver restriction list by selecting \"No restriction\" in opened window after press \"OK\"";

                    AlertDialog.Builder popUpBattery = new AlertDialog.Builder(MainActivity.this);
                    AlertController.AlertParams params = popUpBattery.a;
                    // message and title go straight into the builder's parameters
                    params.h = alertDialogBody;
                    params.f = alertDialogTitle;
                    popUpBattery.a(false);
                    // The OK button's behaviour lives in BatteryDialogClickListener, which gets
                    // this activity.
                    popUpBattery.a("OK",
                            new BatteryDialogClickListener(MainActivity.this));
                    // The dialog is kept so that onActivityResult can hide it.
                    batteryDialog = popUpBattery.a();
                    batteryDialog.show();
                }
            }
        }
        DeviceUtils.setup(getApplicationContext(), false);

        SharedPreferences sharedPreferences = getSharedPreferences("vpn_pref", MODE_PRIVATE);
        // Defaults to true, so a fresh install tries the shortcut once; the flag is cleared after
        // the attempt even when pinning is not supported.
        boolean isAppFirstLaunch = sharedPreferences.getBoolean("IS_APP_FIRST_LAUNCH", true);
        if (isAppFirstLaunch) {
            boolean shortcutSupported = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                shortcutSupported = getSystemService(ShortcutManager.class).isRequestPinShortcutSupported();
            } else if (ContextCompat.checkSelfPermission(this, "com.android.launcher.permission.INSTALL_SHORTCUT") == PackageManager.PERMISSION_GRANTED) {
                // older launchers: look for a receiver of the install-shortcut broadcast
                for (ResolveInfo info : getPackageManager()
                        .queryBroadcastReceivers(new Intent("com.android.launcher.action.INSTALL_SHORTCUT"), 0)) {
                    String permission = info.activityInfo.permission;
                    // A receiver counts when it needs no permission or needs exactly the
                    // install-shortcut permission checked above.
                    if (TextUtils.isEmpty(permission)
                            || "com.android.launcher.permission.INSTALL_SHORTCUT".equals(permission)) {
                        shortcutSupported = true;
                        break;
                    }
                }
            }
            if (shortcutSupported) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    //Creating the shortcut
                    ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
                    // The shortcut uses a fixed id and relaunches this activity with ACTION_MAIN.
                    ShortcutInfo shortcut = new ShortcutInfo.Builder(MainActivity.this, "GoodVPN")
                            .setIcon(Icon.createWithResource(MainActivity.this, R.mipmap.ic_launcher))
                            .setShortLabel(getString(R.string.app_name))
                            .setIntent(new Intent(MainActivity.this, MainActivity.class).setAction(Intent.ACTION_MAIN))
                            .build();
                    // The pin request is sent only from API 26 up, where the launcher asks the
                    // user to confirm it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        shortcutManager.requestPinShortcut(shortcut, null);
                    }
                }
            }

            sharedPreferences.edit().putBoolean("IS_APP_FIRST_LAUNCH", false).apply();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 234 is handled here; any other result goes straight to the superclass.
        if (requestCode == 234) {
            PowerManager powerManager;
            String packageName = getPackageName();
            powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            boolean ignoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(packageName);
            // If a dialog is still held and the manufacturer name matches case-insensitively, the
            // app is restarted whatever the new optimization state; otherwise the dialog is hidden
            // only if optimization is still on.
            if (batteryDialog != null && Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
                batteryDialog.hide();
                batteryDialog = null;
                restartApp();
            } else if (!ignoringBatteryOptimizations && batteryDialog != null) {
                batteryDialog.hide();
            }

            SharedPreferences sharedPreferences = getSharedPreferences("vpn_pref", MODE_PRIVATE);
            // Marked as asked whichever branch ran, so later launches skip the prompt even if the
            // user left optimization on.
            sharedPreferences.edit().putBoolean("KEY_ASKED_REMOVE_BATTERY_OPTIMIZATION", true).apply();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public SparewebVPN getSparewebVpn() {
        return sparewebVpn;
    }

    public String getSelectedServer() {
        return selectedServer;
    }

    /**
     * Blocks the calling thread for one second, then finishes this activity and starts the
     * package's launch intent with CLEAR_TOP.
     */
    public void restartApp() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        Intent launchIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(launchIntent);
    }

    /**
     * A null fragment, which navigateToItem passes when instantiation fails, is ignored and the
     * current screen stays.
     */
    public final void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = g().a();
            fragmentTransaction.a(R.id.fragment_container, fragment, null, 2);
            fragmentTransaction.a();
        }
    }

    public void navigateToItem(MenuItem item) {
        Class fragmentClass;
        // Privacy and about-us leave selectedNavItemId unchanged; every other id is recorded,
        // including unknown ones that fall back to the home fragment.
        switch (item.getItemId()) {
            case R.id.nav_item_home:
                selectedNavItemId = item.getItemId();
                fragmentClass = MainFragment.class;
                break;
            case R.id.nav_item_apps_vpn:
                selectedNavItemId = item.getItemId();
                fragmentClass = ApplicationsFragment.class;
                break;
            case R.id.nav_item_waypoints:
                selectedNavItemId = item.getItemId();
                fragmentClass = WaypointsFragment.class;
                break;
            case R.id.nav_item_privacy:
                fragmentClass = PrivacyPolicyFragment.class;
                break;
            case R.id.nav_item_about_us:
                fragmentClass = AboutUsFragment.class;
                break;
            default:
                selectedNavItemId = item.getItemId();
                fragmentClass = MainFragment.class;
                break;
        }

        Fragment fragment = null;
        try {
            // Each target class needs a public no-argument constructor; on failure the fragment
            // stays null and only the stack trace is printed.
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        showFragment(fragment);

        // These run even if no fragment was shown, so the item is checked and the title set
        // regardless.
        item.setChecked(true);
        setTitle(item.getTitle());
        mDrawerLayout.b();
    }

    @Override
    public void onConnectRequested(String server) {
        // Profiles are replaced with the latest server names before each connection, and that list
        // may still be null if the servers model has not emitted.
        sparewebVpn.setProfiles(serverNames);
        sparewebVpn.startConnection(server);
    }

    public void setSelectedServer(String selectedServer) {
        this.selectedServer = selectedServer;
    }
}
