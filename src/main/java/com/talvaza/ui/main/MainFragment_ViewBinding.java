/*
 * Connects MainFragment to its layout: views from the source are stored in the fragment's fields,
 * and click handlers are attached to the connect button and the selected-waypoint area. A connect
 * click checks the network and the button's own label, records a timing value for analytics, and
 * then passes the fragment's waypointFileName to its listener, or shows a toast when the fragment
 * has no profile name. A click on the waypoint area calls goToWaypointsListPage. unbind undoes all
 * of this in one pass, and the parent binding is released last.
 */
package com.talvaza.ui.main;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaza.GoodVpnApp;
import com.talvaza.R;
import com.talvaza.ui.base.AppBaseFragment_ViewBinding;

import app.analytics.AnalyticsTracker;

/**
 * Main Fragment View Binding class
 */
public class MainFragment_ViewBinding extends AppBaseFragment_ViewBinding {
  /**
   * Holds the bound fragment so that unbind can clear its fields; after unbind it is null, which
   * makes a second unbind throw.
   */
  public MainFragment target;

  /**
   * The button's view reference is kept here because unbind nulls target.buttonConnect before it
   * removes the click listener from this view.
   */
  public View buttonConnectView;

  public View layoutSelectedWaypointView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    // The base fragment's views are bound first, before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.button_connect_vpn, "field 'buttonConnect' and method 'connectVpn'");
    target.buttonConnect = Utils.castView(view, R.id.button_connect_vpn, "field 'buttonConnect'", Button.class);
    buttonConnectView = view;
    // A DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // makes one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) target.h().getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // When there is no active network, getActiveNetworkInfo returns null, and isOnline is
        // false.
        boolean isOnline = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        // a paused connection may be resumed even without network
        if (!isOnline && !target.buttonConnect.getText().toString().equalsIgnoreCase("PAUSED")) {
          // For example, offline with the label "Connect" ends here; offline with the label
          // "Paused" skips this, because the compare ignores case.
          Toast.makeText(target.activityContext, "No internet connection available", Toast.LENGTH_LONG).show();
        } else {
          // This is the current epoch millis minus connectionTime. For example, 10,000 minus 4,000
          // stores 6,000 on the fragment, and the same value is logged on the next line.
          target.lastUpdateTime = System.currentTimeMillis() - GoodVpnApp.connectionTimeReceiver.connectionTime;
          AnalyticsTracker.getInstance(target.h()).logVpnToggle(target.getSelectedServer() != "CONNECTED",
                  target.lastUpdateTime);
          String selectedProfile = target.waypointFileName;
          // A null or empty profile name leaves the button as it is and only shows the toast in
          // the else branch.
          if (selectedProfile != null && !selectedProfile.isEmpty()) {
            target.buttonConnect.setText(R.string.button_label_starting);
            // The button is relabelled and disabled before the listener runs, so further presses
            // cannot send a second request; this binding never enables it again.
            target.buttonConnect.setEnabled(false);
            target.listener.onConnectRequested(target.waypointFileName);
          } else {
            Toast.makeText(target.activityContext, "Please, select waypoint", Toast.LENGTH_SHORT).show();
          }
        }
      }
    });
    // findRequiredViewAsType also throws if the view exists but is not a TextView.
    target.connectionStatusTextView = Utils.findRequiredViewAsType(source, R.id.text_connection_status, "field 'connectionStatusTextView'", TextView.class);
    target.nextWaypointImage = Utils.findRequiredViewAsType(source, R.id.image_next_waypoint, "field 'nextWaypointImage'", ImageView.class);
    target.countrySelectedImage = Utils.findRequiredViewAsType(source, R.id.image_country_selected_waypoint, "field 'countrySelectedImage'", ImageView.class);
    target.countrySelectedWaypointText = Utils.findRequiredViewAsType(source, R.id.text_country_selected_waypoint, "field 'countrySelectedWaypointText'", TextView.class);
    // The layout only has a click handler and fills no field on the fragment, so only the view
    // itself is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.layout_selected_waypoint, "method 'goToWaypointsListPage'");
    layoutSelectedWaypointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goToWaypointsListPage();
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // The target is cleared before anything else, so a repeated call fails here instead of
    // clearing twice.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonConnect = null;
    target.connectionStatusTextView = null;
    target.nextWaypointImage = null;
    target.countrySelectedImage = null;
    target.countrySelectedWaypointText = null;

    buttonConnectView.setOnClickListener(null);
    buttonConnectView = null;
    layoutSelectedWaypointView.setOnClickListener(null);
    layoutSelectedWaypointView = null;

    // The parent binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
