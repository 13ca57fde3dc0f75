/*
 * Binds the view_notify layout, whose LinearLayout root holds an ImageView and a TextView found by
 * id. inflate creates the hierarchy and hands its root to bind, which builds the binding or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ViewNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Refers to the same object as the private rootView. It gets no lookup, so it can never be the
   * cause of the missing-view error.
   */
  @NonNull
  public final LinearLayout notifyRoot;

  @NonNull
  public final TextView tvNotifyText;

  private ViewNotifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout notifyRoot, @NonNull TextView tvNotifyText) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.notifyRoot = notifyRoot;
    this.tvNotifyText = tvNotifyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // No search here, because the root itself fills notifyRoot. A root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout notifyRoot = (LinearLayout) rootView;

      id = R.id.tv_notify_text;
      TextView tvNotifyText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyText == null) {
        break missingId;
      }

      return new ViewNotifyBinding((LinearLayout) rootView, ivLogo, notifyRoot, tvNotifyText);
    }
    // id holds iv_logo or tv_notify_text, whichever lookup broke first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
