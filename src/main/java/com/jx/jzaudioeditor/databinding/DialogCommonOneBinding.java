/*
 * Binds the dialog_common_one layout, a LinearLayout root with one button and two text views, to
 * typed final fields. inflate creates the tree and bind resolves the three ids in order, returning
 * a complete binding or throwing a NullPointerException that names the first missing id. Fields
 * are fixed at construction and never reassigned.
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

public final class DialogCommonOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBtnOneStyle;

  @NonNull
  public final TextView dialogContentOneStyle;

  @NonNull
  public final TextView dialogTitleOneStyle;

  private DialogCommonOneBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBtnOneStyle, @NonNull TextView dialogContentOneStyle,
      @NonNull TextView dialogTitleOneStyle) {
    this.rootView = rootView;
    this.dialogBtnOneStyle = dialogBtnOneStyle;
    this.dialogContentOneStyle = dialogContentOneStyle;
    this.dialogTitleOneStyle = dialogTitleOneStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static DialogCommonOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is checked first, then content, then title; id always holds the id of the lookup
    // that just ran, which is what the failure path reports.
    missingId: {
      id = R.id.dialog_btn_oneStyle;
      Button dialogBtnOneStyle = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOneStyle == null) {
        break missingId;
      }

      id = R.id.dialog_content_oneStyle;
      TextView dialogContentOneStyle = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentOneStyle == null) {
        break missingId;
      }

      id = R.id.dialog_title_oneStyle;
      TextView dialogTitleOneStyle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleOneStyle == null) {
        break missingId;
      }

      // All three views exist at this point; the cast assumes the layout root is a LinearLayout.
      return new DialogCommonOneBinding((LinearLayout) rootView, dialogBtnOneStyle,
          dialogContentOneStyle, dialogTitleOneStyle);
    }
    // Example: a layout lacking the title view leaves id at R.id.dialog_title_oneStyle, and the
    // message ends with com.jx.jzaudioeditor:id/dialog_title_oneStyle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
