/*
 * Gives typed access to the views of the activity_about_us layout, whose RelativeLayout root holds
 * one ImageView, three RelativeLayout rows, five TextViews and four plain Views. Both inflate
 * methods build the tree and end in bind. bind finds each view by id and is the only caller of the
 * private constructor, so a returned binding always has all thirteen fields set. getRoot returns
 * the top of that tree.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

/**
 * 描述
 * 关于我们的界面
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Top of the tree, typed as RelativeLayout because bind casts the root to that class; reachable
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the fields below are set once from the lookups in bind, so none is null on a returned
   * binding.
   */
  @NonNull
  public final ImageView ivAboutLogo;

  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final RelativeLayout rlMineOfficialWebsite;

  @NonNull
  public final RelativeLayout rlUserLogout;

  @NonNull
  public final TextView tvCompanyText;

  @NonNull
  public final TextView tvICPBa;

  @NonNull
  public final TextView tvMineAgreement;

  @NonNull
  public final TextView tvMineAppName;

  @NonNull
  public final TextView tvMineAppVersion;

  @NonNull
  public final View vAboutUsLine1;

  @NonNull
  public final View vAboutUsLine2;

  @NonNull
  public final View vAboutUsLine3;

  @NonNull
  public final View vLineOut;

  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAboutLogo,
      @NonNull RelativeLayout rlCheckUpdate, @NonNull RelativeLayout rlMineOfficialWebsite,
      @NonNull RelativeLayout rlUserLogout, @NonNull TextView tvCompanyText,
      @NonNull TextView tvICPBa, @NonNull TextView tvMineAgreement, @NonNull TextView tvMineAppName,
      @NonNull TextView tvMineAppVersion, @NonNull View vAboutUsLine1, @NonNull View vAboutUsLine2,
      @NonNull View vAboutUsLine3, @NonNull View vLineOut) {
    this.rootView = rootView;
    this.ivAboutLogo = ivAboutLogo;
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlMineOfficialWebsite = rlMineOfficialWebsite;
    this.rlUserLogout = rlUserLogout;
    this.tvCompanyText = tvCompanyText;
    this.tvICPBa = tvICPBa;
    this.tvMineAgreement = tvMineAgreement;
    this.tvMineAppName = tvMineAppName;
    this.tvMineAppVersion = tvMineAppVersion;
    this.vAboutUsLine1 = vAboutUsLine1;
    this.vAboutUsLine2 = vAboutUsLine2;
    this.vAboutUsLine3 = vAboutUsLine3;
    this.vLineOut = vLineOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params and the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent is passed only so layout params for the root
    // are built against it, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first miss, so if both iv_about_logo and
    // v_line_out are absent only iv_about_logo is reported.
    missingId: {
      id = R.id.iv_about_logo;
      ImageView ivAboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutLogo == null) {
        break missingId;
      }

      id = R.id.rl_check_update;
      RelativeLayout rlCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckUpdate == null) {
        break missingId;
      }

      id = R.id.rl_mine_official_website;
      RelativeLayout rlMineOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (rlMineOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.rl_user_logout;
      RelativeLayout rlUserLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlUserLogout == null) {
        break missingId;
      }

      id = R.id.tv_company_text;
      TextView tvCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyText == null) {
        break missingId;
      }

      id = R.id.tv_ICP_ba;
      TextView tvICPBa = ViewBindings.findChildViewById(rootView, id);
      if (tvICPBa == null) {
        break missingId;
      }

      id = R.id.tv_mine_agreement;
      TextView tvMineAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAgreement == null) {
        break missingId;
      }

      id = R.id.tv_mine_app_name;
      TextView tvMineAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAppName == null) {
        break missingId;
      }

      id = R.id.tv_mine_app_version;
      TextView tvMineAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAppVersion == null) {
        break missingId;
      }

      id = R.id.v_about_us_line1;
      View vAboutUsLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vAboutUsLine1 == null) {
        break missingId;
      }

      id = R.id.v_about_us_line2;
      View vAboutUsLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vAboutUsLine2 == null) {
        break missingId;
      }

      id = R.id.v_about_us_line3;
      View vAboutUsLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vAboutUsLine3 == null) {
        break missingId;
      }

      id = R.id.v_line_out;
      View vLineOut = ViewBindings.findChildViewById(rootView, id);
      if (vLineOut == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, ivAboutLogo, rlCheckUpdate,
          rlMineOfficialWebsite, rlUserLogout, tvCompanyText, tvICPBa, tvMineAgreement,
          tvMineAppName, tvMineAppVersion, vAboutUsLine1, vAboutUsLine2, vAboutUsLine3, vLineOut);
    }
    // id still holds the failed lookup's id, which is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
