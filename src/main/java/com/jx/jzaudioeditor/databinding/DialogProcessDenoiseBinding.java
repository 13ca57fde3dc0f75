/*
 * Binds the dialog_process_denoise layout: a ConstraintLayout root and eleven required children.
 * Among them are two ConstraintLayout Group helpers, a CanvasProgress bound as progressBar, a
 * plain View and several text views. inflate builds the tree and hands its root to bind. bind
 * searches for each child by id in declaration order and constructs the binding only when all
 * eleven are present. Callers then reach each view through a final field instead of repeating the
 * id lookups.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.denoise.CanvasProgress;

public final class DialogProcessDenoiseBinding implements ViewBinding {
  /**
   * The inflated root as cast by bind. getRoot returns this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogDismissTv;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to every view it references, so one
   * call shows or hides that set together.
   */
  @NonNull
  public final Group groupChangeFail;

  /**
   * Also a Group, found by id like any other child because Group is itself a View in the
   * hierarchy.
   */
  @NonNull
  public final Group groupChanging;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * Typed as CanvasProgress. If the view under R.id.progressBar has another class, the assignment
   * in bind throws ClassCastException instead of breaking to the missing-view error.
   */
  @NonNull
  public final CanvasProgress progressBar;

  @NonNull
  public final TextView tvCancelChange;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvProcessHint;

  @NonNull
  public final TextView tvTitleHint;

  /**
   * Declared as a plain View, so any view class under R.id.view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogProcessDenoiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogDismissTv, @NonNull Group groupChangeFail,
      @NonNull Group groupChanging, @NonNull LinearLayout linearLayout8,
      @NonNull CanvasProgress progressBar, @NonNull TextView tvCancelChange,
      @NonNull TextView tvErrorHint, @NonNull TextView tvPercent, @NonNull TextView tvProcessHint,
      @NonNull TextView tvTitleHint, @NonNull View viewLine) {
    this.rootView = rootView;
    this.dialogDismissTv = dialogDismissTv;
    this.groupChangeFail = groupChangeFail;
    this.groupChanging = groupChanging;
    this.linearLayout8 = linearLayout8;
    this.progressBar = progressBar;
    this.tvCancelChange = tvCancelChange;
    this.tvErrorHint = tvErrorHint;
    this.tvPercent = tvPercent;
    this.tvProcessHint = tvProcessHint;
    this.tvTitleHint = tvTitleHint;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessDenoiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessDenoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. The inflater would otherwise return the
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_process_denoise, parent, false);
    // A null parent combined with true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessDenoiseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Eleven lookups run in a fixed order, and the first null jumps to the throw with id still set
    // to that view's id. For example, if group_changing is missing, id equals R.id.group_changing,
    // and the eight lookups after it never run.
    missingId: {
      id = R.id.dialog_dismiss_tv;
      TextView dialogDismissTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDismissTv == null) {
        break missingId;
      }

      id = R.id.group_change_fail;
      Group groupChangeFail = ViewBindings.findChildViewById(rootView, id);
      if (groupChangeFail == null) {
        break missingId;
      }

      id = R.id.group_changing;
      Group groupChanging = ViewBindings.findChildViewById(rootView, id);
      if (groupChanging == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CanvasProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_change;
      TextView tvCancelChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelChange == null) {
        break missingId;
      }

      id = R.id.tv_error_hint;
      TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_process_hint;
      TextView tvProcessHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessHint == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      TextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout. Otherwise this cast fails with
      // ClassCastException.
      return new DialogProcessDenoiseBinding((ConstraintLayout) rootView, dialogDismissTv,
          groupChangeFail, groupChanging, linearLayout8, progressBar, tvCancelChange, tvErrorHint,
          tvPercent, tvProcessHint, tvTitleHint, viewLine);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
