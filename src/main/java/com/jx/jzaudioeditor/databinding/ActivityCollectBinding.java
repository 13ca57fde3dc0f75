/*
 * Holds typed, non-null references to the views of the activity_collect layout. inflate creates
 * the layout and passes its root to bind. bind looks up each required ID in a fixed order, wraps
 * the two included sub-layouts in their own binding classes and builds the instance. The first ID
 * that is not found stops the lookup and raises a NullPointerException naming that ID. Once built,
 * every field is final, and getRoot returns the layout's root ConstraintLayout.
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

import com.jx.jzaudioeditor.R;

public final class ActivityCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the view with ID ac_Extra_loading, created through
   * LoadingViewBinding.bind instead of being held as a plain View.
   */
  @NonNull
  public final LoadingViewBinding acExtraLoading;

  @NonNull
  public final NoFileViewBinding acExtraNoFile;

  @NonNull
  public final LinearLayout btnAboutBack;

  @NonNull
  public final Button btnGet;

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
  public final View vCollectTitle;

  @NonNull
  public final Guideline vGuideline;

  @NonNull
  public final View vLine;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group videoHaveData;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ActivityCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingViewBinding acExtraLoading, @NonNull NoFileViewBinding acExtraNoFile,
      @NonNull LinearLayout btnAboutBack, @NonNull Button btnGet, @NonNull Button countRight,
      @NonNull ImageView ivSelectAll, @NonNull View llCollectView,
      @NonNull RelativeLayout rlSelectAll, @NonNull RecyclerView rvVideoList,
      @NonNull TextView tvSelectAll, @NonNull View vCollectTitle, @NonNull Guideline vGuideline,
      @NonNull View vLine, @NonNull Group videoHaveData) {
    this.rootView = rootView;
    this.acExtraLoading = acExtraLoading;
    this.acExtraNoFile = acExtraNoFile;
    this.btnAboutBack = btnAboutBack;
    this.btnGet = btnGet;
    this.countRight = countRight;
    this.ivSelectAll = ivSelectAll;
    this.llCollectView = llCollectView;
    this.rlSelectAll = rlSelectAll;
    this.rvVideoList = rvVideoList;
    this.tvSelectAll = tvSelectAll;
    this.vCollectTitle = vCollectTitle;
    this.vGuideline = vGuideline;
    this.vLine = vLine;
    this.videoHaveData = videoHaveData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false so the layout's own root comes back; attaching
    // happens by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; a failed lookup leaves the labeled block with id
    // still set, and the error path reports it.
    int id;
    // Every lookup inside this block is required; break missingId skips the return and falls
    // through to the exception below.
    missingId: {
      id = R.id.ac_Extra_loading;
      View acExtraLoading = rootView.findViewById(id);
      if (acExtraLoading == null) {
        break missingId;
      }
      // The included sub-layout is bound on its own, so its inner views are resolved by
      // LoadingViewBinding.bind rather than here.
      LoadingViewBinding binding_acExtraLoading = LoadingViewBinding.bind(acExtraLoading);

      id = R.id.ac_Extra_no_file;
      View acExtraNoFile = rootView.findViewById(id);
      if (acExtraNoFile == null) {
        break missingId;
      }
      NoFileViewBinding binding_acExtraNoFile = NoFileViewBinding.bind(acExtraNoFile);

      id = R.id.btn_about_back;
      LinearLayout btnAboutBack = rootView.findViewById(id);
      if (btnAboutBack == null) {
        break missingId;
      }

      id = R.id.btn_get;
      Button btnGet = rootView.findViewById(id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.count_right;
      Button countRight = rootView.findViewById(id);
      if (countRight == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_collect_view;
      View llCollectView = rootView.findViewById(id);
      if (llCollectView == null) {
        break missingId;
      }

      id = R.id.rl_select_all;
      RelativeLayout rlSelectAll = rootView.findViewById(id);
      if (rlSelectAll == null) {
        break missingId;
      }

      id = R.id.rv_video_list;
      RecyclerView rvVideoList = rootView.findViewById(id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.v_collect_title;
      View vCollectTitle = rootView.findViewById(id);
      if (vCollectTitle == null) {
        break missingId;
      }

      id = R.id.v_guideline;
      Guideline vGuideline = rootView.findViewById(id);
      if (vGuideline == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.video_have_data;
      Group videoHaveData = rootView.findViewById(id);
      if (videoHaveData == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException even when every ID was found.
      return new ActivityCollectBinding((ConstraintLayout) rootView, binding_acExtraLoading,
          binding_acExtraNoFile, btnAboutBack, btnGet, countRight, ivSelectAll, llCollectView,
          rlSelectAll, rvVideoList, tvSelectAll, vCollectTitle, vGuideline, vLine,
          videoHaveData);
    }
    // Example: if btn_get is absent, id still equals R.id.btn_get, getResourceName turns it into
    // its full resource name, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
