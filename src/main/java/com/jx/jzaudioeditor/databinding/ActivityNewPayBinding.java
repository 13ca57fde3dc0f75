/*
 * Binds the activity_new_pay layout's ConstraintLayout root and seven children to final fields: a
 * WebView, two ImageViews, a ProgressBar, two RelativeLayouts and one plain View. inflate builds
 * the tree and delegates to bind. bind resolves each id in order and either builds the object or
 * throws, naming the first id it could not find.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ActivityNewPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View npFullHeadView;

  @NonNull
  public final ImageView npIvBack;

  /**
   * npTitle is an ImageView here, unlike tvTitle in ActivityNewListenBinding, so text setters are
   * not available on it.
   */
  @NonNull
  public final ImageView npTitle;

  @NonNull
  public final WebView npWeb;

  /**
   * pb_policy_loading and rl_policy_loading are ids in activity_new_listen too; bind searches only
   * under its own root, so the shared names do not clash.
   */
  @NonNull
  public final ProgressBar pbPolicyLoading;

  @NonNull
  public final RelativeLayout rlPayNoInternet;

  @NonNull
  public final RelativeLayout rlPolicyLoading;

  private ActivityNewPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View npFullHeadView, @NonNull ImageView npIvBack, @NonNull ImageView npTitle,
      @NonNull WebView npWeb, @NonNull ProgressBar pbPolicyLoading,
      @NonNull RelativeLayout rlPayNoInternet, @NonNull RelativeLayout rlPolicyLoading) {
    this.rootView = rootView;
    this.npFullHeadView = npFullHeadView;
    this.npIvBack = npIvBack;
    this.npTitle = npTitle;
    this.npWeb = npWeb;
    this.pbPolicyLoading = pbPolicyLoading;
    this.rlPayNoInternet = rlPayNoInternet;
    this.rlPolicyLoading = rlPolicyLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_new_pay, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPayBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Any break jumps past the return to the two error lines that follow this block.
    missingId: {
      id = R.id.np_full_head_view;
      View npFullHeadView = ViewBindings.findChildViewById(rootView, id);
      if (npFullHeadView == null) {
        break missingId;
      }

      id = R.id.np_iv_back;
      ImageView npIvBack = ViewBindings.findChildViewById(rootView, id);
      if (npIvBack == null) {
        break missingId;
      }

      id = R.id.np_title;
      ImageView npTitle = ViewBindings.findChildViewById(rootView, id);
      if (npTitle == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if both np_web and rl_pay_no_internet are absent, the
      // message names only np_web.
      id = R.id.np_web;
      WebView npWeb = ViewBindings.findChildViewById(rootView, id);
      if (npWeb == null) {
        break missingId;
      }

      id = R.id.pb_policy_loading;
      ProgressBar pbPolicyLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPolicyLoading == null) {
        break missingId;
      }

      id = R.id.rl_pay_no_internet;
      RelativeLayout rlPayNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (rlPayNoInternet == null) {
        break missingId;
      }

      id = R.id.rl_policy_loading;
      RelativeLayout rlPolicyLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlPolicyLoading == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root class throws ClassCastException.
      return new ActivityNewPayBinding((ConstraintLayout) rootView, npFullHeadView, npIvBack,
          npTitle, npWeb, pbPolicyLoading, rlPayNoInternet, rlPolicyLoading);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName renders it
    // as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
