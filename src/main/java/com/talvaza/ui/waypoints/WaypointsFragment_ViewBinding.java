/*
 * Binds WaypointsFragment's recycler view and progress bar on top of the base fragment binding,
 * and clears them on unbind before the base binding is released.
 */
package com.talvaza.ui.waypoints;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talvaza.R;
import com.talvaza.ui.base.AppBaseFragment_ViewBinding;

public class WaypointsFragment_ViewBinding extends AppBaseFragment_ViewBinding {
  public WaypointsFragment target;

  public WaypointsFragment_ViewBinding(WaypointsFragment target, View source) {
    // The base fragment's views, including the toolbar, are bound first.
    super(target, source);

    this.target = target;

    target.mWaypointsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_waypoints, "field 'mWaypointsRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WaypointsFragment target = this.target;
    // A second call throws, because the target was cleared the first time.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaypointsRecyclerView = null;
    target.mProgressBar = null;

    // The base fields are released only after this class's own fields have been cleared.
    super.unbind();
  }
}
