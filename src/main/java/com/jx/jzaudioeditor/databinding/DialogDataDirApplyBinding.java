/*
 * Binds the dialog_data_dir_apply layout, a LinearLayout root with two text views and two buttons,
 * to typed final fields. It uses the same four ids and field names as DialogCommonThreeBinding,
 * but bind searches only under the root it is given, so each binding holds views from its own
 * inflated layout. Every path ends in bind, which returns a complete instance or throws a
 * NullPointerException naming the first missing id.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class DialogDataDirApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogContentThreeStyle1;

  @NonNull
  public final TextView dialogContentThreeStyle2;

  @NonNull
  public final Button dialogLeftBtnThreeStyle;

  @NonNull
  public final Button dialogRightBtnThreeStyle;

  private DialogDataDirApplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogContentThreeStyle1, @NonNull TextView dialogContentThreeStyle2,
      @NonNull Button dialogLeftBtnThreeStyle, @NonNull Button dialogRightBtnThreeStyle) {
    this.rootView = rootView;
    this.dialogContentThreeStyle1 = dialogContentThreeStyle1;
    this.dialogContentThreeStyle2 = dialogContentThreeStyle2;
    this.dialogLeftBtnThreeStyle = dialogLeftBtnThreeStyle;
    this.dialogRightBtnThreeStyle = dialogRightBtnThreeStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataDirApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataDirApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets parent's layout params while the
    // method still receives the LinearLayout root; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.dialog_data_dir_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataDirApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups stop at the first null, leaving id set to that view, so only one missing id
    // is reported per call.
    missingId: {
      id = R.id.dialog_content_threeStyle1;
      TextView dialogContentThreeStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentThreeStyle1 == null) {
        break missingId;
      }

      id = R.id.dialog_content_threeStyle2;
      TextView dialogContentThreeStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentThreeStyle2 == null) {
        break missingId;
      }

      id = R.id.dialog_leftBtn_threeStyle;
      Button dialogLeftBtnThreeStyle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeftBtnThreeStyle == null) {
        break missingId;
      }

      id = R.id.dialog_rightBtn_threeStyle;
      Button dialogRightBtnThreeStyle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRightBtnThreeStyle == null) {
        break missingId;
      }

      // All four views exist here; the cast requires the dialog_data_dir_apply root to be a
      // LinearLayout.
      return new DialogDataDirApplyBinding((LinearLayout) rootView, dialogContentThreeStyle1,
          dialogContentThreeStyle2, dialogLeftBtnThreeStyle, dialogRightBtnThreeStyle);
    }
    // Example: a missing second content view leaves id at R.id.dialog_content_threeStyle2,
    // reported as com.jx.jzaudioeditor:id/dialog_content_threeStyle2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
