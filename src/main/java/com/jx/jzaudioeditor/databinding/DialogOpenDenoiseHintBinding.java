/*
 * Binds the dialog_open_denoise_hint layout: a FrameLayout root with two ImageViews and three
 * TextViews, exposed as final fields. Callers go through inflate, which inflates the layout and
 * then calls bind, or they call bind on a view they inflated themselves. bind resolves all five
 * IDs before construction. If any is missing, it throws a NullPointerException with the first
 * missing ID's name.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class DialogOpenDenoiseHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivOpenDenoise;

  @NonNull
  public final TextView tvBtnContinueTry;

  @NonNull
  public final TextView tvBtnOpenVip;

  @NonNull
  public final TextView tvHintTitle;

  /**
   * Only bind invokes this, after every argument has passed its null check.
   */
  private DialogOpenDenoiseHintBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCloseDialog, @NonNull ImageView ivOpenDenoise,
      @NonNull TextView tvBtnContinueTry, @NonNull TextView tvBtnOpenVip,
      @NonNull TextView tvHintTitle) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.ivOpenDenoise = ivOpenDenoise;
    this.tvBtnContinueTry = tvBtnContinueTry;
    this.tvBtnOpenVip = tvBtnOpenVip;
    this.tvHintTitle = tvHintTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenDenoiseHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenDenoiseHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if given, only supplies layout params. Attaching is
    // left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_open_denoise_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenDenoiseHintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. With iv_close_dialog and iv_open_denoise present but
    // tv_btn_continue_try absent, the two remaining IDs are never searched and the message names
    // tv_btn_continue_try.
    missingId: {
      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.iv_open_denoise;
      ImageView ivOpenDenoise = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenDenoise == null) {
        break missingId;
      }

      id = R.id.tv_btn_continue_try;
      TextView tvBtnContinueTry = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnContinueTry == null) {
        break missingId;
      }

      id = R.id.tv_btn_open_vip;
      TextView tvBtnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; another root class throws
      // ClassCastException.
      return new DialogOpenDenoiseHintBinding((FrameLayout) rootView, ivCloseDialog, ivOpenDenoise,
          tvBtnContinueTry, tvBtnOpenVip, tvHintTitle);
    }
    // getResourceName gives the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
