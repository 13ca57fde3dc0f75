/*
 * Binds the loading_view_common layout, a ConstraintLayout root with a ProgressBar (fg_audio_pb)
 * and a TextView (tv_pb). It uses the same ids and field names as LoadingViewBinding but inflates
 * a separate layout resource. The inflate overloads inflate the layout and pass it to bind, which
 * checks both children before constructing the binding.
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

public final class LoadingViewCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fgAudioPb;

  @NonNull
  public final TextView tvPb;

  private LoadingViewCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar fgAudioPb, @NonNull TextView tvPb) {
    this.rootView = rootView;
    this.fgAudioPb = fgAudioPb;
    this.tvPb = tvPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent only supplies layout parameters and
    // the root is attached by the addView below. That attach requires a non-null parent.
    View root = inflater.inflate(R.layout.loading_view_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewCommonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits with id set to the first id whose lookup returned null. If both
    // views are missing, fg_audio_pb is reported because it is looked up first.
    missingId: {
      id = R.id.fg_audio_pb;
      ProgressBar fgAudioPb = ViewBindings.findChildViewById(rootView, id);
      if (fgAudioPb == null) {
        break missingId;
      }

      id = R.id.tv_pb;
      TextView tvPb = ViewBindings.findChildViewById(rootView, id);
      if (tvPb == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other top-level type throws ClassCastException
      // here rather than the missing-view error.
      return new LoadingViewCommonBinding((ConstraintLayout) rootView, fgAudioPb, tvPb);
    }
    // getResourceName converts the failing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
