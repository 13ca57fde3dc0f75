/*
 * Binds the dialog_capture_request layout, whose root is a FrameLayout, to eight typed view
 * fields: a button, a check box, an image and five text views. Both inflate overloads create the
 * tree and pass it to bind, which resolves each id once in a fixed order. Either every view is
 * found and a binding is returned, or the first absent id is turned into its resource name and
 * reported in a NullPointerException. The binding holds no state beyond these references.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class DialogCaptureRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBtnKnow;

  @NonNull
  public final CheckBox cbNoNotify;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final TextView tvCaptureScreenTitle;

  @NonNull
  public final TextView tvCaptureScreenTitle2;

  @NonNull
  public final TextView tvName;

  /**
   * tvName1 and tvName are separate views with separate ids (tv_name1 and tv_name); the trailing
   * digit comes straight from the id.
   */
  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvNotifyName;

  /**
   * Private, so the only way in is bind, which has already confirmed that all eight views exist.
   */
  private DialogCaptureRequestBinding(@NonNull FrameLayout rootView, @NonNull Button btnBtnKnow,
      @NonNull CheckBox cbNoNotify, @NonNull ImageView ivCamera,
      @NonNull TextView tvCaptureScreenTitle, @NonNull TextView tvCaptureScreenTitle2,
      @NonNull TextView tvName, @NonNull TextView tvName1, @NonNull TextView tvNotifyName) {
    this.rootView = rootView;
    this.btnBtnKnow = btnBtnKnow;
    this.cbNoNotify = cbNoNotify;
    this.ivCamera = ivCamera;
    this.tvCaptureScreenTitle = tvCaptureScreenTitle;
    this.tvCaptureScreenTitle2 = tvCaptureScreenTitle2;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvNotifyName = tvNotifyName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptureRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptureRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent
    // while the call still returns the FrameLayout root rather than parent.
    View root = inflater.inflate(R.layout.dialog_capture_request, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptureRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in a fixed order; a break at any of them leaves id holding the id that
    // failed, and none of the later views are looked up.
    missingId: {
      id = R.id.btn_btn_know;
      Button btnBtnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnBtnKnow == null) {
        break missingId;
      }

      id = R.id.cb_no_notify;
      CheckBox cbNoNotify = ViewBindings.findChildViewById(rootView, id);
      if (cbNoNotify == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.tv_capture_screen_title;
      TextView tvCaptureScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureScreenTitle == null) {
        break missingId;
      }

      id = R.id.tv_capture_screen_title2;
      TextView tvCaptureScreenTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureScreenTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_notify_name;
      TextView tvNotifyName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyName == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root must be a FrameLayout or this cast
      // throws.
      return new DialogCaptureRequestBinding((FrameLayout) rootView, btnBtnKnow, cbNoNotify, ivCamera,
          tvCaptureScreenTitle, tvCaptureScreenTitle2, tvName, tvName1, tvNotifyName);
    }
    // Example: if the check box is absent, id is R.id.cb_no_notify here and the exception names
    // com.jx.jzaudioeditor:id/cb_no_notify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
