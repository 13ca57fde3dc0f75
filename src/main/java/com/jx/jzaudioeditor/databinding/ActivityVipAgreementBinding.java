/*
 * Binds the activity_vip_agreement layout, exposing the root RelativeLayout and four children as
 * typed fields. inflate builds the tree and passes it to bind, which looks up the children by ID
 * in a fixed order. bind returns an instance only if every child is present; otherwise it throws
 * with the resource name of the first missing ID.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzaudioeditor.R;

public final class ActivityVipAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llVipAgreeLayout;

  @NonNull
  public final ProgressBar pbCancelAccountLoading;

  @NonNull
  public final RelativeLayout rlVipAgreeLoading;

  @NonNull
  public final RelativeLayout rlVipAgreeNoInternet;

  private ActivityVipAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llVipAgreeLayout, @NonNull ProgressBar pbCancelAccountLoading,
      @NonNull RelativeLayout rlVipAgreeLoading, @NonNull RelativeLayout rlVipAgreeNoInternet) {
    this.rootView = rootView;
    this.llVipAgreeLayout = llVipAgreeLayout;
    this.pbCancelAccountLoading = pbCancelAccountLoading;
    this.rlVipAgreeLoading = rlVipAgreeLoading;
    this.rlVipAgreeNoInternet = rlVipAgreeNoInternet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params based on the
    // parent. When attachToParent is true, parent must be non-null because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.activity_vip_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipAgreementBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it at the first view that
    // was not found.
    missingId: {
      id = R.id.ll_vip_agree_layout;
      LinearLayout llVipAgreeLayout = rootView.findViewById(id);
      if (llVipAgreeLayout == null) {
        break missingId;
      }

      id = R.id.pb_cancel_account_loading;
      ProgressBar pbCancelAccountLoading = rootView.findViewById(id);
      if (pbCancelAccountLoading == null) {
        break missingId;
      }

      id = R.id.rl_vip_agree_loading;
      RelativeLayout rlVipAgreeLoading = rootView.findViewById(id);
      if (rlVipAgreeLoading == null) {
        break missingId;
      }

      id = R.id.rl_vip_agree_no_internet;
      RelativeLayout rlVipAgreeNoInternet = rootView.findViewById(id);
      if (rlVipAgreeNoInternet == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityVipAgreementBinding((RelativeLayout) rootView, llVipAgreeLayout,
          pbCancelAccountLoading, rlVipAgreeLoading, rlVipAgreeNoInternet);
    }
    // getResourceName turns the integer ID into its full name. For example, if
    // rl_vip_agree_loading is missing after the two earlier lookups succeed, the message reports
    // package:id/rl_vip_agree_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
