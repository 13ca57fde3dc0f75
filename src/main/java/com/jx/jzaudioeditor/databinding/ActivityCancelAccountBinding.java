/*
 * Gives typed access to the activity_cancel_account layout, whose RelativeLayout root holds a
 * Button, a CheckBox, a LinearLayout, a ProgressBar, two more RelativeLayouts, a plain View and a
 * TextView. Both inflate methods build the tree and end in bind, which looks up the eight views by
 * id and alone calls the private constructor, so a returned binding has every field set. The class
 * only holds these references; it sets no visibility, text or listeners.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

/**
 * 描述
 * 注销账户的界面
 */
public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelAccountNext;

  @NonNull
  public final CheckBox cbCancelAccount;

  @NonNull
  public final LinearLayout llCancelAccount;

  /**
   * The ProgressBar and the two RelativeLayouts below are separate lookups; bind does not check
   * how they are nested.
   */
  @NonNull
  public final ProgressBar pbCancelAccountLoading;

  @NonNull
  public final RelativeLayout rlCancelAccountLoading;

  @NonNull
  public final RelativeLayout rlCancelAccountNoInternet;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView tvCount;

  /**
   * Private, so bind, after its null checks, is the only place instances come from.
   */
  private ActivityCancelAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelAccountNext, @NonNull CheckBox cbCancelAccount,
      @NonNull LinearLayout llCancelAccount, @NonNull ProgressBar pbCancelAccountLoading,
      @NonNull RelativeLayout rlCancelAccountLoading,
      @NonNull RelativeLayout rlCancelAccountNoInternet, @NonNull View separatorLine,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnCancelAccountNext = btnCancelAccountNext;
    this.cbCancelAccount = cbCancelAccount;
    this.llCancelAccount = llCancelAccount;
    this.pbCancelAccountLoading = pbCancelAccountLoading;
    this.rlCancelAccountLoading = rlCancelAccountLoading;
    this.rlCancelAccountNoInternet = rlCancelAccountNoInternet;
    this.separatorLine = separatorLine;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, when given, only shapes the root's layout params. addView
    // below attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup jumps past the return with id left at that view's id; for example, a
    // missing cb_cancel_account leaves id at R.id.cb_cancel_account.
    missingId: {
      id = R.id.btn_cancel_account_next;
      Button btnCancelAccountNext = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAccountNext == null) {
        break missingId;
      }

      id = R.id.cb_cancel_account;
      CheckBox cbCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (cbCancelAccount == null) {
        break missingId;
      }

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

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityCancelAccountBinding((RelativeLayout) rootView, btnCancelAccountNext,
          cbCancelAccount, llCancelAccount, pbCancelAccountLoading, rlCancelAccountLoading,
          rlCancelAccountNoInternet, separatorLine, tvCount);
    }
    // The resource name of the first missing id goes into the NullPointerException message, and no
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
