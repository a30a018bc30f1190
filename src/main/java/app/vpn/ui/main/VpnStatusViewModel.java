/*
 * Holds the connection state and message as LiveData and publishes itself through the static
 * instance. This lets SparewebVPN's onState reach it through report without holding a reference.
 * attach ties an activity to state changes for that activity's lifecycle.
 */
package app.vpn.ui.main;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.talvaza.ui.main.MainActivity;

/**
 * The VPN connection's state, as the VPN side reports it, for the home page and MainActivity.
 */
public class VpnStatusViewModel extends ViewModel {
    /**
     * SparewebVPN compares its states against these strings with equals.
     */
    public static final String DISCONNECT = "DISCONNECT";
    public static final String CONNECTING = "CONNECTING";
    public static final String CONNECTED = "CONNECTED";

    /** The model of the current MainActivity; the home page takes it from here. */
    public static VpnStatusViewModel instance;

    /**
     * Starts at DISCONNECT with an empty message, so a new observer gets a value at once.
     */
    public final LiveData<Status> connectionStatus = new LiveData<>(new Status(DISCONNECT, ""));
    public final LiveData<String> statusMessage = new LiveData<>();

    public static class Status {
        public final String state;
        public final String message;

        public Status(String state, String message) {
            this.state = state;
            this.message = message;
        }
    }

    public VpnStatusViewModel(Application application) {
        // Every construction overwrites instance; the most recently created model receives the
        // reports.
        instance = this;
    }

    public LiveData<Status> getConnectionStatus() {
        return connectionStatus;
    }

    public LiveData<String> getStatusMessage() {
        return statusMessage;
    }

    /** Keeps the activity's selectedServer at the current state. */
    public void attach(MainActivity activity) {
        // The observation is bound to the activity's lifecycle, so it stops when the activity is
        // destroyed.
        connectionStatus.observe(activity, status -> activity.setSelectedServer(status.state));
    }

    /** Reports a state of the connection and its message; main thread. */
    public void report(String state, String message) {
        // The state is set before the message, so connectionStatus observers run first.
        connectionStatus.setValue(new Status(state, message));
        statusMessage.setValue(message);
    }
}
