/*
 * Binds the views of the activity_personal_setting layout, whose root is a ConstraintLayout, to
 * typed final fields. inflate builds the tree and passes it to bind, and bind can also wrap a tree
 * that was inflated elsewhere. bind looks up each required child in a fixed order and constructs
 * the binding only if none is missing. Otherwise it throws, naming the resource of the first
 * absent ID.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

/**
 * Each instance pairs one root with its children. The private constructor makes bind the only way
 * to obtain one.
 */
public final class ActivityPersonalSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExitLogin;

  @NonNull
  public final ImageView ivPersonalSettingClose;

  @NonNull
  public final ImageView ivPersonalSettingMore;

  /**
   * The four line views and both v-prefixed views are typed as plain View, so only View members
   * are available on them without a cast.
   */
  @NonNull
  public final View lineTv;

  @NonNull
  public final View lineTv2;

  @NonNull
  public final View lineTv3;

  @NonNull
  public final View lineTv4;

  @NonNull
  public final RelativeLayout rvPsClick;

  /**
   * Typed as the platform android.widget.Switch. The view found under switch_float must therefore
   * be that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Switch switchFloat;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvCleanCache;

  @NonNull
  public final TextView tvFloatHint;

  @NonNull
  public final TextView tvPsContent;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvSetPath;

  @NonNull
  public final View vPersonalSettingTitle;

  @NonNull
  public final View vPersonalSettingView;

  /**
   * Stores the already-checked references. No validation happens here, since bind passes only
   * non-null views.
   */
  private ActivityPersonalSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExitLogin, @NonNull ImageView ivPersonalSettingClose,
      @NonNull ImageView ivPersonalSettingMore, @NonNull View lineTv, @NonNull View lineTv2,
      @NonNull View lineTv3, @NonNull View lineTv4, @NonNull RelativeLayout rvPsClick,
      @NonNull Switch switchFloat, @NonNull TextView tvCacheSize, @NonNull TextView tvCleanCache,
      @NonNull TextView tvFloatHint, @NonNull TextView tvPsContent, @NonNull TextView tvSelf,
      @NonNull TextView tvSetPath, @NonNull View vPersonalSettingTitle,
      @NonNull View vPersonalSettingView) {
    this.rootView = rootView;
    this.btnExitLogin = btnExitLogin;
    this.ivPersonalSettingClose = ivPersonalSettingClose;
    this.ivPersonalSettingMore = ivPersonalSettingMore;
    this.lineTv = lineTv;
    this.lineTv2 = lineTv2;
    this.lineTv3 = lineTv3;
    this.lineTv4 = lineTv4;
    this.rvPsClick = rvPsClick;
    this.switchFloat = switchFloat;
    this.tvCacheSize = tvCacheSize;
    this.tvCleanCache = tvCleanCache;
    this.tvFloatHint = tvFloatHint;
    this.tvPsContent = tvPsContent;
    this.tvSelf = tvSelf;
    this.tvSetPath = tvSetPath;
    this.vPersonalSettingTitle = vPersonalSettingTitle;
    this.vPersonalSettingView = vPersonalSettingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root receives no container LayoutParams and is returned detached.
   */
  @NonNull
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters at this point. The addView below attaches the root,
    // and it requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSettingBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block early, skipping the return. For example, a tree without
    // tv_cache_size leaves id at R.id.tv_cache_size when the block is exited, and the lookups for
    // the later IDs never run.
    missingId: {
      id = R.id.btn_exit_login;
      Button btnExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnExitLogin == null) {
        break missingId;
      }

      id = R.id.iv_personal_setting_close;
      ImageView ivPersonalSettingClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalSettingClose == null) {
        break missingId;
      }

      id = R.id.iv_personal_setting_more;
      ImageView ivPersonalSettingMore = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalSettingMore == null) {
        break missingId;
      }

      id = R.id.line_tv;
      View lineTv = ViewBindings.findChildViewById(rootView, id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.line_tv2;
      View lineTv2 = ViewBindings.findChildViewById(rootView, id);
      if (lineTv2 == null) {
        break missingId;
      }

      id = R.id.line_tv3;
      View lineTv3 = ViewBindings.findChildViewById(rootView, id);
      if (lineTv3 == null) {
        break missingId;
      }

      id = R.id.line_tv4;
      View lineTv4 = ViewBindings.findChildViewById(rootView, id);
      if (lineTv4 == null) {
        break missingId;
      }

      id = R.id.rv_ps_click;
      RelativeLayout rvPsClick = ViewBindings.findChildViewById(rootView, id);
      if (rvPsClick == null) {
        break missingId;
      }

      id = R.id.switch_float;
      Switch switchFloat = ViewBindings.findChildViewById(rootView, id);
      if (switchFloat == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_clean_cache;
      TextView tvCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanCache == null) {
        break missingId;
      }

      id = R.id.tv_float_hint;
      TextView tvFloatHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatHint == null) {
        break missingId;
      }

      id = R.id.tv_ps_content;
      TextView tvPsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPsContent == null) {
        break missingId;
      }

      id = R.id.tv_self;
      TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tv_set_path;
      TextView tvSetPath = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPath == null) {
        break missingId;
      }

      id = R.id.v_personal_setting_title;
      View vPersonalSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (vPersonalSettingTitle == null) {
        break missingId;
      }

      id = R.id.v_personal_setting_view;
      View vPersonalSettingView = ViewBindings.findChildViewById(rootView, id);
      if (vPersonalSettingView == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast requires the root being bound to be a
      // ConstraintLayout.
      return new ActivityPersonalSettingBinding((ConstraintLayout) rootView, btnExitLogin,
          ivPersonalSettingClose, ivPersonalSettingMore, lineTv, lineTv2, lineTv3, lineTv4,
          rvPsClick, switchFloat, tvCacheSize, tvCleanCache, tvFloatHint, tvPsContent, tvSelf,
          tvSetPath, vPersonalSettingTitle, vPersonalSettingView);
    }
    // Converts the failed ID into its full resource name for the exception text. An ID unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
