/*
 * Gives typed access to the views of the activity_sale_pay layout, including its WebView, back
 * image, title, loading and no-connection containers. The inflate overloads inflate the layout and
 * hand the root to bind. bind resolves each id in order and builds the instance only when all are
 * found, throwing NullPointerException that names the first missing id otherwise.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ActivitySalePayBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies it by casting the root to ConstraintLayout, so another root
   * class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSalePayWebBack;

  @NonNull
  public final ProgressBar pbPolicyLoading;

  @NonNull
  public final RelativeLayout rlSalePayLoading;

  @NonNull
  public final RelativeLayout rlSalePayNoInternet;

  @NonNull
  public final View spFullHeadView;

  @NonNull
  public final TextView tvSalePayWebTitle;

  @NonNull
  public final WebView webSalePay;

  private ActivitySalePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSalePayWebBack, @NonNull ProgressBar pbPolicyLoading,
      @NonNull RelativeLayout rlSalePayLoading, @NonNull RelativeLayout rlSalePayNoInternet,
      @NonNull View spFullHeadView, @NonNull TextView tvSalePayWebTitle,
      @NonNull WebView webSalePay) {
    this.rootView = rootView;
    this.ivSalePayWebBack = ivSalePayWebBack;
    this.pbPolicyLoading = pbPolicyLoading;
    this.rlSalePayLoading = rlSalePayLoading;
    this.rlSalePayNoInternet = rlSalePayNoInternet;
    this.spFullHeadView = spFullHeadView;
    this.tvSalePayWebTitle = tvSalePayWebTitle;
    this.webSalePay = webSalePay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the return value is the inflated root, not parent; addView below does
    // the attaching when asked.
    View root = inflater.inflate(R.layout.activity_sale_pay, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalePayBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    // A failed lookup breaks out with its id still in id; falling through to the return means all
    // of the views were found.
    missingId: {
      id = R.id.iv_sale_pay_web_back;
      ImageView ivSalePayWebBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSalePayWebBack == null) {
        break missingId;
      }

      id = R.id.pb_policy_loading;
      ProgressBar pbPolicyLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPolicyLoading == null) {
        break missingId;
      }

      id = R.id.rl_sale_pay_loading;
      RelativeLayout rlSalePayLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlSalePayLoading == null) {
        break missingId;
      }

      id = R.id.rl_sale_pay_no_internet;
      RelativeLayout rlSalePayNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (rlSalePayNoInternet == null) {
        break missingId;
      }

      id = R.id.sp_full_head_view;
      View spFullHeadView = ViewBindings.findChildViewById(rootView, id);
      if (spFullHeadView == null) {
        break missingId;
      }

      id = R.id.tv_sale_pay_web_title;
      TextView tvSalePayWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePayWebTitle == null) {
        break missingId;
      }

      id = R.id.web_sale_pay;
      // A null here means no view beneath rootView carries this id; a view with this id of a class
      // other than WebView throws ClassCastException instead.
      WebView webSalePay = ViewBindings.findChildViewById(rootView, id);
      if (webSalePay == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters, since the two RelativeLayout
      // parameters share a type and could be swapped without a compile error.
      return new ActivitySalePayBinding((ConstraintLayout) rootView, ivSalePayWebBack,
          pbPolicyLoading, rlSalePayLoading, rlSalePayNoInternet, spFullHeadView, tvSalePayWebTitle,
          webSalePay);
    }
    // Runs only after a break; the id is turned into its package:type/name resource name so the
    // exception identifies the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
