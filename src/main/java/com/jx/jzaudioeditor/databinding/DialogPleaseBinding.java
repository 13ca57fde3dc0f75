/*
 * Holds the ConstraintLayout root of the dialog_please layout together with two Buttons and a
 * plain View. inflate inflates the layout and passes the root to bind, which may also be called
 * directly. bind finds all three children or throws a NullPointerException naming the missing one.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class DialogPleaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPleaseCancel;

  @NonNull
  public final Button btnPleaseOk;

  /**
   * Typed as plain View, so a view of any class with this ID binds here without a cast failure.
   */
  @NonNull
  public final View pleaseDialogBg;

  private DialogPleaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPleaseCancel, @NonNull Button btnPleaseOk, @NonNull View pleaseDialogBg) {
    this.rootView = rootView;
    this.btnPleaseCancel = btnPleaseCancel;
    this.btnPleaseOk = btnPleaseOk;
    this.pleaseDialogBg = pleaseDialogBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. Passing attachToParent
    // as true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_please, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPleaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. If both buttons resolve but please_dialog_bg does not, id
    // holds R.id.please_dialog_bg and the message names it.
    missingId: {
      id = R.id.btn_please_cancel;
      Button btnPleaseCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPleaseCancel == null) {
        break missingId;
      }

      id = R.id.btn_please_ok;
      Button btnPleaseOk = ViewBindings.findChildViewById(rootView, id);
      if (btnPleaseOk == null) {
        break missingId;
      }

      id = R.id.please_dialog_bg;
      View pleaseDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (pleaseDialogBg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new DialogPleaseBinding((ConstraintLayout) rootView, btnPleaseCancel, btnPleaseOk,
          pleaseDialogBg);
    }
    // getResourceName turns the failed id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
