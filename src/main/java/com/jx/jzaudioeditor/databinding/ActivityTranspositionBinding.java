/*
 * Holds direct references to the views of the activity_transposition layout, so callers can reach
 * them without their own lookups. An instance comes from inflate, which inflates that layout and
 * hands its root to bind, or from bind on a root view that already exists. bind looks up each
 * required child by id in a fixed order and stops at the first absent one with a
 * NullPointerException naming that id. Only when every lookup succeeds does it build the binding,
 * whose fields are final and set once.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

/**
 * The constructor is private, so the only way to get an instance is through bind, either directly
 * or via inflate.
 */
public final class ActivityTranspositionBinding implements ViewBinding {
  /**
   * Root of the hierarchy. It is kept private and returned by getRoot, typed as ConstraintLayout
   * by the cast done in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAboutBack;

  @NonNull
  public final TextView btnAddSpeed;

  @NonNull
  public final TextView btnAddTone;

  @NonNull
  public final Button btnCreateTransposition;

  @NonNull
  public final TextView btnReduceSpeed;

  @NonNull
  public final TextView btnReduceTone;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivPlayStop;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View llTranspositionView;

  @NonNull
  public final TextView musicSpeedTitle;

  @NonNull
  public final TextView musicToneTitle;

  @NonNull
  public final SeekBar sbAudioTransposition;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final SeekBar sbTone;

  @NonNull
  public final TextView speedX;

  @NonNull
  public final TextView tvFileDuration;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvMusicSpeed;

  @NonNull
  public final TextView tvMusicTone;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView vTranspositionTitle;

  /**
   * Only stores the references. No argument is checked here, because bind rejects any null lookup
   * before calling it.
   */
  private ActivityTranspositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAboutBack, @NonNull TextView btnAddSpeed,
      @NonNull TextView btnAddTone, @NonNull Button btnCreateTransposition,
      @NonNull TextView btnReduceSpeed, @NonNull TextView btnReduceTone,
      @NonNull ImageView imageView, @NonNull ImageView ivPlayStatus, @NonNull ImageView ivPlayStop,
      @NonNull View llTranspositionView, @NonNull TextView musicSpeedTitle,
      @NonNull TextView musicToneTitle, @NonNull SeekBar sbAudioTransposition,
      @NonNull SeekBar sbSpeed, @NonNull SeekBar sbTone, @NonNull TextView speedX,
      @NonNull TextView tvFileDuration, @NonNull TextView tvFileName, @NonNull TextView tvMusicSpeed,
      @NonNull TextView tvMusicTone, @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart,
      @NonNull TextView vTranspositionTitle) {
    this.rootView = rootView;
    this.btnAboutBack = btnAboutBack;
    this.btnAddSpeed = btnAddSpeed;
    this.btnAddTone = btnAddTone;
    this.btnCreateTransposition = btnCreateTransposition;
    this.btnReduceSpeed = btnReduceSpeed;
    this.btnReduceTone = btnReduceTone;
    this.imageView = imageView;
    this.ivPlayStatus = ivPlayStatus;
    this.ivPlayStop = ivPlayStop;
    this.llTranspositionView = llTranspositionView;
    this.musicSpeedTitle = musicSpeedTitle;
    this.musicToneTitle = musicToneTitle;
    this.sbAudioTransposition = sbAudioTransposition;
    this.sbSpeed = sbSpeed;
    this.sbTone = sbTone;
    this.speedX = speedX;
    this.tvFileDuration = tvFileDuration;
    this.tvFileName = tvFileName;
    this.tvMusicSpeed = tvMusicSpeed;
    this.tvMusicTone = tvMusicTone;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.vTranspositionTitle = vTranspositionTitle;
  }

  /**
   * Returns the exact view that was passed to bind, not a copy or a lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root's layout_ attributes cannot be turned into LayoutParams, and
   * the result is left detached for the caller to attach.
   */
  @NonNull
  public static ActivityTranspositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranspositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become matching LayoutParams.
    // attachToRoot stays false and attaching is done separately below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_transposition, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated hierarchy that has a ConstraintLayout root and contains every required
   * id. A missing id throws NullPointerException, and a root of another type throws
   * ClassCastException at the final cast.
   */
  @NonNull
  public static ActivityTranspositionBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a failed lookup the code below the
    // block knows which view was missing.
    int id;
    // Labeled block: any break jumps past the return straight to the error path, so no separate
    // throw is needed after each lookup.
    missingId: {
      // id is assigned before each lookup. If the assignment came after it, the message would name
      // the previous view. Example: if btn_add_tone is absent, id still holds its value when the
      // break runs.
      id = R.id.btn_about_back;
      // The generic result type is inferred from the variable, so a view with this id but of a
      // different class fails here with ClassCastException rather than returning null.
      LinearLayout btnAboutBack = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutBack == null) {
        break missingId;
      }

      id = R.id.btn_add_speed;
      TextView btnAddSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSpeed == null) {
        break missingId;
      }

      id = R.id.btn_add_tone;
      TextView btnAddTone = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTone == null) {
        break missingId;
      }

      id = R.id.btn_create_transposition;
      Button btnCreateTransposition = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTransposition == null) {
        break missingId;
      }

      id = R.id.btn_reduce_speed;
      TextView btnReduceSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnReduceSpeed == null) {
        break missingId;
      }

      id = R.id.btn_reduce_tone;
      TextView btnReduceTone = ViewBindings.findChildViewById(rootView, id);
      if (btnReduceTone == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_play_stop;
      ImageView ivPlayStop = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStop == null) {
        break missingId;
      }

      id = R.id.ll_transposition_view;
      View llTranspositionView = ViewBindings.findChildViewById(rootView, id);
      if (llTranspositionView == null) {
        break missingId;
      }

      id = R.id.music_speed_title;
      TextView musicSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicSpeedTitle == null) {
        break missingId;
      }

      id = R.id.music_tone_title;
      TextView musicToneTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicToneTitle == null) {
        break missingId;
      }

      id = R.id.sb_audio_transposition;
      SeekBar sbAudioTransposition = ViewBindings.findChildViewById(rootView, id);
      if (sbAudioTransposition == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      SeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.sb_tone;
      SeekBar sbTone = ViewBindings.findChildViewById(rootView, id);
      if (sbTone == null) {
        break missingId;
      }

      id = R.id.speed_x;
      TextView speedX = ViewBindings.findChildViewById(rootView, id);
      if (speedX == null) {
        break missingId;
      }

      id = R.id.tv_file_duration;
      TextView tvFileDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDuration == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_music_speed;
      TextView tvMusicSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicSpeed == null) {
        break missingId;
      }

      id = R.id.tv_music_tone;
      TextView tvMusicTone = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTone == null) {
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

      id = R.id.v_transposition_title;
      TextView vTranspositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTranspositionTitle == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeeded. The cast assumes the root is a
      // ConstraintLayout.
      return new ActivityTranspositionBinding((ConstraintLayout) rootView, btnAboutBack, btnAddSpeed,
          btnAddTone, btnCreateTransposition, btnReduceSpeed, btnReduceTone, imageView,
          ivPlayStatus, ivPlayStop, llTranspositionView, musicSpeedTitle, musicToneTitle,
          sbAudioTransposition, sbSpeed, sbTone, speedX, tvFileDuration, tvFileName, tvMusicSpeed,
          tvMusicTone, tvTimeEnd, tvTimeStart, vTranspositionTitle);
    }
    // Turns the failing id into its full resource name for the message. This local String shares
    // the label's name, which Java allows because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. Later ids are never checked once
    // one fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
