/*
 * Turns the activity_save_listen layout into one object that holds typed references to its root
 * ConstraintLayout and seventeen child views, so callers reach them without repeated id lookups.
 * Either inflate overload builds the view tree and passes it to bind, and bind can also be called
 * directly on a tree that is already inflated. bind resolves every child by id and then hands them
 * all to the private constructor, so an instance exists only when all seventeen were found. Every
 * field is final and set once.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ActivitySaveListenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * view passed to bind, not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAboutBack;

  /**
   * As a ConstraintLayout Group, its visibility setting is applied to the views it references in
   * the layout, so several views can be shown or hidden with one call.
   */
  @NonNull
  public final Group canPlayGroup;

  @NonNull
  public final ImageView ivMusicAnimation;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSave;

  /**
   * Typed only as View, so callers must cast it before using any subclass-specific methods; the
   * same holds for llSaveView.
   */
  @NonNull
  public final View linearLayout2;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final View llSaveView;

  @NonNull
  public final SeekBar musicSeekBar;

  @NonNull
  public final RelativeLayout rlInformationAd;

  @NonNull
  public final TextView tvCantPlay;

  @NonNull
  public final TextView tvFilePath;

  @NonNull
  public final TextView tvPathname;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  /**
   * Private so every instance comes through bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivitySaveListenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAboutBack, @NonNull Group canPlayGroup,
      @NonNull ImageView ivMusicAnimation, @NonNull ImageView ivPlay, @NonNull ImageView ivSave,
      @NonNull View linearLayout2, @NonNull LinearLayout llPlay, @NonNull LinearLayout llSave,
      @NonNull View llSaveView, @NonNull SeekBar musicSeekBar,
      @NonNull RelativeLayout rlInformationAd, @NonNull TextView tvCantPlay,
      @NonNull TextView tvFilePath, @NonNull TextView tvPathname, @NonNull TextView tvSave,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart) {
    this.rootView = rootView;
    this.btnAboutBack = btnAboutBack;
    this.canPlayGroup = canPlayGroup;
    this.ivMusicAnimation = ivMusicAnimation;
    this.ivPlay = ivPlay;
    this.ivSave = ivSave;
    this.linearLayout2 = linearLayout2;
    this.llPlay = llPlay;
    this.llSave = llSave;
    this.llSaveView = llSaveView;
    this.musicSeekBar = musicSeekBar;
    this.rlInformationAd = rlInformationAd;
    this.tvCantPlay = tvCantPlay;
    this.tvFilePath = tvFilePath;
    this.tvPathname = tvPathname;
    this.tvSave = tvSave;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach the root itself, for example by passing
   * binding.getRoot() to setContentView.
   */
  @NonNull
  public static ActivitySaveListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own root rather than
    // the parent; attaching, if wanted, is done by hand below.
    View root = inflater.inflate(R.layout.activity_save_listen, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Reuses the same lookups as direct callers of bind, so a layout lacking any required child
    // fails at inflation time rather than when a field is first used.
    return bind(root);
  }

  @NonNull
  public static ActivitySaveListenBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing breaks out
    // with its id so the error can name it.
    int id;
    // Each successful lookup falls through to the return inside this block; only a break reaches
    // the code after it, so getting there means id holds the first child that was not found.
    missingId: {
      id = R.id.btn_about_back;
      LinearLayout btnAboutBack = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutBack == null) {
        break missingId;
      }

      id = R.id.can_play_group;
      Group canPlayGroup = ViewBindings.findChildViewById(rootView, id);
      if (canPlayGroup == null) {
        break missingId;
      }

      id = R.id.iv_music_animation;
      ImageView ivMusicAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicAnimation == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      View linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_save_view;
      View llSaveView = ViewBindings.findChildViewById(rootView, id);
      if (llSaveView == null) {
        break missingId;
      }

      id = R.id.musicSeekBar;
      SeekBar musicSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (musicSeekBar == null) {
        break missingId;
      }

      id = R.id.rl_information_ad;
      RelativeLayout rlInformationAd = ViewBindings.findChildViewById(rootView, id);
      if (rlInformationAd == null) {
        break missingId;
      }

      id = R.id.tv_cant_play;
      TextView tvCantPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvCantPlay == null) {
        break missingId;
      }

      id = R.id.tv_filePath;
      TextView tvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePath == null) {
        break missingId;
      }

      id = R.id.tv_pathname;
      TextView tvPathname = ViewBindings.findChildViewById(rootView, id);
      if (tvPathname == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new ActivitySaveListenBinding((ConstraintLayout) rootView, btnAboutBack, canPlayGroup,
          ivMusicAnimation, ivPlay, ivSave, linearLayout2, llPlay, llSave, llSaveView, musicSeekBar,
          rlInformationAd, tvCantPlay, tvFilePath, tvPathname, tvSave, tvTimeEnd, tvTimeStart);
    }
    // Converts the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tv_save is absent, the lookups before it succeed, the break fires at
    // that check, and the message names tv_save.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
