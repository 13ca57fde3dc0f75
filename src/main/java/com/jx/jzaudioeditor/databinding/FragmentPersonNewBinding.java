/*
 * Gives typed, non-null access to each view with an ID in the fragment_person_new layout, whose
 * root is a ConstraintLayout. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * view by its R.id value and passes them to the private constructor only when all are found. Every
 * field is final and set once, so views added or replaced in the hierarchy later are not reflected
 * here. One missing view makes bind throw rather than return a partial binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class FragmentPersonNewBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, so callers see it as the
   * ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call can
   * show or hide a set of views; the same holds for mineLoginGroup.
   */
  @NonNull
  public final Group exchangeGroup;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivQq;

  /**
   * These six entries and mineIdPart are typed as plain View, so only the base View API is
   * available on them without a cast.
   */
  @NonNull
  public final View listLine1;

  @NonNull
  public final View listLine2;

  @NonNull
  public final View listLine3;

  @NonNull
  public final View listLine4;

  @NonNull
  public final View listLine5;

  @NonNull
  public final View listLine6;

  @NonNull
  public final ImageView mineHeadImage;

  @NonNull
  public final TextView mineId;

  @NonNull
  public final TextView mineIdHead;

  @NonNull
  public final View mineIdPart;

  @NonNull
  public final ImageView mineIvCopyId;

  @NonNull
  public final ImageView mineIvPayBg;

  @NonNull
  public final Group mineLoginGroup;

  @NonNull
  public final TextView mineUnsignTv;

  @NonNull
  public final TextView mineUserName;

  @NonNull
  public final ImageView mineUserStateIv;

  @NonNull
  public final TextView tvMineAbout;

  @NonNull
  public final TextView tvMineExchange;

  @NonNull
  public final TextView tvMineHelp;

  @NonNull
  public final TextView tvMineQq1;

  @NonNull
  public final TextView tvMineQq2;

  @NonNull
  public final TextView tvMineService;

  @NonNull
  public final TextView tvMineSetting;

  @NonNull
  public final TextView tvMineShare;

  @NonNull
  public final TextView tvOpenInvoice;

  @NonNull
  public final TextView tvVipBannerContent;

  @NonNull
  public final TextView tvVipBannerTitle;

  @NonNull
  public final TextView tvVipPayBtn;

  /**
   * The constructor is private, so instances come only from bind. Its argument order must match
   * the call at the end of bind: many parameters share a type, so a swap would still compile but
   * would wire the wrong view to a field.
   */
  private FragmentPersonNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group exchangeGroup, @NonNull ImageView imageView2, @NonNull ImageView ivQq,
      @NonNull View listLine1, @NonNull View listLine2, @NonNull View listLine3,
      @NonNull View listLine4, @NonNull View listLine5, @NonNull View listLine6,
      @NonNull ImageView mineHeadImage, @NonNull TextView mineId, @NonNull TextView mineIdHead,
      @NonNull View mineIdPart, @NonNull ImageView mineIvCopyId, @NonNull ImageView mineIvPayBg,
      @NonNull Group mineLoginGroup, @NonNull TextView mineUnsignTv, @NonNull TextView mineUserName,
      @NonNull ImageView mineUserStateIv, @NonNull TextView tvMineAbout,
      @NonNull TextView tvMineExchange, @NonNull TextView tvMineHelp, @NonNull TextView tvMineQq1,
      @NonNull TextView tvMineQq2, @NonNull TextView tvMineService,
      @NonNull TextView tvMineSetting, @NonNull TextView tvMineShare,
      @NonNull TextView tvOpenInvoice, @NonNull TextView tvVipBannerContent,
      @NonNull TextView tvVipBannerTitle, @NonNull TextView tvVipPayBtn) {
    this.rootView = rootView;
    this.exchangeGroup = exchangeGroup;
    this.imageView2 = imageView2;
    this.ivQq = ivQq;
    this.listLine1 = listLine1;
    this.listLine2 = listLine2;
    this.listLine3 = listLine3;
    this.listLine4 = listLine4;
    this.listLine5 = listLine5;
    this.listLine6 = listLine6;
    this.mineHeadImage = mineHeadImage;
    this.mineId = mineId;
    this.mineIdHead = mineIdHead;
    this.mineIdPart = mineIdPart;
    this.mineIvCopyId = mineIvCopyId;
    this.mineIvPayBg = mineIvPayBg;
    this.mineLoginGroup = mineLoginGroup;
    this.mineUnsignTv = mineUnsignTv;
    this.mineUserName = mineUserName;
    this.mineUserStateIv = mineUserStateIv;
    this.tvMineAbout = tvMineAbout;
    this.tvMineExchange = tvMineExchange;
    this.tvMineHelp = tvMineHelp;
    this.tvMineQq1 = tvMineQq1;
    this.tvMineQq2 = tvMineQq2;
    this.tvMineService = tvMineService;
    this.tvMineSetting = tvMineSetting;
    this.tvMineShare = tvMineShare;
    this.tvOpenInvoice = tvOpenInvoice;
    this.tvVipBannerContent = tvVipBannerContent;
    this.tvVipBannerTitle = tvVipBannerTitle;
    this.tvVipPayBtn = tvVipPayBtn;
  }

  /**
   * Returns the same root object that bind received, so it is the view passed to bind or the one
   * created by inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params for, and the view is not attached anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentPersonNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for that container from the root's
   * layout_ attributes, even though the inflater itself never attaches the view.
   */
  @NonNull
  public static FragmentPersonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false because with true the inflater would return the parent
    // instead of the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_person_new, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the error below can name the missing view.
    int id;
    // The labelled block acts as a forward jump: any failed lookup breaks to the code after it,
    // and the return at the end is reached only when every lookup succeeded.
    missingId: {
      id = R.id.exchange_group;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID. The view type is inferred from the local variable, so a view of another type under
      // this ID throws ClassCastException at the assignment.
      Group exchangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (exchangeGroup == null) {
        // Lookups stop at the first missing view, so only that one is reported even if later ones
        // are also missing.
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.list_line_1;
      View listLine1 = ViewBindings.findChildViewById(rootView, id);
      if (listLine1 == null) {
        break missingId;
      }

      id = R.id.list_line_2;
      View listLine2 = ViewBindings.findChildViewById(rootView, id);
      if (listLine2 == null) {
        break missingId;
      }

      id = R.id.list_line_3;
      View listLine3 = ViewBindings.findChildViewById(rootView, id);
      if (listLine3 == null) {
        break missingId;
      }

      id = R.id.list_line_4;
      View listLine4 = ViewBindings.findChildViewById(rootView, id);
      if (listLine4 == null) {
        break missingId;
      }

      id = R.id.list_line_5;
      View listLine5 = ViewBindings.findChildViewById(rootView, id);
      if (listLine5 == null) {
        break missingId;
      }

      id = R.id.list_line_6;
      View listLine6 = ViewBindings.findChildViewById(rootView, id);
      if (listLine6 == null) {
        break missingId;
      }

      id = R.id.mine_head_image;
      ImageView mineHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (mineHeadImage == null) {
        break missingId;
      }

      // Worked case: every view up to mineHeadImage exists but mine_id does not. Then id holds
      // R.id.mine_id when the break fires, the exception names package:id/mine_id, and no later
      // lookup runs.
      id = R.id.mine_id;
      TextView mineId = ViewBindings.findChildViewById(rootView, id);
      if (mineId == null) {
        break missingId;
      }

      id = R.id.mine_id_head;
      TextView mineIdHead = ViewBindings.findChildViewById(rootView, id);
      if (mineIdHead == null) {
        break missingId;
      }

      id = R.id.mine_id_part;
      View mineIdPart = ViewBindings.findChildViewById(rootView, id);
      if (mineIdPart == null) {
        break missingId;
      }

      id = R.id.mine_iv_copyId;
      ImageView mineIvCopyId = ViewBindings.findChildViewById(rootView, id);
      if (mineIvCopyId == null) {
        break missingId;
      }

      id = R.id.mine_iv_pay_bg;
      ImageView mineIvPayBg = ViewBindings.findChildViewById(rootView, id);
      if (mineIvPayBg == null) {
        break missingId;
      }

      id = R.id.mine_login_group;
      Group mineLoginGroup = ViewBindings.findChildViewById(rootView, id);
      if (mineLoginGroup == null) {
        break missingId;
      }

      id = R.id.mine_unsign_tv;
      TextView mineUnsignTv = ViewBindings.findChildViewById(rootView, id);
      if (mineUnsignTv == null) {
        break missingId;
      }

      id = R.id.mine_user_name;
      TextView mineUserName = ViewBindings.findChildViewById(rootView, id);
      if (mineUserName == null) {
        break missingId;
      }

      id = R.id.mine_user_state_iv;
      ImageView mineUserStateIv = ViewBindings.findChildViewById(rootView, id);
      if (mineUserStateIv == null) {
        break missingId;
      }

      id = R.id.tv_mine_about;
      TextView tvMineAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAbout == null) {
        break missingId;
      }

      id = R.id.tv_mine_exchange;
      TextView tvMineExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvMineExchange == null) {
        break missingId;
      }

      id = R.id.tv_mine_help;
      TextView tvMineHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvMineHelp == null) {
        break missingId;
      }

      id = R.id.tv_mine_qq1;
      TextView tvMineQq1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMineQq1 == null) {
        break missingId;
      }

      id = R.id.tv_mine_qq2;
      TextView tvMineQq2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMineQq2 == null) {
        break missingId;
      }

      id = R.id.tv_mine_service;
      TextView tvMineService = ViewBindings.findChildViewById(rootView, id);
      if (tvMineService == null) {
        break missingId;
      }

      id = R.id.tv_mine_setting;
      TextView tvMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSetting == null) {
        break missingId;
      }

      id = R.id.tv_mine_share;
      TextView tvMineShare = ViewBindings.findChildViewById(rootView, id);
      if (tvMineShare == null) {
        break missingId;
      }

      id = R.id.tv_open_invoice;
      TextView tvOpenInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenInvoice == null) {
        break missingId;
      }

      id = R.id.tv_vip_banner_content;
      TextView tvVipBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBannerContent == null) {
        break missingId;
      }

      id = R.id.tv_vip_banner_title;
      TextView tvVipBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBannerTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_pay_btn;
      TextView tvVipPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPayBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here even after all lookups succeeded.
      return new FragmentPersonNewBinding((ConstraintLayout) rootView, exchangeGroup, imageView2,
          ivQq, listLine1, listLine2, listLine3, listLine4, listLine5, listLine6, mineHeadImage,
          mineId, mineIdHead, mineIdPart, mineIvCopyId, mineIvPayBg, mineLoginGroup, mineUnsignTv,
          mineUserName, mineUserStateIv, tvMineAbout, tvMineExchange, tvMineHelp, tvMineQq1,
          tvMineQq2, tvMineService, tvMineSetting, tvMineShare, tvOpenInvoice, tvVipBannerContent,
          tvVipBannerTitle, tvVipPayBtn);
    }
    // This line is reached only through a break, so id is the ID of the view that was not found.
    // getResourceName turns it into a readable package:type/entry name, and throws
    // Resources.NotFoundException itself if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as an unchecked NullPointerException, so a binding is never returned
    // with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
