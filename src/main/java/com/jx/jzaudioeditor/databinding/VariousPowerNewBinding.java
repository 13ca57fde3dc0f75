/*
 * Inflates or binds the various_power_new layout and exposes its ConstraintLayout root, three
 * Guideline views and four LinearLayouts as final fields. Both inflate overloads end in bind. bind
 * looks up the seven views by id in a fixed order and builds the binding only when all of them are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class VariousPowerNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a layout whose root has
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final LinearLayout llEditChange;

  @NonNull
  public final LinearLayout llEditCut;

  @NonNull
  public final LinearLayout llEditMerge;

  @NonNull
  public final LinearLayout llEditMix;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private VariousPowerNewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull LinearLayout llEditChange, @NonNull LinearLayout llEditCut,
      @NonNull LinearLayout llEditMerge, @NonNull LinearLayout llEditMix) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.llEditChange = llEditChange;
    this.llEditCut = llEditCut;
    this.llEditMerge = llEditMerge;
    this.llEditMix = llEditMix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VariousPowerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout params declared on the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VariousPowerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs,
    // while a non-null parent still supplies layout params. Attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.various_power_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VariousPowerNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips to the throw below with id still set to the lookup that failed. For example,
    // if guideline2 and guideline4 are found but guideline5 is not, the message names guideline5
    // in package:id/name form. Only the first missing view is reported.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.ll_edit_change;
      LinearLayout llEditChange = ViewBindings.findChildViewById(rootView, id);
      if (llEditChange == null) {
        break missingId;
      }

      id = R.id.ll_edit_cut;
      LinearLayout llEditCut = ViewBindings.findChildViewById(rootView, id);
      if (llEditCut == null) {
        break missingId;
      }

      id = R.id.ll_edit_merge;
      LinearLayout llEditMerge = ViewBindings.findChildViewById(rootView, id);
      if (llEditMerge == null) {
        break missingId;
      }

      id = R.id.ll_edit_mix;
      LinearLayout llEditMix = ViewBindings.findChildViewById(rootView, id);
      if (llEditMix == null) {
        break missingId;
      }

      return new VariousPowerNewBinding((ConstraintLayout) rootView, guideline2, guideline4,
          guideline5, llEditChange, llEditCut, llEditMerge, llEditMix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
