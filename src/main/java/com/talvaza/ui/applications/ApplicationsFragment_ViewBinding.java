/*
 * Extends the base fragment binding for the apps screen. It finds the app list and wires the
 * disable-all and enable-all texts to the view model, re-arming the save button after each tap.
 * unbind clears its own fields and listeners before letting the base class clear its part.
 */
package com.talvaza.ui.applications;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaza.R;
import com.talvaza.ui.base.AppBaseFragment_ViewBinding;

public class ApplicationsFragment_ViewBinding extends AppBaseFragment_ViewBinding {
  public View viewDisableAll;

  public View viewEnableAll;

  public ApplicationsFragment target;

  public ApplicationsFragment_ViewBinding(ApplicationsFragment target, View source) {
    // The base binding runs first, so the toolbar views exist before onViewCreated uses them.
    super(target, source);

    this.target = target;

    target.vpnAppsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_vpn_apps, "field 'vpnAppsRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.text_disable_all, "method 'disableAll'");
    viewDisableAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // viewModel is set in onCreateView after binding; these taps can only arrive later, once
        // it is set.
        target.viewModel.disableAll();
        // Re-arms save with the enabled color after every bulk change.
        target.bindSaveButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_enable_all, "method 'enableAll'");
    viewEnableAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewModel.enableAll();
        target.bindSaveButton();
      }
    });
  }

  @Override
  public void unbind() {
    ApplicationsFragment target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpnAppsRecyclerView = null;

    viewDisableAll.setOnClickListener(null);
    viewDisableAll = null;
    viewEnableAll.setOnClickListener(null);
    viewEnableAll = null;

    // The base bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
