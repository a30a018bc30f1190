/*
 * Connects AgreementActivity to its inflated layout. The constructor looks up each required view
 * by id, stores it in the activity's fields and routes taps on the confirm and decline buttons to
 * the matching activity methods. unbind undoes this by nulling the fields and listeners, and a
 * second unbind throws.
 */
package com.talvaza.ui.agreement;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaza.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  public View viewConfirm;

  public View viewDecline;

  public AgreementActivity target;

  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the message
    // names the field. Note the id used here is tvTos1.
    target.tvTos = Utils.findRequiredViewAsType(source, R.id.tvTos1, "field 'tvTos'", TextView.class);
    target.tvTosList = Utils.findRequiredViewAsType(source, R.id.tvTosList, "field 'tvTosList'", TextView.class);
    target.tvTosBottom = Utils.findRequiredViewAsType(source, R.id.tvTosBottom, "field 'tvTosBottom'", TextView.class);
    target.tvTitleConfirm = Utils.findRequiredViewAsType(source, R.id.tvTitleConfirm, "field 'tvTitleConfirm'", TextView.class);
    // Looked up once as a View, then cast, so the field and the click listener share one view.
    View view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", ConstraintLayout.class);
    viewConfirm = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDecline, "method 'decline'");
    viewDecline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.decline();
      }
    });
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // Guards against a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTos = null;
    target.tvTosList = null;
    target.tvTosBottom = null;
    target.tvTitleConfirm = null;
    target.btnConfirm = null;

    // Clearing listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewDecline.setOnClickListener(null);
    viewDecline = null;
  }
}
