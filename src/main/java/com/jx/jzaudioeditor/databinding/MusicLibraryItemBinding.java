/*
 * Gives typed, final references to the views of the music_library_item layout: a header row with
 * title, count and select-all controls, a nested file list, and an empty-state label. Both inflate
 * overloads build the layout and hand its root to bind. bind finds all nine children by id and
 * passes them to the private constructor. The root is cast to LinearLayout, while musicLibraryItem
 * is a separate inner ConstraintLayout.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

/**
 * Instances exist only after all nine lookups have succeeded.
 */
public final class MusicLibraryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMusicLibrarySelectAll;

  /**
   * Both llHaveFile and tvNoFile are always bound, so whether each one is shown is left to the
   * caller.
   */
  @NonNull
  public final LinearLayout llHaveFile;

  /**
   * An inner ConstraintLayout found by id; it is not the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout musicLibraryItem;

  @NonNull
  public final ImageView rcMusicIcon;

  /**
   * A nested RecyclerView that bind only locates. It shows no rows until the caller sets a layout
   * manager and an adapter.
   */
  @NonNull
  public final RecyclerView rvFilesList;

  @NonNull
  public final TextView tvFileNum;

  @NonNull
  public final TextView tvMusicLibrarySelectAll;

  @NonNull
  public final TextView tvNoFile;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns the fields, with no checks. bind is responsible for passing non-null views.
   */
  private MusicLibraryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMusicLibrarySelectAll, @NonNull LinearLayout llHaveFile,
      @NonNull ConstraintLayout musicLibraryItem, @NonNull ImageView rcMusicIcon,
      @NonNull RecyclerView rvFilesList, @NonNull TextView tvFileNum,
      @NonNull TextView tvMusicLibrarySelectAll, @NonNull TextView tvNoFile,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMusicLibrarySelectAll = ivMusicLibrarySelectAll;
    this.llHaveFile = llHaveFile;
    this.musicLibraryItem = musicLibraryItem;
    this.rcMusicIcon = rcMusicIcon;
    this.rvFilesList = rvFilesList;
    this.tvFileNum = tvFileNum;
    this.tvMusicLibrarySelectAll = tvMusicLibrarySelectAll;
    this.tvNoFile = tvNoFile;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicLibraryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicLibraryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind receives the layout root and not the parent. Attaching,
    // when requested, requires a non-null parent.
    View root = inflater.inflate(R.layout.music_library_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicLibraryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups follow the declared order, from iv_music_library_select_all to tv_title. The
    // first null one ends the block, and any later missing ids go unreported.
    missingId: {
      id = R.id.iv_music_library_select_all;
      ImageView ivMusicLibrarySelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicLibrarySelectAll == null) {
        break missingId;
      }

      id = R.id.ll_have_file;
      LinearLayout llHaveFile = ViewBindings.findChildViewById(rootView, id);
      if (llHaveFile == null) {
        break missingId;
      }

      // This id must belong to a descendant of the root. Because the search skips rootView itself,
      // the root cannot be the view that satisfies it.
      id = R.id.music_library_item;
      ConstraintLayout musicLibraryItem = ViewBindings.findChildViewById(rootView, id);
      if (musicLibraryItem == null) {
        break missingId;
      }

      id = R.id.rc_music_icon;
      ImageView rcMusicIcon = ViewBindings.findChildViewById(rootView, id);
      if (rcMusicIcon == null) {
        break missingId;
      }

      id = R.id.rv_files_list;
      // The variable's type fixes the cast applied to the lookup result. A view with this id that
      // is not a RecyclerView makes bind throw ClassCastException.
      RecyclerView rvFilesList = ViewBindings.findChildViewById(rootView, id);
      if (rvFilesList == null) {
        break missingId;
      }

      id = R.id.tv_file_num;
      TextView tvFileNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNum == null) {
        break missingId;
      }

      id = R.id.tv_music_library_select_all;
      TextView tvMusicLibrarySelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicLibrarySelectAll == null) {
        break missingId;
      }

      id = R.id.tv_no_file;
      TextView tvNoFile = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFile == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once every child has been found, and it matches
      // getRoot's return type.
      return new MusicLibraryItemBinding((LinearLayout) rootView, ivMusicLibrarySelectAll,
          llHaveFile, musicLibraryItem, rcMusicIcon, rvFilesList, tvFileNum,
          tvMusicLibrarySelectAll, tvNoFile, tvTitle);
    }
    // Reached only by a break, so id is the failing lookup, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the resolved name, for example ":id/rv_files_list" when the list is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
