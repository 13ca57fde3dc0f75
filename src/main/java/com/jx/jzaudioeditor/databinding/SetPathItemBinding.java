/*
 * Gives typed access to the set_path_item layout: a ConstraintLayout root with one ImageView and
 * three TextViews. inflate creates the tree and passes it to bind. bind finds the four ids in a
 * fixed order and either builds the holder or throws a NullPointerException naming the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class SetPathItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMusicIcon;

  /**
   * Despite the iv prefix this is a TextView; bind looks it up and stores it as one.
   */
  @NonNull
  public final TextView ivMusicName;

  @NonNull
  public final TextView musicPathTitle;

  @NonNull
  public final TextView tvMusicPath;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private SetPathItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMusicIcon,
      @NonNull TextView ivMusicName, @NonNull TextView musicPathTitle,
      @NonNull TextView tvMusicPath) {
    this.rootView = rootView;
    this.ivMusicIcon = ivMusicIcon;
    this.ivMusicName = ivMusicName;
    this.musicPathTitle = musicPathTitle;
    this.tvMusicPath = tvMusicPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPathItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPathItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_path_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPathItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_music_icon;
      ImageView ivMusicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicIcon == null) {
        break missingId;
      }

      // The generic lookup result is cast to TextView on assignment, so a view with this id of
      // another type would raise a ClassCastException here rather than the missing-id error.
      id = R.id.iv_music_name;
      TextView ivMusicName = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicName == null) {
        break missingId;
      }

      id = R.id.music_path_title;
      TextView musicPathTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicPathTitle == null) {
        break missingId;
      }

      id = R.id.tv_music_path;
      TextView tvMusicPath = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicPath == null) {
        break missingId;
      }

      return new SetPathItemBinding((ConstraintLayout) rootView, ivMusicIcon, ivMusicName,
          musicPathTitle, tvMusicPath);
    }
    // The message uses the id's full resource name, e.g. one ending in id/tv_music_path when only
    // that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
