/*
 * Connects PollDeclineActivity's layout to its handlers without setting any fields on the
 * activity. The five reason radio buttons all call onRadioButtonClicked with the clicked view. The
 * opt-out button calls confirm, and the back-and-confirm button calls decline. Each view is kept
 * only so that unbind can detach its listener later.
 */
package com.talvaza.ui.polldecline;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaza.R;

public class PollDeclineActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on this to reject a second call.
   */
  public PollDeclineActivity target;

  /**
   * This field and the six that follow exist only so that unbind can remove the click listeners;
   * they are not seen by the activity.
   */
  public View preferToPayView;

  public View preferToWatchAdsView;

  public View costlyInternetView;

  public View needMoreInfoView;

  public View nothingAboveView;

  public View optOutView;

  public View backAndConfirmTosView;

  /**
   * Each required view throws if it is missing from the layout, so a layout without all seven ids
   * fails here, before any listener is attached.
   */
  public PollDeclineActivity_ViewBinding(final PollDeclineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cbxPreferToPay, "method 'onRadioButtonClicked'");
    preferToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // castParam casts the clicked view to RadioButton. If the cast fails, it throws with a
        // message naming doClick and onRadioButtonClicked.
        target.onRadioButtonClicked(Utils.castParam(view, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cbxPreferToWatchAds, "method 'onRadioButtonClicked'");
    preferToWatchAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Same path as the first reason button; the handler tells the buttons apart by their id.
        target.onRadioButtonClicked(Utils.castParam(view, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cbxCostlyInternet, "method 'onRadioButtonClicked'");
    costlyInternetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRadioButtonClicked(Utils.castParam(view, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cbxNeedMoreInfo, "method 'onRadioButtonClicked'");
    needMoreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRadioButtonClicked(Utils.castParam(view, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cbxNothingAbove, "method 'onRadioButtonClicked'");
    nothingAboveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRadioButtonClicked(Utils.castParam(view, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    // The opt-out button goes to confirm, which needs a selected reason and otherwise only shows a
    // toast.
    view = Utils.findRequiredView(source, R.id.btnOptOut, "method 'confirm'");
    optOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.confirm();
      }
    });
    // The back-and-confirm button goes to decline, which only finishes the activity.
    view = Utils.findRequiredView(source, R.id.btnBackAndConfirmTos, "method 'decline'");
    backAndConfirmTosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.decline();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first means a repeated call throws instead of calling methods on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its view reference is dropped, so the view no longer points
    // into this activity.
    preferToPayView.setOnClickListener(null);
    preferToPayView = null;
    preferToWatchAdsView.setOnClickListener(null);
    preferToWatchAdsView = null;
    costlyInternetView.setOnClickListener(null);
    costlyInternetView = null;
    needMoreInfoView.setOnClickListener(null);
    needMoreInfoView = null;
    nothingAboveView.setOnClickListener(null);
    nothingAboveView = null;
    optOutView.setOnClickListener(null);
    optOutView = null;
    backAndConfirmTosView.setOnClickListener(null);
    backAndConfirmTosView = null;
  }
}
