/*
 * Binds the activity_hidden_policy layout: a RelativeLayout root holding a LinearLayout, a
 * ProgressBar and two RelativeLayout panels. inflate builds the view tree and passes it to bind.
 * bind looks up the four ids in order and either returns a binding holding them all or throws with
 * the name of the first missing id.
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
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ActivityHiddenPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final ProgressBar pbPolicyLoading;

  /**
   * This and rlPolicyNoInternet share the RelativeLayout type, so they are told apart only by
   * their ids in bind.
   */
  @NonNull
  public final RelativeLayout rlPolicyLoading;

  @NonNull
  public final RelativeLayout rlPolicyNoInternet;

  /**
   * Only bind calls this, after every lookup has succeeded; the order of the last two arguments
   * matters because they share a type.
   */
  private ActivityHiddenPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPolicy, @NonNull ProgressBar pbPolicyLoading,
      @NonNull RelativeLayout rlPolicyLoading, @NonNull RelativeLayout rlPolicyNoInternet) {
    this.rootView = rootView;
    this.llPolicy = llPolicy;
    this.pbPolicyLoading = pbPolicyLoading;
    this.rlPolicyLoading = rlPolicyLoading;
    this.rlPolicyNoInternet = rlPolicyNoInternet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHiddenPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiddenPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which bind needs as its
    // starting point.
    View root = inflater.inflate(R.layout.activity_hidden_policy, parent, false);
    // The parent is attached only by this explicit call, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHiddenPolicyBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id.
    int id;
    // Each step records its id before the lookup, so breaking out leaves the missing id in place
    // for the message below.
    missingId: {
      id = R.id.ll_policy;
      LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.pb_policy_loading;
      ProgressBar pbPolicyLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPolicyLoading == null) {
        break missingId;
      }

      id = R.id.rl_policy_loading;
      RelativeLayout rlPolicyLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlPolicyLoading == null) {
        break missingId;
      }

      id = R.id.rl_policy_no_internet;
      RelativeLayout rlPolicyNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (rlPolicyNoInternet == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a RelativeLayout; another root type throws
      // ClassCastException here.
      return new ActivityHiddenPolicyBinding((RelativeLayout) rootView, llPolicy, pbPolicyLoading,
          rlPolicyLoading, rlPolicyNoInternet);
    }
    // getResourceName maps the int id back to its package:type/entry name, so the error points at
    // a layout entry such as rl_policy_no_internet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
