/*
 * Wraps the cut_dialog_process layout so callers reach its ConstraintLayout root and five child
 * views through typed final fields. Both inflate overloads end in bind, which looks up each child
 * id once, in a fixed order, and either returns an instance with every field set or throws. The
 * binding only holds these view references and adds no state of its own.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class CutDialogProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCancelCutting;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvProcess;

  private CutDialogProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout8, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCancelCutting, @NonNull TextView tvPercent, @NonNull TextView tvProcess) {
    this.rootView = rootView;
    this.linearLayout8 = linearLayout8;
    this.progressBar = progressBar;
    this.tvCancelCutting = tvCancelCutting;
    this.tvPercent = tvPercent;
    this.tvProcess = tvProcess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutDialogProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutDialogProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root; with true it would return parent, and the cast
    // in bind would not hold.
    View root = inflater.inflate(R.layout.cut_dialog_process, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutDialogProcessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before the lookup, so a break leaves id set to the first view not
    // found and skips every later lookup.
    missingId: {
      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_cutting;
      TextView tvCancelCutting = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCutting == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the layout root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new CutDialogProcessBinding((ConstraintLayout) rootView, linearLayout8, progressBar,
          tvCancelCutting, tvPercent, tvProcess);
    }
    // Example: if the progress bar lookup returns null, id still holds R.id.progressBar and the
    // message ends with com.jx.jzaudioeditor:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
