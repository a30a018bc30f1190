/*
 * Starts and stops the tunnel. startConnection gathers the packages whose useVpn is false and
 * starts a ProfileLoader. onProfileLoaded connects the service, and onState records each state the
 * service reports and forwards it to VpnStatusViewModel.instance. state is changed both by
 * startConnection, to CONNECTING, and by the service callbacks, and startConnection reads it to
 * choose between connecting and disconnecting. The service's callbacks reach state only between
 * bindVpn and unbindVpn.
 */
package com.spareweb.openvpn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.model.AppEntry;
import app.vpn.ui.main.VpnStatusViewModel;
import core.vpn.connection.timing.ConnectionTimeReceiver;
import core.vpn.repository.AppRepository;
import de.blinkt.openvpn.core.OpenVPNService;
import e.e.profile.ProfileLoader;
import g.a.a.h.t;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts and stops the VPN for MainActivity: loads the profile with the apps switched off in the
 * Apps screen kept out of the tunnel, starts the tunnel, and hands its states to
 * VpnStatusViewModel while bound; the time a connection comes up goes out as "vpn_connection_time".
 */
public class SparewebVPN implements OpenVPNService.StateListener {
    public final Activity activity;
    public final Context context;
    public List<String> profiles = new ArrayList<>();
    public boolean profileLoaded;
    /**
     * Starts at DISCONNECT. startConnection sets CONNECTING itself, so a second call before the
     * service reports anything still disconnects.
     */
    public String state = VpnStatusViewModel.DISCONNECT;

    public SparewebVPN(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public class ProfileLoadListener implements ProfileLoader.LoadCallback {
        public final SparewebVPN outer = SparewebVPN.this;

        public void onError(String error) {
            Log.e("SparewebVPN", "Profile load error: " + error);
            // The Toast and the view model's report both need the main thread, hence
            // runOnUiThread.
            activity.runOnUiThread(() -> {
                Toast.makeText(context, "Profile load error: " + error, Toast.LENGTH_LONG).show();
                // Routing the error through onState resets state to DISCONNECT, so the next
                // startConnection tries again, and the view model shows the disconnect.
                onState(VpnStatusViewModel.DISCONNECT, "");
            });
        }
    }

    public void bindVpn() {
        OpenVPNService.addStateListener(this);
    }

    public void unbindVpn() {
        OpenVPNService.removeStateListener(this);
    }

    public void setProfiles(List<String> profiles) {
        this.profiles = profiles;
    }

    /** Connects with the given profile name, or disconnects when a connection is up or starting. */
    public void startConnection(String profile) {
        // Any state other than DISCONNECT, including CONNECTING, turns this call into a
        // disconnect.
        if (!VpnStatusViewModel.DISCONNECT.equals(state)) {
            OpenVPNService.disconnect();
            return;
        }
        state = VpnStatusViewModel.CONNECTING;
        List<String> excluded = new ArrayList<>();
        // Reads every app entry on the calling thread. Entries whose switch is off are kept out of
        // the tunnel by package name.
        for (AppEntry app : new AppRepository(context).appDao.getAll()) {
            if (!app.useVpn) {
                excluded.add(app.packageName);
            }
        }
        // Cleared before the loader starts, so profileLoaded is false for as long as loading runs.
        setProfileLoaded(false);
        new ProfileLoader(context, new ProfileLoadListener(), excluded, profile).execute();
    }

    public void setProfileLoaded(boolean profileLoaded) {
        this.profileLoaded = profileLoaded;
    }

    public void onProfileLoaded() {
        // Connects with element 0 of the list returned by t.d(context).a(); that list must not be
        // empty.
        OpenVPNService.connect(t.d(context).a().get(0));
    }

    @Override
    public void onState(String state, String message) {
        // state is stored first so that startConnection sees it even when no view model exists.
        this.state = state;
        if (VpnStatusViewModel.CONNECTED.equals(state)) {
            // Each CONNECTED report broadcasts the current wall-clock time under
            // ConnectionTimeReceiver.EXTRA_TIME.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("vpn_connection_time")
                    .putExtra(ConnectionTimeReceiver.EXTRA_TIME, System.currentTimeMillis()));
        }
        // Before any VpnStatusViewModel is created, the state is kept here but not shown.
        if (VpnStatusViewModel.instance != null) {
            VpnStatusViewModel.instance.report(state, message);
        }
    }
}
