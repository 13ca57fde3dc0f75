/*
 * Gives typed, final references to the child views of the merge_item_new layout, so callers reach
 * them without repeated id lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind finds each required child by id in a fixed order and hands them all to the private
 * constructor. The root must be a ConstraintLayout, because bind casts it to one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

/**
 * The constructor is private and only bind calls it, so every instance has passed the full set of
 * lookups.
 */
public final class MergeItemNewBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView MusicTime;

  @NonNull
  public final ImageView audioImg;

  /**
   * A ConstraintLayout Group, so setting its visibility changes every view it references together.
   */
  @NonNull
  public final Group groupSetting;

  @NonNull
  public final ImageView increase;

  @NonNull
  public final ImageView ivMergeDelete;

  /**
   * Held as a plain View, so layout-specific methods need a cast by the caller.
   */
  @NonNull
  public final View linearLayout7;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final ImageView playMusic;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final View vClickDelete;

  @NonNull
  public final View vClickIncrease;

  @NonNull
  public final View vClickPlayMusic;

  @NonNull
  public final View vMergeFineLine;

  /**
   * Only stores the views and does no checks of its own, so bind is what guarantees that none of
   * them is null.
   */
  private MergeItemNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView MusicTime,
      @NonNull ImageView audioImg, @NonNull Group groupSetting, @NonNull ImageView increase,
      @NonNull ImageView ivMergeDelete, @NonNull View linearLayout7, @NonNull TextView musicName,
      @NonNull ImageView playMusic, @NonNull TextView tvDelete, @NonNull TextView tvSet,
      @NonNull TextView tvState, @NonNull View vClickDelete, @NonNull View vClickIncrease,
      @NonNull View vClickPlayMusic, @NonNull View vMergeFineLine) {
    this.rootView = rootView;
    this.MusicTime = MusicTime;
    this.audioImg = audioImg;
    this.groupSetting = groupSetting;
    this.increase = increase;
    this.ivMergeDelete = ivMergeDelete;
    this.linearLayout7 = linearLayout7;
    this.musicName = musicName;
    this.playMusic = playMusic;
    this.tvDelete = tvDelete;
    this.tvSet = tvSet;
    this.tvState = tvState;
    this.vClickDelete = vClickDelete;
    this.vClickIncrease = vClickIncrease;
    this.vClickPlayMusic = vClickPlayMusic;
    this.vMergeFineLine = vMergeFineLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflated root gets no layout params from a container.
   */
  @NonNull
  public static MergeItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand afterwards. With true, inflate would
    // return the parent, and bind would then search the wrong view. This way the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.merge_item_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, for example a row view that a list reuses. A
   * missing child raises an error instead of producing a partial binding.
   */
  @NonNull
  public static MergeItemNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null, so if MusicTime and audio_img are both absent, only
    // MusicTime is named in the error.
    missingId: {
      // findChildViewById searches the views under rootView and does not match rootView itself.
      id = R.id.MusicTime;
      TextView MusicTime = ViewBindings.findChildViewById(rootView, id);
      if (MusicTime == null) {
        break missingId;
      }

      id = R.id.audio_img;
      ImageView audioImg = ViewBindings.findChildViewById(rootView, id);
      if (audioImg == null) {
        break missingId;
      }

      id = R.id.group_setting;
      Group groupSetting = ViewBindings.findChildViewById(rootView, id);
      if (groupSetting == null) {
        break missingId;
      }

      id = R.id.increase;
      ImageView increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.iv_merge_delete;
      ImageView ivMergeDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMergeDelete == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      View linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.playMusic;
      ImageView playMusic = ViewBindings.findChildViewById(rootView, id);
      if (playMusic == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.v_click_delete;
      View vClickDelete = ViewBindings.findChildViewById(rootView, id);
      if (vClickDelete == null) {
        break missingId;
      }

      id = R.id.v_click_increase;
      View vClickIncrease = ViewBindings.findChildViewById(rootView, id);
      if (vClickIncrease == null) {
        break missingId;
      }

      id = R.id.v_click_playMusic;
      View vClickPlayMusic = ViewBindings.findChildViewById(rootView, id);
      if (vClickPlayMusic == null) {
        break missingId;
      }

      id = R.id.v_merge_fineLine;
      View vMergeFineLine = ViewBindings.findChildViewById(rootView, id);
      if (vMergeFineLine == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups have succeeded, so a root of another type
      // fails here with ClassCastException rather than with the missing-view error.
      return new MergeItemNewBinding((ConstraintLayout) rootView, MusicTime, audioImg, groupSetting,
          increase, ivMergeDelete, linearLayout7, musicName, playMusic, tvDelete, tvSet, tvState,
          vClickDelete, vClickIncrease, vClickPlayMusic, vMergeFineLine);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it. For example, a missing
    // music_name ends the message with ":id/music_name".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
