/*
 * Binds the dialog_process_loading layout: a ConstraintLayout root with a LinearLayout, a standard
 * ProgressBar and three text views. The inflate overloads inflate the layout and then call bind on
 * the result. bind finds the five children by id, stops at the first absent one and reports it by
 * resource name. An instance is returned only once all five children are present.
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

public final class DialogProcessLoadingBinding implements ViewBinding {
  /**
   * The layout root, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * A standard android.widget.ProgressBar. This differs from the denoise dialog, which binds a
   * CanvasProgress under the same id name.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCancelChange;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvProcess;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogProcessLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout8, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCancelChange, @NonNull TextView tvPercent, @NonNull TextView tvProcess) {
    this.rootView = rootView;
    this.linearLayout8 = linearLayout8;
    this.progressBar = progressBar;
    this.tvCancelChange = tvCancelChange;
    this.tvPercent = tvPercent;
    this.tvProcess = tvProcess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. The optional attach
    // happens separately below.
    View root = inflater.inflate(R.layout.dialog_process_loading, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessLoadingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Several ids here, such as progressBar and tv_percent, also appear in the denoise layout.
    // Because findChildViewById searches only beneath rootView, each binding resolves the views of
    // its own layout. Lookup stops at the first missing view. For example, if tv_cancel_change is
    // absent, tv_percent and tv_process are not searched.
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

      id = R.id.tv_cancel_change;
      TextView tvCancelChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelChange == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogProcessLoadingBinding((ConstraintLayout) rootView, linearLayout8,
          progressBar, tvCancelChange, tvPercent, tvProcess);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
