/*
 * Binds the activity_wxentry layout: inflate creates the view tree from the resource, and bind
 * fetches the two required children by id, checking ll_pb_loading before pb_loading. The
 * RelativeLayout root and both views are kept in final fields for the caller. If either id is
 * absent, bind throws a NullPointerException naming it instead of returning a partial binding.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ActivityWxentryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPbLoading;

  @NonNull
  public final ProgressBar pbLoading;

  private ActivityWxentryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPbLoading, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.llPbLoading = llPbLoading;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach and the root is added by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wxentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxentryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_pb_loading;
      LinearLayout llPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (llPbLoading == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ActivityWxentryBinding((RelativeLayout) rootView, llPbLoading, pbLoading);
    }
    // id holds the last id tried, so if ll_pb_loading is found but pb_loading is not, the message
    // names pb_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
