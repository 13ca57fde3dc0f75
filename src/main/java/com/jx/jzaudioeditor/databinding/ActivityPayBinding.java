/*
 * Binds the activity_pay layout, whose root is a RelativeLayout, to twenty-three typed child
 * fields: a Button, ImageViews, LinearLayouts, a WebView, RelativeLayouts, TextViews, a CheckBox
 * and one plain View. Both inflate overloads build the tree and pass its root to bind, which is
 * the only path to the private constructor. bind looks up each id in a fixed order, stops at the
 * first it cannot find and throws, naming it, so a returned binding has every field non-null. The
 * object holds nothing beyond these final references, and each call to bind does its own lookups.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVipPayYes;

  @NonNull
  public final ImageView imgPayMineHead;

  @NonNull
  public final ImageView ivPayVipLogo;

  @NonNull
  public final ImageView ivVipProfitShow;

  @NonNull
  public final ImageView ivWechatCheck;

  @NonNull
  public final ImageView ivWechatIcon;

  @NonNull
  public final ImageView ivZfbCheck;

  @NonNull
  public final ImageView ivZfbIcon;

  @NonNull
  public final LinearLayout llPayBack;

  @NonNull
  public final LinearLayout llPayUserName;

  /**
   * llPayView is declared as a plain View, unlike llPayBack and llPayUserName, which are
   * LinearLayouts, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View llPayView;

  @NonNull
  public final WebView payWebView;

  @NonNull
  public final RelativeLayout rlBgVipPay;

  @NonNull
  public final RelativeLayout rlVipPayTitle;

  @NonNull
  public final RelativeLayout rlWeChatPaySelect;

  @NonNull
  public final RelativeLayout rlZfbPaySelect;

  @NonNull
  public final TextView tvPayUserId;

  @NonNull
  public final TextView tvPayUserName;

  @NonNull
  public final TextView tvPayVipState;

  @NonNull
  public final TextView vipPayAgreement;

  @NonNull
  public final CheckBox vipPayCheckbox;

  @NonNull
  public final LinearLayout vipPaySelect;

  @NonNull
  public final TextView vipPayTotalPrice;

  /**
   * Private: bind is its only caller and passes the root plus the twenty-three found views in
   * declaration order.
   */
  private ActivityPayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnVipPayYes,
      @NonNull ImageView imgPayMineHead, @NonNull ImageView ivPayVipLogo,
      @NonNull ImageView ivVipProfitShow, @NonNull ImageView ivWechatCheck,
      @NonNull ImageView ivWechatIcon, @NonNull ImageView ivZfbCheck, @NonNull ImageView ivZfbIcon,
      @NonNull LinearLayout llPayBack, @NonNull LinearLayout llPayUserName,
      @NonNull View llPayView, @NonNull WebView payWebView, @NonNull RelativeLayout rlBgVipPay,
      @NonNull RelativeLayout rlVipPayTitle, @NonNull RelativeLayout rlWeChatPaySelect,
      @NonNull RelativeLayout rlZfbPaySelect, @NonNull TextView tvPayUserId,
      @NonNull TextView tvPayUserName, @NonNull TextView tvPayVipState,
      @NonNull TextView vipPayAgreement, @NonNull CheckBox vipPayCheckbox,
      @NonNull LinearLayout vipPaySelect, @NonNull TextView vipPayTotalPrice) {
    this.rootView = rootView;
    this.btnVipPayYes = btnVipPayYes;
    this.imgPayMineHead = imgPayMineHead;
    this.ivPayVipLogo = ivPayVipLogo;
    this.ivVipProfitShow = ivVipProfitShow;
    this.ivWechatCheck = ivWechatCheck;
    this.ivWechatIcon = ivWechatIcon;
    this.ivZfbCheck = ivZfbCheck;
    this.ivZfbIcon = ivZfbIcon;
    this.llPayBack = llPayBack;
    this.llPayUserName = llPayUserName;
    this.llPayView = llPayView;
    this.payWebView = payWebView;
    this.rlBgVipPay = rlBgVipPay;
    this.rlVipPayTitle = rlVipPayTitle;
    this.rlWeChatPaySelect = rlWeChatPaySelect;
    this.rlZfbPaySelect = rlZfbPaySelect;
    this.tvPayUserId = tvPayUserId;
    this.tvPayUserName = tvPayUserName;
    this.tvPayVipState = tvPayVipState;
    this.vipPayAgreement = vipPayAgreement;
    this.vipPayCheckbox = vipPayCheckbox;
    this.vipPaySelect = vipPaySelect;
    this.vipPayTotalPrice = vipPayTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned value is the layout root itself; passing
    // parent still lets it supply layout params for that root.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Every failed lookup breaks to the throw after this block; success returns from inside, so
    // that code never runs on the normal path.
    missingId: {
      // id is updated before each lookup, so its value at a break is the id that failed.
      id = R.id.btn_vip_pay_yes;
      // findChildViewById returns a generic type, so if the view with this id in the layout is not
      // a Button, the assignment throws ClassCastException; the same holds for each typed lookup
      // below.
      Button btnVipPayYes = ViewBindings.findChildViewById(rootView, id);
      if (btnVipPayYes == null) {
        break missingId;
      }

      id = R.id.img_pay_mine_head;
      ImageView imgPayMineHead = ViewBindings.findChildViewById(rootView, id);
      if (imgPayMineHead == null) {
        break missingId;
      }

      id = R.id.iv_pay_vip_logo;
      ImageView ivPayVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPayVipLogo == null) {
        break missingId;
      }

      id = R.id.iv_vip_profit_show;
      ImageView ivVipProfitShow = ViewBindings.findChildViewById(rootView, id);
      if (ivVipProfitShow == null) {
        break missingId;
      }

      id = R.id.iv_wechat_check;
      ImageView ivWechatCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatCheck == null) {
        break missingId;
      }

      id = R.id.iv_wechat_icon;
      ImageView ivWechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatIcon == null) {
        break missingId;
      }

      id = R.id.iv_zfb_check;
      ImageView ivZfbCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivZfbCheck == null) {
        break missingId;
      }

      id = R.id.iv_zfb_icon;
      ImageView ivZfbIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivZfbIcon == null) {
        break missingId;
      }

      id = R.id.ll_pay_back;
      LinearLayout llPayBack = ViewBindings.findChildViewById(rootView, id);
      if (llPayBack == null) {
        break missingId;
      }

      id = R.id.ll_pay_user_name;
      LinearLayout llPayUserName = ViewBindings.findChildViewById(rootView, id);
      if (llPayUserName == null) {
        break missingId;
      }

      id = R.id.ll_pay_view;
      View llPayView = ViewBindings.findChildViewById(rootView, id);
      if (llPayView == null) {
        break missingId;
      }

      id = R.id.pay_webView;
      WebView payWebView = ViewBindings.findChildViewById(rootView, id);
      if (payWebView == null) {
        break missingId;
      }

      id = R.id.rl_bg_vip_pay;
      RelativeLayout rlBgVipPay = ViewBindings.findChildViewById(rootView, id);
      if (rlBgVipPay == null) {
        break missingId;
      }

      id = R.id.rl_vip_pay_title;
      RelativeLayout rlVipPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlVipPayTitle == null) {
        break missingId;
      }

      // Order decides the error message: if rl_weChat_pay_select and tv_pay_user_id are both
      // missing, the break here leaves id at R.id.rl_weChat_pay_select, and only that id is named.
      id = R.id.rl_weChat_pay_select;
      RelativeLayout rlWeChatPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (rlWeChatPaySelect == null) {
        break missingId;
      }

      id = R.id.rl_zfb_pay_select;
      RelativeLayout rlZfbPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (rlZfbPaySelect == null) {
        break missingId;
      }

      id = R.id.tv_pay_user_id;
      TextView tvPayUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvPayUserId == null) {
        break missingId;
      }

      id = R.id.tv_pay_user_name;
      TextView tvPayUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayUserName == null) {
        break missingId;
      }

      id = R.id.tv_pay_vip_state;
      TextView tvPayVipState = ViewBindings.findChildViewById(rootView, id);
      if (tvPayVipState == null) {
        break missingId;
      }

      id = R.id.vip_pay_agreement;
      TextView vipPayAgreement = ViewBindings.findChildViewById(rootView, id);
      if (vipPayAgreement == null) {
        break missingId;
      }

      id = R.id.vip_pay_checkbox;
      CheckBox vipPayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (vipPayCheckbox == null) {
        break missingId;
      }

      id = R.id.vip_pay_select;
      LinearLayout vipPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (vipPaySelect == null) {
        break missingId;
      }

      id = R.id.vip_pay_total_price;
      TextView vipPayTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPayTotalPrice == null) {
        break missingId;
      }

      // Casts to RelativeLayout; a layout whose root is another class fails here with
      // ClassCastException.
      return new ActivityPayBinding((RelativeLayout) rootView, btnVipPayYes, imgPayMineHead,
          ivPayVipLogo, ivVipProfitShow, ivWechatCheck, ivWechatIcon, ivZfbCheck, ivZfbIcon,
          llPayBack, llPayUserName, llPayView, payWebView, rlBgVipPay, rlVipPayTitle,
          rlWeChatPaySelect, rlZfbPaySelect, tvPayUserId, tvPayUserName, tvPayVipState,
          vipPayAgreement, vipPayCheckbox, vipPaySelect, vipPayTotalPrice);
    }
    // getResourceName yields a package:id/name string, for example one ending in
    // id/vip_pay_checkbox when that lookup failed. The exception is an unchecked
    // NullPointerException, so callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
