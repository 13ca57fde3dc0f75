/*
 * Binds the hint_try_dialog layout, whose root is a FrameLayout, to final fields for a guideline
 * and three text views. inflate builds the tree and passes its root to bind. bind finds each ID in
 * turn and either returns the complete binding or throws a NullPointerException naming the first
 * missing ID.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class HintTryDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper that only positions other views, yet it is required
   * like the others, so a layout without it fails to bind.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView hintTryContinue;

  @NonNull
  public final TextView hintTryGoVip;

  @NonNull
  public final TextView hintTryHintText;

  private HintTryDialogBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideline4,
      @NonNull TextView hintTryContinue, @NonNull TextView hintTryGoVip,
      @NonNull TextView hintTryHintText) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.hintTryContinue = hintTryContinue;
    this.hintTryGoVip = hintTryGoVip;
    this.hintTryHintText = hintTryHintText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintTryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintTryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the new root. Attaching is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hint_try_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintTryDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the error below can name the missing view.
    int id;
    // The four lookups run in order, and the first null breaks out with id still set to that
    // view's ID.
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.hint_try_continue;
      TextView hintTryContinue = ViewBindings.findChildViewById(rootView, id);
      if (hintTryContinue == null) {
        break missingId;
      }

      id = R.id.hint_try_go_vip;
      TextView hintTryGoVip = ViewBindings.findChildViewById(rootView, id);
      if (hintTryGoVip == null) {
        break missingId;
      }

      id = R.id.hint_try_hint_text;
      TextView hintTryHintText = ViewBindings.findChildViewById(rootView, id);
      if (hintTryHintText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new HintTryDialogBinding((FrameLayout) rootView, guideline4, hintTryContinue,
          hintTryGoVip, hintTryHintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
