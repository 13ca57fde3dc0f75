/*
 * Binds the activity_float_dialog layout: a ConstraintLayout root with three required text views.
 * inflate creates the tree from the layout resource and passes it to bind. bind checks each id in
 * turn and builds the binding only when all three are present; otherwise it throws with the first
 * missing resource name.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ActivityFloatDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fdlgText1;

  @NonNull
  public final TextView tvBtnDismiss;

  @NonNull
  public final TextView tvFdlgTittle;

  /**
   * The parameters are in the same order bind finds the views, so swapping two TextView arguments
   * would still compile but bind the wrong views.
   */
  private ActivityFloatDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fdlgText1, @NonNull TextView tvBtnDismiss, @NonNull TextView tvFdlgTittle) {
    this.rootView = rootView;
    this.fdlgText1 = fdlgText1;
    this.tvBtnDismiss = tvBtnDismiss;
    this.tvFdlgTittle = tvFdlgTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root itself rather than the parent.
    // That is why bind can treat root as the binding's root view.
    View root = inflater.inflate(R.layout.activity_float_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id.
    int id;
    // The checks go fdlg_text_1, tv_btn_dismiss, then tv_fdlg_tittle. If the first two are
    // missing, only fdlg_text_1 is named in the exception.
    missingId: {
      id = R.id.fdlg_text_1;
      TextView fdlgText1 = ViewBindings.findChildViewById(rootView, id);
      if (fdlgText1 == null) {
        break missingId;
      }

      id = R.id.tv_btn_dismiss;
      TextView tvBtnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDismiss == null) {
        break missingId;
      }

      id = R.id.tv_fdlg_tittle;
      TextView tvFdlgTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvFdlgTittle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type fails the cast with
      // ClassCastException.
      return new ActivityFloatDialogBinding((ConstraintLayout) rootView, fdlgText1, tvBtnDismiss,
          tvFdlgTittle);
    }
    // id still holds the value from the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
