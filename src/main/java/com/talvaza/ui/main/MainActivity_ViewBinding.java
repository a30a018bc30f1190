/*
 * Fills and clears MainActivity's drawer and navigation view fields; ButterKnife.bind(this) in the
 * activity uses its window's decor view as the source.
 */
package com.talvaza.ui.main;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaza.R;
import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Both views are required, so a layout missing either id makes onCreate fail at bind time.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_main, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.view_navigation, "field 'mNavigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mNavigationView = null;
  }
}
