/*
 * Gives typed, final references to the button, three tip rows, divider and two guidelines of the
 * mix_tip_dialog layout. Both inflate overloads build the layout and pass its root to bind. bind
 * requires all seven children and casts the root to ConstraintLayout before calling the private
 * constructor. A layout missing any of these ids cannot be bound at all.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

/**
 * Fields are public and final, so callers use the views directly, but the set of views cannot
 * change after bind.
 */
public final class MixTipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMixTipYes;

  @NonNull
  public final LinearLayout llTip1;

  @NonNull
  public final LinearLayout llTip2;

  @NonNull
  public final LinearLayout llTip3;

  /**
   * Held as a plain View rather than a specific widget type.
   */
  @NonNull
  public final View vLine;

  /**
   * Guidelines draw nothing, yet bind still requires them. A layout without v_line_end or
   * v_line_start therefore fails bind.
   */
  @NonNull
  public final Guideline vLineEnd;

  @NonNull
  public final Guideline vLineStart;

  /**
   * Stores the references without any checks; bind has already ensured that each one is non-null.
   */
  private MixTipDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMixTipYes,
      @NonNull LinearLayout llTip1, @NonNull LinearLayout llTip2, @NonNull LinearLayout llTip3,
      @NonNull View vLine, @NonNull Guideline vLineEnd, @NonNull Guideline vLineStart) {
    this.rootView = rootView;
    this.btnMixTipYes = btnMixTipYes;
    this.llTip1 = llTip1;
    this.llTip2 = llTip2;
    this.llTip3 = llTip3;
    this.vLine = vLine;
    this.vLineEnd = vLineEnd;
    this.vLineStart = vLineStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MixTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). Without a parent, the root's own layout size
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MixTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root. Attaching happens
    // afterwards, and only when asked.
    View root = inflater.inflate(R.layout.mix_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MixTipDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the checks decides which id is named when several are missing. For example, if
    // both ll_tip_2 and v_line are absent, only ll_tip_2 is reported.
    missingId: {
      id = R.id.btn_mix_tip_yes;
      Button btnMixTipYes = ViewBindings.findChildViewById(rootView, id);
      if (btnMixTipYes == null) {
        break missingId;
      }

      id = R.id.ll_tip_1;
      LinearLayout llTip1 = ViewBindings.findChildViewById(rootView, id);
      if (llTip1 == null) {
        break missingId;
      }

      id = R.id.ll_tip_2;
      LinearLayout llTip2 = ViewBindings.findChildViewById(rootView, id);
      if (llTip2 == null) {
        break missingId;
      }

      id = R.id.ll_tip_3;
      LinearLayout llTip3 = ViewBindings.findChildViewById(rootView, id);
      if (llTip3 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_end;
      Guideline vLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (vLineEnd == null) {
        break missingId;
      }

      id = R.id.v_line_start;
      Guideline vLineStart = ViewBindings.findChildViewById(rootView, id);
      if (vLineStart == null) {
        break missingId;
      }

      // The ConstraintLayout cast matches getRoot's declared type. A root of another class fails
      // here, after all the lookups have passed.
      return new MixTipDialogBinding((ConstraintLayout) rootView, btnMixTipYes, llTip1, llTip2,
          llTip3, vLine, vLineEnd, vLineStart);
    }
    // Runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, such as ":id/btn_mix_tip_yes", so the missing view
    // can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
