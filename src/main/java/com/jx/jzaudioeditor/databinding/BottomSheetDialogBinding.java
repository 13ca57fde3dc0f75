/*
 * Binds the bottom_sheet_dialog layout: two text buttons, a title and a RecyclerView under a
 * ConstraintLayout root. The inflate methods create the views and call bind, which fetches the
 * four children by id in the order cancel, certain, list, title. If any is absent, bind reports
 * the first missing one by resource name through a NullPointerException, so callers never get a
 * binding with a null field.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCertain;

  @NonNull
  public final RecyclerView rvFormatTypeList;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnCertain, @NonNull RecyclerView rvFormatTypeList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCertain = btnCertain;
    this.rvFormatTypeList = rvFormatTypeList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // The lookup returns null when no view under rootView has this id, which sends control to
      // the error path after the block.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_certain;
      TextView btnCertain = ViewBindings.findChildViewById(rootView, id);
      if (btnCertain == null) {
        break missingId;
      }

      id = R.id.rv_format_type_list;
      RecyclerView rvFormatTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvFormatTypeList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BottomSheetDialogBinding((ConstraintLayout) rootView, btnCancel, btnCertain,
          rvFormatTypeList, tvTitle);
    }
    // With btn_cancel and btn_certain present but rv_format_type_list absent, id is still
    // rv_format_type_list and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
