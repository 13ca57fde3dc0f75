/*
 * Collects the views of the dialog_multiple_progress layout into final fields: a ConstraintLayout
 * root holding a ProgressBar and seven TextViews. inflate inflates the layout and delegates to
 * bind, and bind may also be called on a view that is already inflated. bind checks the eight
 * child IDs in sequence and constructs the binding only if all of them resolve, so no field is
 * null. The first unresolved ID ends the search and is reported in a NullPointerException.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class DialogMultipleProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCancelChange;

  /**
   * Spelled to match R.id.tv_dialog_tittle, the ID that bind looks up for it.
   */
  @NonNull
  public final TextView tvDialogTittle;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvListPosition;

  @NonNull
  public final TextView tvListTotal;

  /**
   * tvProcess and tvProgress are separate views, bound to tv_process and tv_progress by two
   * separate lookups.
   */
  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvProgress;

  /**
   * Reached only from bind once all eight lookups have returned non-null views.
   */
  private DialogMultipleProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCancelChange,
      @NonNull TextView tvDialogTittle, @NonNull TextView tvFail,
      @NonNull TextView tvListPosition, @NonNull TextView tvListTotal,
      @NonNull TextView tvProcess, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvCancelChange = tvCancelChange;
    this.tvDialogTittle = tvDialogTittle;
    this.tvFail = tvFail;
    this.tvListPosition = tvListPosition;
    this.tvListTotal = tvListTotal;
    this.tvProcess = tvProcess;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultipleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are made from the root's layout_ attributes, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultipleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only supplies layout params and the layout root is
    // returned. The addView step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_multiple_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultipleProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip the return. If the six views before it resolve
    // but tv_progress does not, id still holds R.id.tv_progress at the break, so the message names
    // tv_progress.
    missingId: {
      // This ID is the camelCase progressBar, unlike the snake_case IDs after it, and the lookup
      // uses it as written.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_change;
      TextView tvCancelChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelChange == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tittle;
      TextView tvDialogTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTittle == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_list_position;
      TextView tvListPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvListPosition == null) {
        break missingId;
      }

      id = R.id.tv_list_total;
      TextView tvListTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvListTotal == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Seven arguments share the TextView
      // type, so their order must match the constructor exactly or fields receive the wrong views
      // without a compile error.
      return new DialogMultipleProgressBinding((ConstraintLayout) rootView, progressBar,
          tvCancelChange, tvDialogTittle, tvFail, tvListPosition, tvListTotal, tvProcess,
          tvProgress);
    }
    // getResourceName supplies the package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
