/*
 * Binds the about-us text view on top of the toolbar fields bound by the superclass, and clears
 * them in reverse order on unbind.
 */
package com.talvaza.ui.infofragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.talvaza.R;
import com.talvaza.ui.base.AppBaseFragment_ViewBinding;

public class AboutUsFragment_ViewBinding extends AppBaseFragment_ViewBinding {
  public AboutUsFragment fragment;

  @UiThread
  public AboutUsFragment_ViewBinding(AboutUsFragment fragment, View source) {
    // The superclass constructor runs first, so a missing toolbar view fails before the text view
    // is looked up.
    super(fragment, source);
    this.fragment = fragment;

    fragment.textViewAboutUs = Utils.findRequiredViewAsType(source, R.id.textViewAboutUs, "field 'textViewAboutUs'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.textViewAboutUs = null;

    super.unbind();
  }
}
