/*
 * Binds the views of the activity_merge_new layout to typed final fields, so callers do not repeat
 * id lookups. A caller either inflates the layout through one of the inflate overloads, which end
 * in bind, or passes an already inflated root straight to bind. bind resolves eight ids in a fixed
 * order and builds the instance only when every lookup succeeds. If any lookup fails, it throws an
 * exception naming the first missing id. All fields are final, so one instance stays valid for as
 * long as its root is used.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ActivityMergeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addMusic;

  @NonNull
  public final LinearLayout blankMusic;

  @NonNull
  public final Button btnMergeAudio;

  @NonNull
  public final LinearLayout btnMergeBack;

  /**
   * Typed as plain View, so any widget that carries ll_merge_view in the layout satisfies bind,
   * and callers get only View methods without a cast.
   */
  @NonNull
  public final View llMergeView;

  @NonNull
  public final RecyclerView mergeData;

  /**
   * A ConstraintLayout Guideline draws nothing; it only sets where other children are placed.
   */
  @NonNull
  public final Guideline mergeLineCenter;

  @NonNull
  public final LinearLayout tvPathname;

  private ActivityMergeNewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout addMusic,
      @NonNull LinearLayout blankMusic, @NonNull Button btnMergeAudio,
      @NonNull LinearLayout btnMergeBack, @NonNull View llMergeView,
      @NonNull RecyclerView mergeData, @NonNull Guideline mergeLineCenter,
      @NonNull LinearLayout tvPathname) {
    this.rootView = rootView;
    this.addMusic = addMusic;
    this.blankMusic = blankMusic;
    this.btnMergeAudio = btnMergeAudio;
    this.btnMergeBack = btnMergeBack;
    this.llMergeView = llMergeView;
    this.mergeData = mergeData;
    this.mergeLineCenter = mergeLineCenter;
    this.tvPathname = tvPathname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_* attributes become LayoutParams for that
    // parent type, and attaching is left to the next step; a true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_merge_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergeNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so if both addMusic and tv_pathname are absent the exception
      // names addMusic.
      id = R.id.addMusic;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment; a
      // view of another class under this id throws ClassCastException instead of reaching the
      // break.
      LinearLayout addMusic = ViewBindings.findChildViewById(rootView, id);
      if (addMusic == null) {
        break missingId;
      }

      id = R.id.blankMusic;
      LinearLayout blankMusic = ViewBindings.findChildViewById(rootView, id);
      if (blankMusic == null) {
        break missingId;
      }

      id = R.id.btn_MergeAudio;
      Button btnMergeAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnMergeAudio == null) {
        break missingId;
      }

      id = R.id.btn_merge_back;
      LinearLayout btnMergeBack = ViewBindings.findChildViewById(rootView, id);
      if (btnMergeBack == null) {
        break missingId;
      }

      id = R.id.ll_merge_view;
      View llMergeView = ViewBindings.findChildViewById(rootView, id);
      if (llMergeView == null) {
        break missingId;
      }

      id = R.id.merge_data;
      RecyclerView mergeData = ViewBindings.findChildViewById(rootView, id);
      if (mergeData == null) {
        break missingId;
      }

      id = R.id.merge_line_center;
      Guideline mergeLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (mergeLineCenter == null) {
        break missingId;
      }

      id = R.id.tv_pathname;
      LinearLayout tvPathname = ViewBindings.findChildViewById(rootView, id);
      if (tvPathname == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of another type
      // passes every lookup and then throws ClassCastException here.
      return new ActivityMergeNewBinding((ConstraintLayout) rootView, addMusic, blankMusic,
          btnMergeAudio, btnMergeBack, llMergeView, mergeData, mergeLineCenter, tvPathname);
    }
    // Reached only through a break, with id still holding the failed lookup; if the RecyclerView
    // is absent, the message ends in :id/merge_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
