/*
 * Binds the cut_dialog_layout: yes and no Buttons, a hint text, a Guideline and a plain view, all
 * within a ConstraintLayout. inflate creates the tree from the resource, and bind fetches each of
 * the five children by id in the order no, yes, guideline, hint, view. The first id not found ends
 * the search and bind throws a NullPointerException naming it, so a binding exists only with every
 * field filled.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class CutDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCutNo;

  @NonNull
  public final Button btnCutYes;

  /**
   * A Guideline is still a View, so findChildViewById finds it like any other child.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View view6;

  private CutDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCutNo,
      @NonNull Button btnCutYes, @NonNull Guideline guideline10, @NonNull TextView tvHint,
      @NonNull View view6) {
    this.rootView = rootView;
    this.btnCutNo = btnCutNo;
    this.btnCutYes = btnCutYes;
    this.guideline10 = guideline10;
    this.tvHint = tvHint;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the manual addView below needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cut_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cut_no;
      Button btnCutNo = ViewBindings.findChildViewById(rootView, id);
      if (btnCutNo == null) {
        break missingId;
      }

      id = R.id.btn_cut_yes;
      Button btnCutYes = ViewBindings.findChildViewById(rootView, id);
      if (btnCutYes == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.view6;
      // Any View class under view6 matches, so this check fails only when the id is absent.
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new CutDialogLayoutBinding((ConstraintLayout) rootView, btnCutNo, btnCutYes,
          guideline10, tvHint, view6);
    }
    // If btn_cut_no and btn_cut_yes are found but guideline10 is not, the message names
    // guideline10 and the last two ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
