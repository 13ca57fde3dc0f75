/*
 * Gives typed access to the views in the activity_file layout. Either inflate overload builds the
 * tree from R.layout.activity_file and passes it to bind. bind looks up each required child by id
 * and returns a binding that holds all of them, or throws naming the first id it could not find.
 * The private constructor is called only from bind, so every field is set once and is non-null.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jx.jzaudioeditor.R;

public final class ActivityFileBinding implements ViewBinding {
  /**
   * The layout root that bind received, cast to RelativeLayout; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adFileBannerContainer;

  @NonNull
  public final ViewPager fileViewpager;

  @NonNull
  public final ImageView ivFileDelete;

  @NonNull
  public final ImageView ivFileRefresh;

  @NonNull
  public final View llFileView;

  @NonNull
  public final TabLayout titleText;

  private ActivityFileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adFileBannerContainer, @NonNull ViewPager fileViewpager,
      @NonNull ImageView ivFileDelete, @NonNull ImageView ivFileRefresh, @NonNull View llFileView,
      @NonNull TabLayout titleText) {
    this.rootView = rootView;
    this.adFileBannerContainer = adFileBannerContainer;
    this.fileViewpager = fileViewpager;
    this.ivFileDelete = ivFileDelete;
    this.ivFileRefresh = ivFileRefresh;
    this.llFileView = llFileView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater builds no layout params from a container and nothing is
   * attached.
   */
  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params.
    // Attaching is done by the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id.
    int id;
    // id is set before each lookup so that a failed lookup leaves it holding the missing id when
    // control breaks out. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.ad_file_banner_container;
      RelativeLayout adFileBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFileBannerContainer == null) {
        break missingId;
      }

      id = R.id.file_viewpager;
      ViewPager fileViewpager = ViewBindings.findChildViewById(rootView, id);
      if (fileViewpager == null) {
        break missingId;
      }

      id = R.id.iv_file_delete;
      ImageView ivFileDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivFileDelete == null) {
        break missingId;
      }

      id = R.id.iv_file_refresh;
      ImageView ivFileRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivFileRefresh == null) {
        break missingId;
      }

      id = R.id.ll_file_view;
      View llFileView = ViewBindings.findChildViewById(rootView, id);
      if (llFileView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TabLayout titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFileBinding((RelativeLayout) rootView, adFileBannerContainer,
          fileViewpager, ivFileDelete, ivFileRefresh, llFileView, titleText);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message for
    // file_viewpager ends in id/file_viewpager rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
