/*
 * Holds direct references to the root LinearLayout and the four child views of the
 * dialog_delete_layout layout: a title TextView, a context TextView, a cancel Button and a yes
 * Button. Callers get an instance from either inflate overload, which inflates the layout and
 * passes the root to bind, or by calling bind on a view they already inflated. bind resolves every
 * child ID before the constructor runs, so a built instance never holds a null view. If any ID is
 * absent, bind throws instead of returning.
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

public final class DialogDeleteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogDeleteCancel;

  @NonNull
  public final TextView dialogDeleteContext;

  @NonNull
  public final TextView dialogDeleteTitle;

  @NonNull
  public final Button dialogDeleteYes;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private DialogDeleteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogDeleteCancel, @NonNull TextView dialogDeleteContext,
      @NonNull TextView dialogDeleteTitle, @NonNull Button dialogDeleteYes) {
    this.rootView = rootView;
    this.dialogDeleteCancel = dialogDeleteCancel;
    this.dialogDeleteContext = dialogDeleteContext;
    this.dialogDeleteTitle = dialogDeleteTitle;
    this.dialogDeleteYes = dialogDeleteYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no container turns the root's layout_ attributes into layout params,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // returned view is the layout's own root. When attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.dialog_delete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order, and the first null result jumps past the return to the
    // throw. For example, if dialog_delete_cancel is found but dialog_delete_context is not, id
    // still holds R.id.dialog_delete_context and the message names it.
    missingId: {
      id = R.id.dialog_delete_cancel;
      Button dialogDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteCancel == null) {
        break missingId;
      }

      id = R.id.dialog_delete_context;
      TextView dialogDeleteContext = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteContext == null) {
        break missingId;
      }

      id = R.id.dialog_delete_title;
      TextView dialogDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteTitle == null) {
        break missingId;
      }

      id = R.id.dialog_delete_yes;
      Button dialogDeleteYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteYes == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view class throws
      // ClassCastException here.
      return new DialogDeleteLayoutBinding((LinearLayout) rootView, dialogDeleteCancel,
          dialogDeleteContext, dialogDeleteTitle, dialogDeleteYes);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
