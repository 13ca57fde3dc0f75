/*
 * Gives typed access to the views of the activity_web_view layout: the inflate methods build the
 * view tree and hand its root to bind, which looks up each required child by id and wraps three of
 * them in their own binding classes. The result holds the root ConstraintLayout plus one final
 * field per child, each set once in the constructor. bind throws a NullPointerException naming the
 * first id it cannot find, so a renamed or removed id in the layout shows up as soon as the screen
 * is bound.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPolicy;

  /**
   * Holds a nested binding built from the view found under user_agree_title, not the raw view.
   */
  @NonNull
  public final ActivityCommonTitleBinding userAgreeTitle;

  @NonNull
  public final LoadingViewBinding webviewLoading;

  @NonNull
  public final CommonNoNetworkBinding webviewNoNet;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPolicy, @NonNull ActivityCommonTitleBinding userAgreeTitle,
      @NonNull LoadingViewBinding webviewLoading, @NonNull CommonNoNetworkBinding webviewNoNet) {
    this.rootView = rootView;
    this.llPolicy = llPolicy;
    this.userAgreeTitle = userAgreeTitle;
    this.webviewLoading = webviewLoading;
    this.webviewNoNet = webviewNoNet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root have no container to build
    // params from and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_policy;
      LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.user_agree_title;
      View userAgreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (userAgreeTitle == null) {
        break missingId;
      }
      // If this nested bind throws, webview_loading and webview_no_net are never checked.
      ActivityCommonTitleBinding binding_userAgreeTitle = ActivityCommonTitleBinding.bind(userAgreeTitle);

      id = R.id.webview_loading;
      View webviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (webviewLoading == null) {
        break missingId;
      }
      LoadingViewBinding binding_webviewLoading = LoadingViewBinding.bind(webviewLoading);

      id = R.id.webview_no_net;
      View webviewNoNet = ViewBindings.findChildViewById(rootView, id);
      if (webviewNoNet == null) {
        break missingId;
      }
      CommonNoNetworkBinding binding_webviewNoNet = CommonNoNetworkBinding.bind(webviewNoNet);

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, llPolicy,
          binding_userAgreeTitle, binding_webviewLoading, binding_webviewNoNet);
    }
    // Reached only by a break, so id still holds the lookup that failed, e.g. webview_loading when
    // the first two were found; getResourceName gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
