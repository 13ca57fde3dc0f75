/*
 * Binds the views of the fragment_system_file layout, a ConstraintLayout root, into final fields.
 * The inflate methods create the view tree and hand its root to bind, which resolves each ID in a
 * fixed order and throws, naming the first ID that is missing. One entry, fg_file_loading, is an
 * included layout: its root is found like any other view and then wrapped by
 * LoadingViewBinding.bind. Callers therefore reach it through a nested binding object rather than
 * a plain View.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class FragmentSystemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backParentFileBtn;

  @NonNull
  public final View backParentLine;

  @NonNull
  public final TextView backRootFileBtn;

  @NonNull
  public final View backRootLine;

  /**
   * This is the nested binding for the included loading layout; fgFileLoading.getRoot() gives the
   * included root view itself.
   */
  @NonNull
  public final LoadingViewBinding fgFileLoading;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references.
   */
  @NonNull
  public final Group groupNotRootPath;

  @NonNull
  public final ImageView ivBackParent;

  @NonNull
  public final ImageView ivBackRoot;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RelativeLayout rlSelectAll;

  /**
   * The binding only holds these two RecyclerViews; a layout manager and adapter must be set by
   * the caller before either shows items.
   */
  @NonNull
  public final RecyclerView rvFileShow;

  @NonNull
  public final RecyclerView rvPathShow;

  @NonNull
  public final TextView tvSelectAll;

  private FragmentSystemFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backParentFileBtn, @NonNull View backParentLine,
      @NonNull TextView backRootFileBtn, @NonNull View backRootLine,
      @NonNull LoadingViewBinding fgFileLoading, @NonNull Group groupNotRootPath,
      @NonNull ImageView ivBackParent, @NonNull ImageView ivBackRoot,
      @NonNull ImageView ivSelectAll, @NonNull RelativeLayout rlSelectAll,
      @NonNull RecyclerView rvFileShow, @NonNull RecyclerView rvPathShow,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.backParentFileBtn = backParentFileBtn;
    this.backParentLine = backParentLine;
    this.backRootFileBtn = backRootFileBtn;
    this.backRootLine = backRootLine;
    this.fgFileLoading = fgFileLoading;
    this.groupNotRootPath = groupNotRootPath;
    this.ivBackParent = ivBackParent;
    this.ivBackRoot = ivBackRoot;
    this.ivSelectAll = ivSelectAll;
    this.rlSelectAll = rlSelectAll;
    this.rvFileShow = rvFileShow;
    this.rvPathShow = rvPathShow;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root rather than the parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_system_file, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemFileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the error below can name the missing view.
    int id;
    // Any null lookup breaks out of this block with id still holding that view's ID.
    missingId: {
      id = R.id.back_parent_file_btn;
      TextView backParentFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (backParentFileBtn == null) {
        break missingId;
      }

      id = R.id.back_parent_line;
      View backParentLine = ViewBindings.findChildViewById(rootView, id);
      if (backParentLine == null) {
        break missingId;
      }

      id = R.id.back_root_file_btn;
      TextView backRootFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (backRootFileBtn == null) {
        break missingId;
      }

      id = R.id.back_root_line;
      View backRootLine = ViewBindings.findChildViewById(rootView, id);
      if (backRootLine == null) {
        break missingId;
      }

      id = R.id.fg_file_loading;
      // The included layout's root is looked up as a plain View, so its type is not checked at
      // this step; the typed wrapping happens on the next line.
      View fgFileLoading = ViewBindings.findChildViewById(rootView, id);
      if (fgFileLoading == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, that exception leaves
      // this method directly, and group_not_root_path and the views after it are never searched.
      LoadingViewBinding binding_fgFileLoading = LoadingViewBinding.bind(fgFileLoading);

      id = R.id.group_not_root_path;
      Group groupNotRootPath = ViewBindings.findChildViewById(rootView, id);
      if (groupNotRootPath == null) {
        break missingId;
      }

      id = R.id.iv_back_parent;
      ImageView ivBackParent = ViewBindings.findChildViewById(rootView, id);
      if (ivBackParent == null) {
        break missingId;
      }

      id = R.id.iv_back_root;
      ImageView ivBackRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivBackRoot == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_select_all;
      RelativeLayout rlSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAll == null) {
        break missingId;
      }

      id = R.id.rv_file_show;
      RecyclerView rvFileShow = ViewBindings.findChildViewById(rootView, id);
      if (rvFileShow == null) {
        break missingId;
      }

      id = R.id.rv_path_show;
      RecyclerView rvPathShow = ViewBindings.findChildViewById(rootView, id);
      if (rvPathShow == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSystemFileBinding((ConstraintLayout) rootView, backParentFileBtn,
          backParentLine, backRootFileBtn, backRootLine, binding_fgFileLoading, groupNotRootPath,
          ivBackParent, ivBackRoot, ivSelectAll, rlSelectAll, rvFileShow, rvPathShow, tvSelectAll);
    }
    // Worked case: if every view before rv_path_show exists but it does not, id is
    // R.id.rv_path_show here and the message ends in id/rv_path_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
