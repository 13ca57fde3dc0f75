/*
 * Binds the new_format_dialog layout to typed view references: inflate builds the view tree and
 * hands it to bind, which looks up eight required children by id and passes them, with the
 * ConstraintLayout root, to the private constructor. Callers can inflate fresh or bind a root that
 * is already inflated. Either way, every public field is non-null once an instance exists, because
 * bind throws rather than return a partial binding. Two RecyclerViews, four TextViews and two
 * ImageViews are exposed, and the root is reached only through getRoot.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class NewFormatDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancelSelectFormat;

  @NonNull
  public final ImageView ivFormatDialogBg;

  @NonNull
  public final RecyclerView rvBitrateTypeList;

  @NonNull
  public final RecyclerView rvFormatTypeList;

  @NonNull
  public final TextView tvBitrateTittle;

  @NonNull
  public final TextView tvDialogTittle;

  @NonNull
  public final TextView tvFormatSelectSure;

  @NonNull
  public final TextView tvFormatTittle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null. The argument
   * order must match the order in which bind passes the views, or fields of the same type would be
   * swapped silently.
   */
  private NewFormatDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancelSelectFormat, @NonNull ImageView ivFormatDialogBg,
      @NonNull RecyclerView rvBitrateTypeList, @NonNull RecyclerView rvFormatTypeList,
      @NonNull TextView tvBitrateTittle, @NonNull TextView tvDialogTittle,
      @NonNull TextView tvFormatSelectSure, @NonNull TextView tvFormatTittle) {
    this.rootView = rootView;
    this.ivCancelSelectFormat = ivCancelSelectFormat;
    this.ivFormatDialogBg = ivFormatDialogBg;
    this.rvBitrateTypeList = rvBitrateTypeList;
    this.rvFormatTypeList = rvFormatTypeList;
    this.tvBitrateTittle = tvBitrateTittle;
    this.tvDialogTittle = tvDialogTittle;
    this.tvFormatSelectSure = tvFormatSelectSure;
    this.tvFormatTittle = tvFormatTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFormatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFormatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterward lets the parent supply layout
    // params while still returning the inflated root itself, so bind always receives this layout's
    // ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.new_format_dialog, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFormatDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed. Reaching the return means all eight views were found.
    missingId: {
      id = R.id.iv_cancel_select_format;
      ImageView ivCancelSelectFormat = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelSelectFormat == null) {
        break missingId;
      }

      id = R.id.iv_format_dialog_bg;
      ImageView ivFormatDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFormatDialogBg == null) {
        break missingId;
      }

      id = R.id.rv_bitrate_type_list;
      RecyclerView rvBitrateTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvBitrateTypeList == null) {
        break missingId;
      }

      id = R.id.rv_format_type_list;
      RecyclerView rvFormatTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvFormatTypeList == null) {
        break missingId;
      }

      id = R.id.tv_bitrate_tittle;
      TextView tvBitrateTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateTittle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tittle;
      TextView tvDialogTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTittle == null) {
        break missingId;
      }

      id = R.id.tv_format_select_sure;
      TextView tvFormatSelectSure = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatSelectSure == null) {
        break missingId;
      }

      id = R.id.tv_format_tittle;
      TextView tvFormatTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatTittle == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout; a root of another
      // type throws ClassCastException here.
      return new NewFormatDialogBinding((ConstraintLayout) rootView, ivCancelSelectFormat,
          ivFormatDialogBg, rvBitrateTypeList, rvFormatTypeList, tvBitrateTittle, tvDialogTittle,
          tvFormatSelectSure, tvFormatTittle);
    }
    // Turns the failed numeric id into its package:id/entry resource name, so a missing
    // tv_format_tittle, for example, is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
