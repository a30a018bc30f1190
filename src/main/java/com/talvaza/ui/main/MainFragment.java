/*
 * Drives the home screen: it shows the first chosen waypoint with its country flag, reflects VPN
 * connection state on the connect button and status text, and copies the device id after repeated
 * taps on the top area. onCreateView binds the views and attaches LiveData observers that write to
 * them. updateConnectionStatus maps a state string to button text, background and status line. The
 * fragment reads the selected server through MainActivity and keeps the host as a ConnectListener
 * when it implements that interface.
 */
package com.talvaza.ui.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.LocationInfo;
import app.platform.base.common.device.info.util.DeviceUtils;
import core.vpn.manager.ServiceManager;
import app.vpn.ui.main.VpnStatusViewModel;
import app.presentation.ui.waypoints.WaypointsViewModel;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talvaza.GoodVpnApp;
import com.talvaza.R;
import com.talvaza.ui.base.AppBaseFragment;
import com.squareup.picasso.Picasso;

import de.blinkt.openvpn.core.OpenVPNService;

import support.lifecycle.common.util.ViewModelUtils;

public class MainFragment extends AppBaseFragment {

    private static final String TAG = "MainFragment";

    public Unbinder unbinder;

    public ImageView countrySelectedImage;

    public TextView countrySelectedWaypointText;

    public Button buttonConnect;

    public ImageView nextWaypointImage;

    public TextView connectionStatusTextView;

    public WaypointsViewModel waypointsViewModel;

    public VpnStatusViewModel statusViewModel;

    public ConnectListener listener;

    public String waypointFileName;

    public long lastUpdateTime;

    public Context activityContext;
    /**
     * Counts taps on the top area and resets to zero on every fifth tap.
     */
    public int clickCount = 0;


    public interface ConnectListener {
        void onConnectRequested(String value);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement ConnectListener leaves listener null, and the cast
            // failure is only logged.
            listener = (ConnectListener) context;
        } catch (ClassCastException e) {
            Log.d(TAG, e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        unbinder = ButterKnife.bind(this, view);

        waypointsViewModel = ViewModelUtils.of(this).get(WaypointsViewModel.class);
        // Unlike the waypoints model, the status model is the shared static instance rather than
        // one looked up for this fragment.
        statusViewModel = VpnStatusViewModel.instance;

        ImageView image = view.findViewById(R.id.image_next_waypoint);
        image.setVisibility(View.INVISIBLE);

        waypointsViewModel.getWaypoints().observe(this, locationInfos -> {
            // An empty or missing list only shows the prompt, and waypointFileName keeps its
            // previous value.
            if (locationInfos == null || locationInfos.isEmpty()) {
                countrySelectedWaypointText.setText("Please, select waypoint");
                return;
            }

            LocationInfo info = locationInfos.get(0);
            countrySelectedWaypointText.setText(info.country);
            Picasso.get().load(info.countryImageUrl).into(countrySelectedImage);

            // For a configFile of a/b/de.ovpn, the last path segment, and so waypointFileName, is
            // de.ovpn.
            Uri uri = Uri.parse(info.configFile);
            waypointFileName = uri.getLastPathSegment();

            Log.d(TAG, waypointFileName);
        });

        statusViewModel.getConnectionStatus().observe(this, status -> {
            // A non-empty message is shown first, but updateConnectionStatus may replace it:
            // DISCONNECT sets the button label and RECONNECTING sets the paused text.
            if (status.message != null && !status.message.isEmpty()) {
                buttonConnect.setText(status.message);
            }
            updateConnectionStatus(status.state);
        });

        statusViewModel.getStatusMessage().observe(this, currentStatus -> {
            // Status text reaches the button only while the selected server string equals
            // CONNECTED ignoring case; otherwise OpenVPNService.G is set to empty.
            if (getSelectedServer() != null && getSelectedServer().equalsIgnoreCase("CONNECTED")) {
                if (currentStatus != null && !currentStatus.isEmpty()) {
                    buttonConnect.setText(currentStatus);
                }
            } else {
                OpenVPNService.G = "";
            }
        });

        final SharedPreferences sharedPrefs = GoodVpnApp.preferences.sharedPreferences;
        final ServiceManager serviceManager = GoodVpnApp.serviceManager;
        activityContext = this.h();
        final ClipboardManager clipboard = (ClipboardManager) activityContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // five taps on the top area copy the device id
        view.findViewById(R.id.top_layout_main_fragment).setOnClickListener(v -> {
            clickCount++;
            if (clickCount == 5) {
                clickCount = 0;
                // The counter was already reset, so when either dependency is missing the taps are
                // spent and five more are needed.
                if (sharedPrefs == null || serviceManager == null)
                    return;
                String deviceId = DeviceUtils.getDeviceId(activityContext.getApplicationContext());
                if (deviceId == null) {
                    Toast.makeText(activityContext, "No device id", Toast.LENGTH_LONG).show();
                } else {
                    ClipData clip = ClipData.newPlainText(activityContext.getString(R.string.device_id), deviceId);
                    clipboard.setPrimaryClip(clip);
                    String message = activityContext.getString(R.string.device_id_copied);
                    Toast.makeText(activityContext, message, Toast.LENGTH_LONG).show();
                }
            }
        });

        return view;
    }

    @Override
    public void B() {
        F = true;
        if (buttonConnect.isEnabled()) {
            // Runs only when the button is enabled and passes the selected server string through
            // the same state mapping the observer uses.
            updateConnectionStatus(getSelectedServer());
        }

        // A non-empty OpenVPNService.G overrides whatever text the mapping set.
        if (!OpenVPNService.G.isEmpty()) {
            String message = OpenVPNService.G;
            if (message != null && !message.isEmpty()) {
                buttonConnect.setText(message);
            }
        }
    }

    @Override
    public void z() {
        F = true;
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mToolbar.setNavigationIcon(R.drawable.menu);
        toolbarTittleTextView.setText(R.string.main_toolbar_tittle);
    }

    public final String getSelectedServer() {
        return ((MainActivity) h()).getSelectedServer();
    }

    public final void updateConnectionStatus(String status) {
        // Returns early when h() or status is null, leaving the button untouched.
        if (h() == null || status == null) return;
        buttonConnect.setEnabled(true);
        // Zero means no status line; only the three known states set it, and the status text and
        // background are applied only then.
        int connectionStatusText = 0;
        int connectButtonBackground = R.drawable.btn_start_pressed;
        if (status.equalsIgnoreCase("DISCONNECT")) {
            buttonConnect.setText(R.string.start);
            connectButtonBackground = R.drawable.btn_start_normal;
            connectionStatusText = R.string.text_connection_status_ready;
            buttonConnect.setText(R.string.button_label);
        } else if (status.equalsIgnoreCase("CONNECTED")) {
            connectionStatusText = R.string.text_connection_status_connected;
        } else if (status.equalsIgnoreCase("RECONNECTING")) {
            buttonConnect.setText(R.string.paused);
            connectionStatusText = R.string.btn_waiting_for_server;
        } else {
            // Any other state, such as CONNECTING, only re-enables the button, because the status
            // text stays zero and nothing else is set.
            connectButtonBackground = 0;
        }

        if (connectionStatusText != 0) {
            connectionStatusTextView.setText(connectionStatusText);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                // Both branches fetch the drawable through h(); the older call is used only below
                // API 16.
                buttonConnect.setBackgroundDrawable(h().getDrawable(connectButtonBackground));
            } else {
                buttonConnect.setBackground(h().getDrawable(connectButtonBackground));
            }
        }
    }

    /**
     * Reuses the drawer path, so the waypoints item is checked and selectedNavItemId updated just
     * as a drawer tap would do.
     */
    public void goToWaypointsListPage() {
        ((MainActivity) h()).navigateToItem(((MainActivity) h()).mNavigationView.getMenu().findItem(R.id.nav_item_waypoints));
    }
}
