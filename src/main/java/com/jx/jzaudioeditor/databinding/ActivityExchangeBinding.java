/*
 * Binds the activity_exchange layout, whose ConstraintLayout root holds seven required children,
 * including a WebView, a ProgressBar and two RelativeLayout containers. The inflate overloads
 * create the tree and pass it to bind, which resolves each child by id in turn and throws a
 * NullPointerException naming the first one absent. Only when all seven resolve does the private
 * constructor store them.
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

public final class ActivityExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ecFullHeadView;

  @NonNull
  public final ImageView ecIvBack;

  @NonNull
  public final ImageView ecTitle;

  /**
   * Held directly as a WebView, so callers configure and load it through this field without
   * another lookup.
   */
  @NonNull
  public final WebView ecWeb;

  @NonNull
  public final ProgressBar pbPolicyLoading;

  @NonNull
  public final RelativeLayout rlPayNoInternet;

  @NonNull
  public final RelativeLayout rlPolicyLoading;

  private ActivityExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ecFullHeadView, @NonNull ImageView ecIvBack, @NonNull ImageView ecTitle,
      @NonNull WebView ecWeb, @NonNull ProgressBar pbPolicyLoading,
      @NonNull RelativeLayout rlPayNoInternet, @NonNull RelativeLayout rlPolicyLoading) {
    this.rootView = rootView;
    this.ecFullHeadView = ecFullHeadView;
    this.ecIvBack = ecIvBack;
    this.ecTitle = ecTitle;
    this.ecWeb = ecWeb;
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
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, so inflating and adding are separate steps. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a null result breaks out to the throw with id
    // still naming the failed lookup.
    missingId: {
      id = R.id.ec_full_head_view;
      View ecFullHeadView = ViewBindings.findChildViewById(rootView, id);
      if (ecFullHeadView == null) {
        break missingId;
      }

      id = R.id.ec_iv_back;
      ImageView ecIvBack = ViewBindings.findChildViewById(rootView, id);
      if (ecIvBack == null) {
        break missingId;
      }

      id = R.id.ec_title;
      ImageView ecTitle = ViewBindings.findChildViewById(rootView, id);
      if (ecTitle == null) {
        break missingId;
      }

      id = R.id.ec_web;
      WebView ecWeb = ViewBindings.findChildViewById(rootView, id);
      if (ecWeb == null) {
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

      // The cast assumes the root is a ConstraintLayout; any other root type throws a
      // ClassCastException here, after all seven lookups have passed.
      return new ActivityExchangeBinding((ConstraintLayout) rootView, ecFullHeadView, ecIvBack,
          ecTitle, ecWeb, pbPolicyLoading, rlPayNoInternet, rlPolicyLoading);
    }
    // getResourceName turns the numeric id into a readable resource name for the message. For
    // rl_policy_loading, the last check, this happens only after the six checks before it passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
