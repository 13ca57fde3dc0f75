/*
 * Binds the new_pay_sure_dialog layout: inflate builds the ConstraintLayout tree, and bind
 * resolves twelve required children (three ImageViews, seven TextViews and two plain Views) in a
 * fixed order. The binding is constructed only when all twelve are found. Callers read the public
 * final fields to wire up the dialog and reach the root through getRoot. A failed lookup stops the
 * sequence at that view and throws, so no instance ever holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class NewPaySureDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlipaySelect;

  @NonNull
  public final ImageView ivCancelPay;

  @NonNull
  public final ImageView ivWcSelect;

  @NonNull
  public final TextView tvAlipayView;

  @NonNull
  public final TextView tvBigMoney;

  @NonNull
  public final TextView tvFlower;

  @NonNull
  public final TextView tvPayPackage;

  @NonNull
  public final TextView tvPaySureBtn;

  @NonNull
  public final TextView tvSmallMoney;

  @NonNull
  public final TextView tvWcView;

  /**
   * This field and viewPaylistLine are typed as plain View, so only the base View API is available
   * on them without a cast.
   */
  @NonNull
  public final View viewDialogBg;

  @NonNull
  public final View viewPaylistLine;

  /**
   * Private: instances come only from bind, which supplies each argument after its null check. The
   * twelve children and the root are stored without further checks.
   */
  private NewPaySureDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAlipaySelect, @NonNull ImageView ivCancelPay,
      @NonNull ImageView ivWcSelect, @NonNull TextView tvAlipayView, @NonNull TextView tvBigMoney,
      @NonNull TextView tvFlower, @NonNull TextView tvPayPackage, @NonNull TextView tvPaySureBtn,
      @NonNull TextView tvSmallMoney, @NonNull TextView tvWcView, @NonNull View viewDialogBg,
      @NonNull View viewPaylistLine) {
    this.rootView = rootView;
    this.ivAlipaySelect = ivAlipaySelect;
    this.ivCancelPay = ivCancelPay;
    this.ivWcSelect = ivWcSelect;
    this.tvAlipayView = tvAlipayView;
    this.tvBigMoney = tvBigMoney;
    this.tvFlower = tvFlower;
    this.tvPayPackage = tvPayPackage;
    this.tvPaySureBtn = tvPaySureBtn;
    this.tvSmallMoney = tvSmallMoney;
    this.tvWcView = tvWcView;
    this.viewDialogBg = viewDialogBg;
    this.viewPaylistLine = viewPaylistLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPaySureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root then has no layout params
    // supplied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPaySureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand, so the value passed to bind is always the inflated
    // ConstraintLayout root; letting the inflater attach would return the parent instead.
    View root = inflater.inflate(R.layout.new_pay_sure_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPaySureDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the constructor parameters, and the first absent view
    // breaks out with id still set to it. For example, if tv_big_money is absent, the three
    // ImageViews and tv_alipay_view have already been found, id equals R.id.tv_big_money, and the
    // remaining seven lookups are skipped.
    missingId: {
      id = R.id.iv_alipay_select;
      ImageView ivAlipaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipaySelect == null) {
        break missingId;
      }

      id = R.id.iv_cancel_pay;
      ImageView ivCancelPay = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelPay == null) {
        break missingId;
      }

      id = R.id.iv_wc_select;
      ImageView ivWcSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWcSelect == null) {
        break missingId;
      }

      id = R.id.tv_alipay_view;
      TextView tvAlipayView = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayView == null) {
        break missingId;
      }

      id = R.id.tv_big_money;
      TextView tvBigMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvBigMoney == null) {
        break missingId;
      }

      id = R.id.tv_flower;
      TextView tvFlower = ViewBindings.findChildViewById(rootView, id);
      if (tvFlower == null) {
        break missingId;
      }

      id = R.id.tv_pay_package;
      TextView tvPayPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPackage == null) {
        break missingId;
      }

      id = R.id.tv_pay_sure_btn;
      TextView tvPaySureBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySureBtn == null) {
        break missingId;
      }

      id = R.id.tv_small_money;
      TextView tvSmallMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallMoney == null) {
        break missingId;
      }

      id = R.id.tv_wc_view;
      TextView tvWcView = ViewBindings.findChildViewById(rootView, id);
      if (tvWcView == null) {
        break missingId;
      }

      id = R.id.view_dialog_bg;
      View viewDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogBg == null) {
        break missingId;
      }

      id = R.id.view_paylist_line;
      View viewPaylistLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPaylistLine == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout.
      return new NewPaySureDialogBinding((ConstraintLayout) rootView, ivAlipaySelect, ivCancelPay,
          ivWcSelect, tvAlipayView, tvBigMoney, tvFlower, tvPayPackage, tvPaySureBtn, tvSmallMoney,
          tvWcView, viewDialogBg, viewPaylistLine);
    }
    // getResourceName converts the saved int id into its package:id/entry name for the message.
    // The failure surfaces as a NullPointerException, so callers that catch by type must catch
    // that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
