/*
 * Binds the activity_user_agree layout, whose root is a RelativeLayout holding four required
 * children. inflate inflates the layout and calls bind. bind looks the four ids up in order and
 * either constructs the immutable binding or throws a NullPointerException naming the first id not
 * found.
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

public final class ActivityUserAgreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llUserAgree;

  @NonNull
  public final ProgressBar pbUserAgreeLoading;

  @NonNull
  public final RelativeLayout rlUserAgreeLoading;

  @NonNull
  public final RelativeLayout rlUserAgreeNoInternet;

  private ActivityUserAgreeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llUserAgree, @NonNull ProgressBar pbUserAgreeLoading,
      @NonNull RelativeLayout rlUserAgreeLoading, @NonNull RelativeLayout rlUserAgreeNoInternet) {
    this.rootView = rootView;
    this.llUserAgree = llUserAgree;
    this.pbUserAgreeLoading = pbUserAgreeLoading;
    this.rlUserAgreeLoading = rlUserAgreeLoading;
    this.rlUserAgreeNoInternet = rlUserAgreeNoInternet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching happens separately so bind gets the layout
    // root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_user_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAgreeBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block, skipping the constructor call and
    // reaching the throw with id still set to the missing view.
    missingId: {
      id = R.id.ll_user_agree;
      LinearLayout llUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgree == null) {
        break missingId;
      }

      id = R.id.pb_user_agree_loading;
      // The target type is inferred, so an element with this id that is not a ProgressBar raises
      // ClassCastException instead of the missing-view error.
      ProgressBar pbUserAgreeLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbUserAgreeLoading == null) {
        break missingId;
      }

      id = R.id.rl_user_agree_loading;
      RelativeLayout rlUserAgreeLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreeLoading == null) {
        break missingId;
      }

      id = R.id.rl_user_agree_no_internet;
      RelativeLayout rlUserAgreeNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreeNoInternet == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root. Any other root type fails here, after all four
      // lookups have succeeded.
      return new ActivityUserAgreeBinding((RelativeLayout) rootView, llUserAgree, pbUserAgreeLoading,
          rlUserAgreeLoading, rlUserAgreeNoInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
