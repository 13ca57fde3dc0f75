/*
 * Binds the item_path_view layout, a ConstraintLayout root holding the iv_next_point ImageView and
 * the tv_path TextView. The inflate overloads inflate the layout and pass it to bind, which finds
 * both children or throws naming the first one that is missing.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ItemPathViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNextPoint;

  @NonNull
  public final TextView tvPath;

  private ItemPathViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNextPoint,
      @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.ivNextPoint = ivNextPoint;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPathViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPathViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Inflation stays unattached, parent only
    // supplies layout parameters, and the explicit addView below attaches when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_path_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPathViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and set id first, so if both views are missing, iv_next_point is
    // the one named in the error.
    missingId: {
      id = R.id.iv_next_point;
      ImageView ivNextPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivNextPoint == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemPathViewBinding((ConstraintLayout) rootView, ivNextPoint, tvPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
