/*
 * Fills a waypoint row holder's three fields from its row view, and nulls them again on unbind.
 */
package com.talvaza.ui.waypoints;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaza.R;

public class WaypointsAdapter$WaypointViewHolder_ViewBinding implements Unbinder {
  public WaypointsAdapter.WaypointViewHolder target;

  public WaypointsAdapter$WaypointViewHolder_ViewBinding(WaypointsAdapter.WaypointViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has the wrong type, so a bad
    // layout fails when the holder is created.
    target.countryImage = Utils.findRequiredViewAsType(source, R.id.image_country, "field 'countryImage'", ImageView.class);
    target.countryText = Utils.findRequiredViewAsType(source, R.id.text_country, "field 'countryText'", TextView.class);
    target.ipAddressText = Utils.findRequiredViewAsType(source, R.id.text_ip_address, "field 'ipAddressText'", TextView.class);
  }

  @Override
  public void unbind() {
    WaypointsAdapter.WaypointViewHolder target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryImage = null;
    target.countryText = null;
    target.ipAddressText = null;
  }
}
