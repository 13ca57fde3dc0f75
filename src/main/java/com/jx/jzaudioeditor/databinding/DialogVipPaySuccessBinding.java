/*
 * Gives typed access to the pay-success dialog layout: a LinearLayout root holding one button and
 * one message TextView. inflate builds the view tree from R.layout.dialog_vip_pay_success and
 * hands its root to bind, while bind on its own serves a root that was inflated elsewhere.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class DialogVipPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPaySuccessCertain;

  @NonNull
  public final TextView paySuccessMessage;

  private DialogVipPaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPaySuccessCertain, @NonNull TextView paySuccessMessage) {
    this.rootView = rootView;
    this.btnPaySuccessCertain = btnPaySuccessCertain;
    this.paySuccessMessage = paySuccessMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root, which
    // bind needs. The parent still supplies layout params, and attaching happens just below when
    // it is asked for.
    View root = inflater.inflate(R.layout.dialog_vip_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so the exception names
    // the first missing view. For example, it names pay_success_message when only the button is
    // found.
    missingId: {
      id = R.id.btn_pay_success_certain;
      Button btnPaySuccessCertain = ViewBindings.findChildViewById(rootView, id);
      if (btnPaySuccessCertain == null) {
        break missingId;
      }

      id = R.id.pay_success_message;
      TextView paySuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessMessage == null) {
        break missingId;
      }

      return new DialogVipPaySuccessBinding((LinearLayout) rootView, btnPaySuccessCertain,
          paySuccessMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
