/*
 * Adds the WebView lookup to the shared toolbar binding and, on unbind, nulls it before the
 * superclass clears the toolbar fields.
 */
package com.talvaza.ui.infofragments;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.talvaza.R;
import com.talvaza.ui.base.AppBaseFragment_ViewBinding;

public class PrivacyPolicyFragment_ViewBinding extends AppBaseFragment_ViewBinding {
  public PrivacyPolicyFragment fragment;

  @UiThread
  public PrivacyPolicyFragment_ViewBinding(PrivacyPolicyFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    fragment.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first makes a repeated unbind throw above, before super.unbind is
    // reached.
    this.fragment = null;

    fragment.webView = null;

    super.unbind();
  }
}
