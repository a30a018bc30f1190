// Stand-in for the OpenVPN tunnel service (a device: no tunnel is built): reports the states a connection goes through.
package de.blinkt.openvpn.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import g.a.a.f_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OpenVPNService {
    /** The latest status message. */
    public static String G = "";

    public interface StateListener {
        void onState(String state, String message);
    }

    private static final List<StateListener> listeners = new CopyOnWriteArrayList<>();

    public static void addStateListener(StateListener listener) {
        listeners.add(listener);
    }

    public static void removeStateListener(StateListener listener) {
        listeners.remove(listener);
    }

    /** Starts the tunnel for the profile: connecting, then connected. */
    public static void connect(f_2 profile) {
        Log.i("OpenVPNService", "connect to " + profile.options.get("remote") + ", excluded " + profile.Z);
        report("CONNECTING", "Connecting");
        report("CONNECTED", "Disconnect");
    }

    public static void disconnect() {
        report("DISCONNECT", "");
    }

    private static void report(String state, String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            G = message;
            for (StateListener listener : listeners) {
                listener.onState(state, message);
            }
        });
    }
}
