/*
 * Fills and later clears the toolbar fields of an AppBaseFragment from a root view; the subclass
 * bindings extend it, so their constructors and unbind chain through these steps.
 */
package com.talvaza.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaza.R;

public class AppBaseFragment_ViewBinding implements Unbinder {
  public AppBaseFragment target;

  @UiThread
  public AppBaseFragment_ViewBinding(AppBaseFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all three views.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTittleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTittleTextView'", TextView.class);
    target.toolbarSaveTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_save, "field 'toolbarSaveTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AppBaseFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toolbarTittleTextView = null;
    target.toolbarSaveTextView = null;
  }
}
