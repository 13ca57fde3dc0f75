/*
 * Wraps the fragment_audio_separate_select layout so callers reach its children through typed
 * final fields instead of repeated lookups. Both inflate overloads create a new view tree and end
 * in bind, and bind can also take a tree that already exists. bind resolves every child first,
 * including an embedded loading view wrapped in its own LoadingViewBinding, and only then builds
 * the object through the private constructor. getRoot returns the RelativeLayout root so it can be
 * used as the fragment's content view.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class FragmentAudioSeparateSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView audioList;

  /**
   * The embedded loading view is held as its own binding, so its inner children are reached
   * through this field's fields, not directly.
   */
  @NonNull
  public final LoadingViewBinding fgAudioLoading;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llNoFile;

  @NonNull
  public final RelativeLayout rlSelectAll;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Private, so bind is the only way to get an instance, and every field holds a view that bind
   * has already found.
   */
  private FragmentAudioSeparateSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView audioList, @NonNull LoadingViewBinding fgAudioLoading,
      @NonNull ImageView ivSelectAll, @NonNull LinearLayout llNoFile,
      @NonNull RelativeLayout rlSelectAll, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.audioList = audioList;
    this.fgAudioLoading = fgAudioLoading;
    this.ivSelectAll = ivSelectAll;
    this.llNoFile = llNoFile;
    this.rlSelectAll = rlSelectAll;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioSeparateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout parameters for the root against a
    // container, so the root's layout_ attributes have no effect until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioSeparateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the returned root is
    // the layout's own root and not the parent, and bind works on it; the root is then added by
    // hand. If attachToParent is true with a null parent, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_audio_separate_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioSeparateSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.audio_list;
      RecyclerView audioList = ViewBindings.findChildViewById(rootView, id);
      if (audioList == null) {
        break missingId;
      }

      id = R.id.fg_audio_loading;
      // Found as a plain View and then passed to LoadingViewBinding.bind, which checks the
      // embedded layout's own children and can throw on its own.
      View fgAudioLoading = ViewBindings.findChildViewById(rootView, id);
      if (fgAudioLoading == null) {
        break missingId;
      }
      LoadingViewBinding binding_fgAudioLoading = LoadingViewBinding.bind(fgAudioLoading);

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_no_file;
      LinearLayout llNoFile = ViewBindings.findChildViewById(rootView, id);
      if (llNoFile == null) {
        break missingId;
      }

      id = R.id.rl_select_all;
      RelativeLayout rlSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The cast assumes the bound tree's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAudioSeparateSelectBinding((RelativeLayout) rootView, audioList,
          binding_fgAudioLoading, ivSelectAll, llNoFile, rlSelectAll, tvSelectAll);
    }
    // Reached only through a break, with id still holding the ID that failed. For example, if both
    // audio_list and tv_select_all are absent, audio_list is checked first and is the one named in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
