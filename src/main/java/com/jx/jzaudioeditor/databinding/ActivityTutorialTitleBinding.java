/*
 * Wraps the activity_tutorial_title layout so callers reach its root ConstraintLayout and six
 * child views through typed final fields, with no repeated lookups. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up every child by ID and constructs an instance
 * only when all six are found. Otherwise it throws, naming the first ID it could not find.
 * Instances hold nothing beyond these references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzaudioeditor.R;

public final class ActivityTutorialTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adTutorialBannerContainer;

  @NonNull
  public final LinearLayout llTutorialTitleBack;

  @NonNull
  public final View llTutorialTitleView;

  @NonNull
  public final RecyclerView rvTutorialTitle;

  @NonNull
  public final TextView tvTutorialKefu;

  @NonNull
  public final View vTutorialTitleBg;

  /**
   * Private, so instances come only from bind, which has already checked every reference for null.
   */
  private ActivityTutorialTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adTutorialBannerContainer, @NonNull LinearLayout llTutorialTitleBack,
      @NonNull View llTutorialTitleView, @NonNull RecyclerView rvTutorialTitle,
      @NonNull TextView tvTutorialKefu, @NonNull View vTutorialTitleBg) {
    this.rootView = rootView;
    this.adTutorialBannerContainer = adTutorialBannerContainer;
    this.llTutorialTitleBack = llTutorialTitleBack;
    this.llTutorialTitleView = llTutorialTitleView;
    this.rvTutorialTitle = rvTutorialTitle;
    this.tvTutorialKefu = tvTutorialKefu;
    this.vTutorialTitleBg = vTutorialTitleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent without
    // attaching. Attaching happens below only on request, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_tutorial_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup in a fixed order, so breaking out of this labeled block
    // leaves it holding the ID that failed.
    missingId: {
      id = R.id.ad_tutorial_banner_container;
      RelativeLayout adTutorialBannerContainer = rootView.findViewById(id);
      if (adTutorialBannerContainer == null) {
        break missingId;
      }

      id = R.id.ll_tutorial_title_back;
      LinearLayout llTutorialTitleBack = rootView.findViewById(id);
      if (llTutorialTitleBack == null) {
        break missingId;
      }

      id = R.id.ll_tutorial_title_view;
      View llTutorialTitleView = rootView.findViewById(id);
      if (llTutorialTitleView == null) {
        break missingId;
      }

      id = R.id.rv_tutorial_title;
      RecyclerView rvTutorialTitle = rootView.findViewById(id);
      if (rvTutorialTitle == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_kefu;
      TextView tvTutorialKefu = rootView.findViewById(id);
      if (tvTutorialKefu == null) {
        break missingId;
      }

      id = R.id.v_tutorial_title_bg;
      View vTutorialTitleBg = rootView.findViewById(id);
      if (vTutorialTitleBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityTutorialTitleBinding((ConstraintLayout) rootView,
          adTutorialBannerContainer, llTutorialTitleBack, llTutorialTitleView, rvTutorialTitle,
          tvTutorialKefu, vTutorialTitleBg);
    }
    // Example: if rv_tutorial_title is absent, the three earlier lookups succeed and id stays at
    // R.id.rv_tutorial_title. The message then ends with its full resource name in
    // package:id/rv_tutorial_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
