/*
 * Binds the dialog_preserve layout: a LinearLayout root holding three buttons and one content text
 * view. inflate builds the view tree and forwards its root to bind. Alternatively, bind alone
 * adopts a root that is already inflated. bind checks the four children in order and throws on the
 * first one absent. Because of this, every public field of a constructed instance refers to a view
 * inside this root.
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

public final class DialogPreserveBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the type bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogLeftBtnTwothree;

  @NonNull
  public final Button dialogMiddleBtnTwothree;

  @NonNull
  public final Button dialogRightBtnTwothree;

  @NonNull
  public final TextView tvDialogContent;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogPreserveBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogLeftBtnTwothree, @NonNull Button dialogMiddleBtnTwothree,
      @NonNull Button dialogRightBtnTwothree, @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.dialogLeftBtnTwothree = dialogLeftBtnTwothree;
    this.dialogMiddleBtnTwothree = dialogMiddleBtnTwothree;
    this.dialogRightBtnTwothree = dialogRightBtnTwothree;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreserveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root and not the parent, while the parent
    // still supplies layout params. Attaching, if wanted, is done by the addView below.
    View root = inflater.inflate(R.layout.dialog_preserve, parent, false);
    // A true attachToParent with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreserveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was not
    // found. For example, if dialog_middleBtn_twothree is absent, the right button and content
    // lookups are skipped.
    missingId: {
      id = R.id.dialog_leftBtn_twothree;
      Button dialogLeftBtnTwothree = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeftBtnTwothree == null) {
        break missingId;
      }

      id = R.id.dialog_middleBtn_twothree;
      Button dialogMiddleBtnTwothree = ViewBindings.findChildViewById(rootView, id);
      if (dialogMiddleBtnTwothree == null) {
        break missingId;
      }

      id = R.id.dialog_rightBtn_twothree;
      Button dialogRightBtnTwothree = ViewBindings.findChildViewById(rootView, id);
      if (dialogRightBtnTwothree == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout. Otherwise the cast throws
      // ClassCastException.
      return new DialogPreserveBinding((LinearLayout) rootView, dialogLeftBtnTwothree,
          dialogMiddleBtnTwothree, dialogRightBtnTwothree, tvDialogContent);
    }
    // The message carries the resource name for id, which is the first view that failed the
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
