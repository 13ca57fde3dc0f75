/*
 * Gives typed access to the toast_pay_status layout: a LinearLayout root with the ImageView
 * ivPayStatus and the TextView tvPayStatusContent. inflate builds the tree and delegates to bind.
 * bind finds both ids and builds the holder, or throws a NullPointerException naming whichever id
 * was missing first.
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

public final class ToastPayStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayStatus;

  @NonNull
  public final TextView tvPayStatusContent;

  /**
   * Private: instances come only from bind, once both views are found.
   */
  private ToastPayStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayStatus,
      @NonNull TextView tvPayStatusContent) {
    this.rootView = rootView;
    this.ivPayStatus = ivPayStatus;
    this.tvPayStatusContent = tvPayStatusContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastPayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_pay_status, parent, false);
    // Attaching happens after inflation and only when asked; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastPayStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_pay_status is checked first, so if both ids are missing the message names
      // iv_pay_status.
      id = R.id.iv_pay_status;
      ImageView ivPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_status_content;
      TextView tvPayStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatusContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ToastPayStatusBinding((LinearLayout) rootView, ivPayStatus, tvPayStatusContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
