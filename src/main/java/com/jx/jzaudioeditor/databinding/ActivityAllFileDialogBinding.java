/*
 * Gives typed access to the three TextViews of the activity_all_file_dialog layout, whose root is
 * a ConstraintLayout. Both inflate methods build the tree and pass it to bind, which finds each
 * view by id and alone calls the private constructor, so a returned binding always has every field
 * set.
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

public final class ActivityAllFileDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBtnDismiss;

  @NonNull
  public final TextView tvFdlgHint1;

  @NonNull
  public final TextView tvFdlgTittle;

  private ActivityAllFileDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBtnDismiss, @NonNull TextView tvFdlgHint1,
      @NonNull TextView tvFdlgTittle) {
    this.rootView = rootView;
    this.tvBtnDismiss = tvBtnDismiss;
    this.tvFdlgHint1 = tvFdlgHint1;
    this.tvFdlgTittle = tvFdlgTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the parent only shapes the root's layout params. addView
    // below attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_file_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllFileDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id the error names when more than one view is missing.
    missingId: {
      id = R.id.tv_btn_dismiss;
      TextView tvBtnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDismiss == null) {
        break missingId;
      }

      id = R.id.tv_fdlg_hint_1;
      TextView tvFdlgHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFdlgHint1 == null) {
        break missingId;
      }

      id = R.id.tv_fdlg_tittle;
      TextView tvFdlgTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvFdlgTittle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ActivityAllFileDialogBinding((ConstraintLayout) rootView, tvBtnDismiss,
          tvFdlgHint1, tvFdlgTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
