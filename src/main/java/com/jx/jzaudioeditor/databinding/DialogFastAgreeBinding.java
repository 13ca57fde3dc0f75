/*
 * Binds the dialog_fast_agree layout to typed fields: a LinearLayout root, one content TextView,
 * and a left and a right Button. Instances come from inflate, which inflates the layout and passes
 * the root to bind, or from bind called on a view that is already inflated. bind looks up each of
 * the three children and throws NullPointerException naming the first missing ID, so a constructed
 * instance always holds all three.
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

public final class DialogFastAgreeBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogFastContent;

  @NonNull
  public final Button dialogFastLeftBtn;

  @NonNull
  public final Button dialogFastRightBtn;

  private DialogFastAgreeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogFastContent, @NonNull Button dialogFastLeftBtn,
      @NonNull Button dialogFastRightBtn) {
    this.rootView = rootView;
    this.dialogFastContent = dialogFastContent;
    this.dialogFastLeftBtn = dialogFastLeftBtn;
    this.dialogFastRightBtn = dialogFastRightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFastAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFastAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. Because attachToRoot is false, the
    // inflater returns the layout's root rather than the parent. Adding the root afterwards
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fast_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFastAgreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // If dialog_fast_content and dialog_fast_leftBtn resolve but dialog_fast_rightBtn does not,
    // the thrown message names dialog_fast_rightBtn.
    missingId: {
      id = R.id.dialog_fast_content;
      TextView dialogFastContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogFastContent == null) {
        break missingId;
      }

      id = R.id.dialog_fast_leftBtn;
      Button dialogFastLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogFastLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialog_fast_rightBtn;
      Button dialogFastRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogFastRightBtn == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new DialogFastAgreeBinding((LinearLayout) rootView, dialogFastContent,
          dialogFastLeftBtn, dialogFastRightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
