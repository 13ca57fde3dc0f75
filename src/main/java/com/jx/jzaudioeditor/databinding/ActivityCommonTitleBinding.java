/*
 * Gives typed access to the activity_common_title layout: a ConstraintLayout root holding a
 * RelativeLayout, a LinearLayout, a plain View and two TextViews. bind finds five views by id and
 * takes the sixth field, rlCommonTitle, straight from the root, so that field and getRoot() return
 * the same object. Both inflate methods end in bind, the only caller of the private constructor.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ActivityCommonTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adCommonBannerContainer;

  @NonNull
  public final LinearLayout llCommonTitleBack;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View llCommonTitleView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout rlCommonTitle;

  @NonNull
  public final TextView tvCommonKefu;

  @NonNull
  public final TextView tvCommonTitle;

  private ActivityCommonTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adCommonBannerContainer, @NonNull LinearLayout llCommonTitleBack,
      @NonNull View llCommonTitleView, @NonNull ConstraintLayout rlCommonTitle,
      @NonNull TextView tvCommonKefu, @NonNull TextView tvCommonTitle) {
    this.rootView = rootView;
    this.adCommonBannerContainer = adCommonBannerContainer;
    this.llCommonTitleBack = llCommonTitleBack;
    this.llCommonTitleView = llCommonTitleView;
    this.rlCommonTitle = rlCommonTitle;
    this.tvCommonKefu = tvCommonKefu;
    this.tvCommonTitle = tvCommonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only shapes layout params. addView attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_common_banner_container;
      RelativeLayout adCommonBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adCommonBannerContainer == null) {
        break missingId;
      }

      id = R.id.ll_common_title_back;
      LinearLayout llCommonTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (llCommonTitleBack == null) {
        break missingId;
      }

      id = R.id.ll_common_title_view;
      View llCommonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (llCommonTitleView == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout raises
      // ClassCastException only after the first three views were found. If any of those three is
      // missing, the NullPointerException comes first.
      ConstraintLayout rlCommonTitle = (ConstraintLayout) rootView;

      id = R.id.tv_common_kefu;
      TextView tvCommonKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonKefu == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      return new ActivityCommonTitleBinding((ConstraintLayout) rootView, adCommonBannerContainer,
          llCommonTitleBack, llCommonTitleView, rlCommonTitle, tvCommonKefu, tvCommonTitle);
    }
    // id holds the first failed lookup, whose resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
