/*
 * Binds the activity_video_select layout: a ConstraintLayout root with sixteen required children,
 * three of which are stored as nested bindings built from the found view. inflate inflates the
 * layout and passes its root to bind. bind checks each id in a fixed order and calls a nested
 * binding's bind as soon as its view is found. It throws a NullPointerException naming the first
 * id with no view. When all are present it hands everything to the private constructor, and the
 * fields never change afterwards.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ActivityVideoSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the ac_Extra_loading view. The view itself is not kept as a field.
   */
  @NonNull
  public final LoadingViewBinding acExtraLoading;

  @NonNull
  public final NoFileViewBinding acExtraNoFile;

  @NonNull
  public final LinearLayout btnAboutBack;

  @NonNull
  public final Button btnVideoNext;

  @NonNull
  public final Button countRight;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final View llCollectView;

  @NonNull
  public final RelativeLayout rlSelectAll;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvVideoSelectTitle;

  @NonNull
  public final View vCollectTitle;

  /**
   * Guideline and Group are ConstraintLayout helper views. They are found like any other child and
   * must be present.
   */
  @NonNull
  public final Guideline vGuideline;

  @NonNull
  public final View vLine;

  @NonNull
  public final Group videoHaveData;

  @NonNull
  public final OutputSettingViewBinding videoOutputSettingView;

  private ActivityVideoSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingViewBinding acExtraLoading, @NonNull NoFileViewBinding acExtraNoFile,
      @NonNull LinearLayout btnAboutBack, @NonNull Button btnVideoNext, @NonNull Button countRight,
      @NonNull ImageView ivSelectAll, @NonNull View llCollectView,
      @NonNull RelativeLayout rlSelectAll, @NonNull RecyclerView rvVideoList,
      @NonNull TextView tvSelectAll, @NonNull TextView tvVideoSelectTitle,
      @NonNull View vCollectTitle, @NonNull Guideline vGuideline, @NonNull View vLine,
      @NonNull Group videoHaveData, @NonNull OutputSettingViewBinding videoOutputSettingView) {
    this.rootView = rootView;
    this.acExtraLoading = acExtraLoading;
    this.acExtraNoFile = acExtraNoFile;
    this.btnAboutBack = btnAboutBack;
    this.btnVideoNext = btnVideoNext;
    this.countRight = countRight;
    this.ivSelectAll = ivSelectAll;
    this.llCollectView = llCollectView;
    this.rlSelectAll = rlSelectAll;
    this.rvVideoList = rvVideoList;
    this.tvSelectAll = tvSelectAll;
    this.tvVideoSelectTitle = tvVideoSelectTitle;
    this.vCollectTitle = vCollectTitle;
    this.vGuideline = vGuideline;
    this.vLine = vLine;
    this.videoHaveData = videoHaveData;
    this.videoOutputSettingView = videoOutputSettingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching is done below, so bind always gets the
    // layout root.
    View root = inflater.inflate(R.layout.activity_video_select, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSelectBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the error path after the block can name the view
    // that was not found.
    int id;
    missingId: {
      // Ids are checked top to bottom, starting here, so if several views are absent only the
      // first is reported.
      id = R.id.ac_Extra_loading;
      View acExtraLoading = ViewBindings.findChildViewById(rootView, id);
      if (acExtraLoading == null) {
        break missingId;
      }
      // Called right after the null check, so a missing loading view is reported before any nested
      // bind runs. This nested bind also runs before any later id is checked.
      LoadingViewBinding acExtraLoadingBinding = LoadingViewBinding.bind(acExtraLoading);

      id = R.id.ac_Extra_no_file;
      View acExtraNoFile = ViewBindings.findChildViewById(rootView, id);
      if (acExtraNoFile == null) {
        break missingId;
      }
      NoFileViewBinding acExtraNoFileBinding = NoFileViewBinding.bind(acExtraNoFile);

      id = R.id.btn_about_back;
      LinearLayout btnAboutBack = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutBack == null) {
        break missingId;
      }

      id = R.id.btn_video_next;
      Button btnVideoNext = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoNext == null) {
        break missingId;
      }

      id = R.id.count_right;
      Button countRight = ViewBindings.findChildViewById(rootView, id);
      if (countRight == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_collect_view;
      View llCollectView = ViewBindings.findChildViewById(rootView, id);
      if (llCollectView == null) {
        break missingId;
      }

      id = R.id.rl_select_all;
      RelativeLayout rlSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAll == null) {
        break missingId;
      }

      id = R.id.rv_video_list;
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_video_select_title;
      TextView tvVideoSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSelectTitle == null) {
        break missingId;
      }

      id = R.id.v_collect_title;
      View vCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (vCollectTitle == null) {
        break missingId;
      }

      id = R.id.v_guideline;
      Guideline vGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.video_have_data;
      // A view with this id but of another class fails with ClassCastException at this assignment,
      // because the generic result type is inferred from the variable.
      Group videoHaveData = ViewBindings.findChildViewById(rootView, id);
      if (videoHaveData == null) {
        break missingId;
      }

      id = R.id.video_output_setting_view;
      View videoOutputSettingView = ViewBindings.findChildViewById(rootView, id);
      if (videoOutputSettingView == null) {
        break missingId;
      }
      // Last nested binding. It is created only after every other lookup has passed.
      OutputSettingViewBinding videoOutputSettingViewBinding = OutputSettingViewBinding.bind(videoOutputSettingView);

      // Three of the arguments are nested bindings, not views. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityVideoSelectBinding((ConstraintLayout) rootView, acExtraLoadingBinding,
          acExtraNoFileBinding, btnAboutBack, btnVideoNext, countRight, ivSelectAll, llCollectView,
          rlSelectAll, rvVideoList, tvSelectAll, tvVideoSelectTitle, vCollectTitle, vGuideline,
          vLine, videoHaveData, videoOutputSettingViewBinding);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, the same type used by every binding in this document, so a
    // layout lacking a required view always surfaces as one failure type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
