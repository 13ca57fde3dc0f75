/*
 * Holds the five option rows of the file-edit choice dialog (combine, cut, cancel, format change
 * and mix), each a LinearLayout under a LinearLayout root. Callers either inflate the layout or
 * bind an existing root. bind resolves the rows in field order, and only a fully resolved set
 * yields a binding.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class FileEditSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view found under this id must really be a LinearLayout; the assignment in bind fails with
   * ClassCastException if it is another type.
   */
  @NonNull
  public final LinearLayout llCombine;

  @NonNull
  public final LinearLayout llCut;

  @NonNull
  public final LinearLayout llEditCancel;

  @NonNull
  public final LinearLayout llFormatChange;

  @NonNull
  public final LinearLayout llMix;

  private FileEditSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCombine, @NonNull LinearLayout llCut,
      @NonNull LinearLayout llEditCancel, @NonNull LinearLayout llFormatChange,
      @NonNull LinearLayout llMix) {
    this.rootView = rootView;
    this.llCombine = llCombine;
    this.llCut = llCut;
    this.llEditCancel = llEditCancel;
    this.llFormatChange = llFormatChange;
    this.llMix = llMix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileEditSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileEditSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the dialog root, not the parent, is what bind
    // receives, while the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.file_edit_select_dialog, parent, false);
    // A true attachToParent requires a parent; the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileEditSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the row that was not
    // found. With ll_format_change absent, ll_combine through ll_edit_cancel pass and the
    // exception names ll_format_change.
    missingId: {
      id = R.id.ll_combine;
      LinearLayout llCombine = ViewBindings.findChildViewById(rootView, id);
      if (llCombine == null) {
        break missingId;
      }

      id = R.id.ll_cut;
      LinearLayout llCut = ViewBindings.findChildViewById(rootView, id);
      if (llCut == null) {
        break missingId;
      }

      id = R.id.ll_edit_cancel;
      LinearLayout llEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (llEditCancel == null) {
        break missingId;
      }

      id = R.id.ll_format_change;
      LinearLayout llFormatChange = ViewBindings.findChildViewById(rootView, id);
      if (llFormatChange == null) {
        break missingId;
      }

      id = R.id.ll_mix;
      LinearLayout llMix = ViewBindings.findChildViewById(rootView, id);
      if (llMix == null) {
        break missingId;
      }

      // The binding keeps references to the very views found above, so listeners set on its fields
      // act on the dialog's own rows.
      return new FileEditSelectDialogBinding((LinearLayout) rootView, llCombine, llCut,
          llEditCancel, llFormatChange, llMix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
