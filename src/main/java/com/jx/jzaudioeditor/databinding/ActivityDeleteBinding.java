/*
 * Binds the views of the activity_delete layout, where a checkbox, loading and no-network panels,
 * a count text and a delete button share one ConstraintLayout root. Either inflate overload passes
 * the new root to bind, which resolves each id in turn and builds the binding only when all are
 * present, otherwise throwing with the first absent id's name. The delete_head section is wrapped
 * in an ActivityCommonTitleBinding rather than stored as a raw view.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ActivityDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCancelAccount;

  /**
   * Binding of the included title section; its inner views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final ActivityCommonTitleBinding deleteHead;

  @NonNull
  public final LinearLayout llCancelAccount;

  @NonNull
  public final ProgressBar pbCancelAccountLoading;

  @NonNull
  public final RelativeLayout rlCancelAccountLoading;

  @NonNull
  public final RelativeLayout rlCancelAccountNoInternet;

  @NonNull
  public final RelativeLayout rlNoNetIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDeleteBtn;

  @NonNull
  public final TextView tvWarnHint;

  /**
   * Private so that bind, which checks every view first, is the only way to obtain an instance.
   */
  private ActivityDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCancelAccount, @NonNull ActivityCommonTitleBinding deleteHead,
      @NonNull LinearLayout llCancelAccount, @NonNull ProgressBar pbCancelAccountLoading,
      @NonNull RelativeLayout rlCancelAccountLoading,
      @NonNull RelativeLayout rlCancelAccountNoInternet, @NonNull RelativeLayout rlNoNetIcon,
      @NonNull TextView tvCount, @NonNull TextView tvDeleteBtn, @NonNull TextView tvWarnHint) {
    this.rootView = rootView;
    this.cbCancelAccount = cbCancelAccount;
    this.deleteHead = deleteHead;
    this.llCancelAccount = llCancelAccount;
    this.pbCancelAccountLoading = pbCancelAccountLoading;
    this.rlCancelAccountLoading = rlCancelAccountLoading;
    this.rlCancelAccountNoInternet = rlCancelAccountNoInternet;
    this.rlNoNetIcon = rlNoNetIcon;
    this.tvCount = tvCount;
    this.tvDeleteBtn = tvDeleteBtn;
    this.tvWarnHint = tvWarnHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; the root is attached on the next lines
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the error code below, skipping the
    // constructor call, so no binding with a null field is built.
    missingId: {
      // Set before the search so that a break leaves id naming the absent view, e.g.
      // cb_cancel_account when it is the first one not found.
      id = R.id.cb_cancel_account;
      CheckBox cbCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (cbCancelAccount == null) {
        break missingId;
      }

      id = R.id.delete_head;
      View deleteHead = ViewBindings.findChildViewById(rootView, id);
      if (deleteHead == null) {
        break missingId;
      }
      // The nested bind performs its own lookups inside the included title layout and may throw
      // for an id absent there.
      ActivityCommonTitleBinding binding_deleteHead = ActivityCommonTitleBinding.bind(deleteHead);

      id = R.id.ll_cancel_account;
      LinearLayout llCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (llCancelAccount == null) {
        break missingId;
      }

      id = R.id.pb_cancel_account_loading;
      ProgressBar pbCancelAccountLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbCancelAccountLoading == null) {
        break missingId;
      }

      id = R.id.rl_cancel_account_loading;
      RelativeLayout rlCancelAccountLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelAccountLoading == null) {
        break missingId;
      }

      id = R.id.rl_cancel_account_no_internet;
      RelativeLayout rlCancelAccountNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelAccountNoInternet == null) {
        break missingId;
      }

      id = R.id.rl_no_net_icon;
      RelativeLayout rlNoNetIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlNoNetIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_delete_btn;
      TextView tvDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteBtn == null) {
        break missingId;
      }

      id = R.id.tv_warn_hint;
      TextView tvWarnHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnHint == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityDeleteBinding((ConstraintLayout) rootView, cbCancelAccount,
          binding_deleteHead, llCancelAccount, pbCancelAccountLoading, rlCancelAccountLoading,
          rlCancelAccountNoInternet, rlNoNetIcon, tvCount, tvDeleteBtn, tvWarnHint);
    }
    // Converts the id recorded before the break into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
