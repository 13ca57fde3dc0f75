/*
 * Binds the eleven required children of the fragment_file_new layout, a ConstraintLayout root, to
 * typed final fields. Two of those children are embedded layouts, held as LoadingViewBinding and
 * NoFileViewBinding, and their own children are reached through those objects. Both inflate
 * overloads create the tree and end in bind. bind checks the eleven IDs in a fixed order and calls
 * the private constructor only when every one is present, so no instance ever has an unset field.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class FragmentFileNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cvFilesList;

  @NonNull
  public final LoadingViewBinding fgFileLoading;

  @NonNull
  public final NoFileViewBinding fgFileNoMusic;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one shows or hides several children together without touching each one.
   */
  @NonNull
  public final Group haveFileGroup;

  @NonNull
  public final ImageView ivFileDelete;

  @NonNull
  public final ImageView ivFileRefresh;

  @NonNull
  public final TextView ivPathHint;

  /**
   * Typed only as View, so using anything beyond the View API needs a cast at the call site.
   */
  @NonNull
  public final View llFileView;

  @NonNull
  public final TextView tvTitleFilePath;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Private, so every instance comes from bind with all eleven references already checked.
   */
  private FragmentFileNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cvFilesList, @NonNull LoadingViewBinding fgFileLoading,
      @NonNull NoFileViewBinding fgFileNoMusic, @NonNull Group haveFileGroup,
      @NonNull ImageView ivFileDelete, @NonNull ImageView ivFileRefresh,
      @NonNull TextView ivPathHint, @NonNull View llFileView,
      @NonNull TextView tvTitleFilePath, @NonNull TextView tvTitleLeft,
      @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.cvFilesList = cvFilesList;
    this.fgFileLoading = fgFileLoading;
    this.fgFileNoMusic = fgFileNoMusic;
    this.haveFileGroup = haveFileGroup;
    this.ivFileDelete = ivFileDelete;
    this.ivFileRefresh = ivFileRefresh;
    this.ivPathHint = ivPathHint;
    this.llFileView = llFileView;
    this.tvTitleFilePath = tvTitleFilePath;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind receives the layout's own root; attaching happens
    // afterwards through addView, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_file_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cv_files_list;
      RecyclerView cvFilesList = ViewBindings.findChildViewById(rootView, id);
      if (cvFilesList == null) {
        break missingId;
      }

      id = R.id.fg_file_loading;
      View fgFileLoading = ViewBindings.findChildViewById(rootView, id);
      if (fgFileLoading == null) {
        break missingId;
      }
      // Binding the embedded layout right away means a fault inside it surfaces before the
      // remaining IDs are checked.
      LoadingViewBinding binding_fgFileLoading = LoadingViewBinding.bind(fgFileLoading);

      id = R.id.fg_file_no_music;
      View fgFileNoMusic = ViewBindings.findChildViewById(rootView, id);
      if (fgFileNoMusic == null) {
        break missingId;
      }
      // The no-file view is bound through its own binding class in the same way, and that class
      // may throw for children missing inside it.
      NoFileViewBinding binding_fgFileNoMusic = NoFileViewBinding.bind(fgFileNoMusic);

      id = R.id.have_file_group;
      Group haveFileGroup = ViewBindings.findChildViewById(rootView, id);
      if (haveFileGroup == null) {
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

      id = R.id.iv_path_hint;
      TextView ivPathHint = ViewBindings.findChildViewById(rootView, id);
      if (ivPathHint == null) {
        break missingId;
      }

      id = R.id.ll_file_view;
      View llFileView = ViewBindings.findChildViewById(rootView, id);
      if (llFileView == null) {
        break missingId;
      }

      id = R.id.tv_title_file_path;
      TextView tvTitleFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFilePath == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new FragmentFileNewBinding((ConstraintLayout) rootView, cvFilesList,
          binding_fgFileLoading, binding_fgFileNoMusic, haveFileGroup, ivFileDelete, ivFileRefresh,
          ivPathHint, llFileView, tvTitleFilePath, tvTitleLeft, tvTitleRight);
    }
    // id names the first lookup that failed. If have_file_group is missing, the three earlier
    // children were already found and the two nested bindings built, but they are dropped and only
    // have_file_group is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
