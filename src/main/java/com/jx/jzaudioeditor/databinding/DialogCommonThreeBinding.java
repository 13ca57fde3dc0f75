/*
 * Wraps the dialog_common_three layout: a LinearLayout root holding two text views and two
 * buttons, exposed as typed final fields. Callers inflate through either overload or bind an
 * existing view; every path ends in bind, which checks the four ids in a fixed order. A binding is
 * returned only when all four views exist; otherwise a NullPointerException names the first
 * missing one.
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

public final class DialogCommonThreeBinding implements ViewBinding {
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

  private DialogCommonThreeBinding(@NonNull LinearLayout rootView,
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

  /**
   * Delegates with a null parent and no attach, so the root is created without container layout
   * params.
   */
  @NonNull
  public static DialogCommonThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the LinearLayout root comes back instead
    // of parent; addView then performs the attaching.
    View root = inflater.inflate(R.layout.dialog_common_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonThreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup; a null result breaks out with id set to that view, and
    // the remaining lookups are skipped.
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

      // Reached after four successful lookups; the root must be a LinearLayout or the cast throws.
      return new DialogCommonThreeBinding((LinearLayout) rootView, dialogContentThreeStyle1,
          dialogContentThreeStyle2, dialogLeftBtnThreeStyle, dialogRightBtnThreeStyle);
    }
    // Example: if only the right button is absent, id is R.id.dialog_rightBtn_threeStyle and the
    // message ends with com.jx.jzaudioeditor:id/dialog_rightBtn_threeStyle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
