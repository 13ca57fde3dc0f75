/*
 * Gives typed, final references to the six option rows of the more_setting_dialog layout, all of
 * them LinearLayouts under a LinearLayout root. inflate builds the layout and passes its root to
 * bind. bind looks up the rows in a fixed order and fails on the first one missing. Callers then
 * work with the fields, typically attaching listeners to the rows.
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

/**
 * Only bind creates instances, so every field refers to a view that was present at bind time.
 */
public final class MoreSettingDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDialogCheckUrl;

  @NonNull
  public final LinearLayout llDialogDelete;

  @NonNull
  public final LinearLayout llDialogMoreCancel;

  @NonNull
  public final LinearLayout llDialogRename;

  @NonNull
  public final LinearLayout llDialogSetting;

  @NonNull
  public final LinearLayout llDialogShare;

  /**
   * Stores the references only; the null checks happen in bind before this is called.
   */
  private MoreSettingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialogCheckUrl, @NonNull LinearLayout llDialogDelete,
      @NonNull LinearLayout llDialogMoreCancel, @NonNull LinearLayout llDialogRename,
      @NonNull LinearLayout llDialogSetting, @NonNull LinearLayout llDialogShare) {
    this.rootView = rootView;
    this.llDialogCheckUrl = llDialogCheckUrl;
    this.llDialogDelete = llDialogDelete;
    this.llDialogMoreCancel = llDialogMoreCancel;
    this.llDialogRename = llDialogRename;
    this.llDialogSetting = llDialogSetting;
    this.llDialogShare = llDialogShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, the same as the three-argument form with
    // null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed here keeps the return value the layout root, which bind needs. Attaching,
    // if requested, happens in the next step and requires a non-null parent.
    View root = inflater.inflate(R.layout.more_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreSettingDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is checkUrl, delete, more_cancel, rename, setting, share. If delete and share are
    // both absent, only delete is reported.
    missingId: {
      // The search covers the views under rootView and skips rootView itself, so the root cannot
      // supply any of these ids.
      id = R.id.ll_dialog_checkUrl;
      LinearLayout llDialogCheckUrl = ViewBindings.findChildViewById(rootView, id);
      if (llDialogCheckUrl == null) {
        break missingId;
      }

      id = R.id.ll_dialog_delete;
      LinearLayout llDialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDialogDelete == null) {
        break missingId;
      }

      id = R.id.ll_dialog_more_cancel;
      LinearLayout llDialogMoreCancel = ViewBindings.findChildViewById(rootView, id);
      if (llDialogMoreCancel == null) {
        break missingId;
      }

      id = R.id.ll_dialog_rename;
      LinearLayout llDialogRename = ViewBindings.findChildViewById(rootView, id);
      if (llDialogRename == null) {
        break missingId;
      }

      id = R.id.ll_dialog_setting;
      LinearLayout llDialogSetting = ViewBindings.findChildViewById(rootView, id);
      if (llDialogSetting == null) {
        break missingId;
      }

      id = R.id.ll_dialog_share;
      LinearLayout llDialogShare = ViewBindings.findChildViewById(rootView, id);
      if (llDialogShare == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups have succeeded. A root of another
      // class throws ClassCastException here.
      return new MoreSettingDialogBinding((LinearLayout) rootView, llDialogCheckUrl, llDialogDelete,
          llDialogMoreCancel, llDialogRename, llDialogSetting, llDialogShare);
    }
    // id still holds the lookup that returned null, because each check breaks right after setting
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the caller fails at once instead of receiving a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
