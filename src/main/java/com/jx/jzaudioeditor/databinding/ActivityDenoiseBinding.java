/*
 * Holds typed references to the views of the activity_denoise layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each required child by id, wraps the loading child in its own
 * LoadingViewCommonBinding, and passes everything to the private constructor. bind throws a
 * NullPointerException naming the first id it cannot find, so an instance exists only once every
 * field has been resolved. The root is exposed through getRoot, typed as ConstraintLayout.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.Function.MyHorizontalScrollView;
import com.jx.jzaudioeditor.Function.view.WaveFormLayout;
import com.jx.jzaudioeditor.R;

public final class ActivityDenoiseBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the passed view to ConstraintLayout, so a
   * root of any other type fails with a ClassCastException before this is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCompare;

  @NonNull
  public final Button btnSaveProcessedAudio;

  @NonNull
  public final TextView denoiseTitleText;

  @NonNull
  public final MyHorizontalScrollView hsNoiseReduce;

  @NonNull
  public final ImageView ivDenoiseBack;

  @NonNull
  public final ImageView ivDenoiseMusicPic;

  @NonNull
  public final ImageView ivTimeline1;

  @NonNull
  public final ImageView ivTimeline2;

  /**
   * Holds the nested binding built from the loading child rather than the raw View, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final LoadingViewCommonBinding loading;

  @NonNull
  public final SeekBar sbNoiseReduce;

  @NonNull
  public final TextView tvDenoiseAudioName;

  @NonNull
  public final TextView tvDenoiseEndTime;

  @NonNull
  public final TextView tvDenoiseStartTime;

  @NonNull
  public final TextView tvHintDenoise;

  @NonNull
  public final TextView tvProcessedAudio;

  @NonNull
  public final TextView tvRawAudio;

  @NonNull
  public final View vDenoisePlayer;

  @NonNull
  public final WaveFormLayout wfNoiseReduce;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null; the constructor itself only stores them.
   */
  private ActivityDenoiseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCompare,
      @NonNull Button btnSaveProcessedAudio, @NonNull TextView denoiseTitleText,
      @NonNull MyHorizontalScrollView hsNoiseReduce, @NonNull ImageView ivDenoiseBack,
      @NonNull ImageView ivDenoiseMusicPic, @NonNull ImageView ivTimeline1,
      @NonNull ImageView ivTimeline2, @NonNull LoadingViewCommonBinding loading,
      @NonNull SeekBar sbNoiseReduce, @NonNull TextView tvDenoiseAudioName,
      @NonNull TextView tvDenoiseEndTime, @NonNull TextView tvDenoiseStartTime,
      @NonNull TextView tvHintDenoise, @NonNull TextView tvProcessedAudio,
      @NonNull TextView tvRawAudio, @NonNull View vDenoisePlayer,
      @NonNull WaveFormLayout wfNoiseReduce) {
    this.rootView = rootView;
    this.btnCompare = btnCompare;
    this.btnSaveProcessedAudio = btnSaveProcessedAudio;
    this.denoiseTitleText = denoiseTitleText;
    this.hsNoiseReduce = hsNoiseReduce;
    this.ivDenoiseBack = ivDenoiseBack;
    this.ivDenoiseMusicPic = ivDenoiseMusicPic;
    this.ivTimeline1 = ivTimeline1;
    this.ivTimeline2 = ivTimeline2;
    this.loading = loading;
    this.sbNoiseReduce = sbNoiseReduce;
    this.tvDenoiseAudioName = tvDenoiseAudioName;
    this.tvDenoiseEndTime = tvDenoiseEndTime;
    this.tvDenoiseStartTime = tvDenoiseStartTime;
    this.tvHintDenoise = tvHintDenoise;
    this.tvProcessedAudio = tvProcessedAudio;
    this.tvRawAudio = tvRawAudio;
    this.vDenoisePlayer = vDenoisePlayer;
    this.wfNoiseReduce = wfNoiseReduce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDenoiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container. Use the
    // three-argument overload when a parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDenoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true, so the inflater still uses parent
    // for layout params while the add happens separately below. parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_denoise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDenoiseBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a lookup fails and control breaks out of the
    // labelled block, id still holds the one that was not found.
    int id;
    // Breaking out of this block skips the constructor call and lands on the throw below. Control
    // can never fall off the end normally, because the block ends in a return.
    missingId: {
      id = R.id.btn_compare;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, and returns null when no descendant has the id.
      Button btnCompare = ViewBindings.findChildViewById(rootView, id);
      if (btnCompare == null) {
        break missingId;
      }

      id = R.id.btn_save_processed_audio;
      Button btnSaveProcessedAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProcessedAudio == null) {
        break missingId;
      }

      id = R.id.denoise_title_text;
      TextView denoiseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (denoiseTitleText == null) {
        break missingId;
      }

      id = R.id.hs_noise_reduce;
      MyHorizontalScrollView hsNoiseReduce = ViewBindings.findChildViewById(rootView, id);
      if (hsNoiseReduce == null) {
        break missingId;
      }

      id = R.id.iv_denoise_back;
      ImageView ivDenoiseBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDenoiseBack == null) {
        break missingId;
      }

      id = R.id.iv_denoise_music_pic;
      ImageView ivDenoiseMusicPic = ViewBindings.findChildViewById(rootView, id);
      if (ivDenoiseMusicPic == null) {
        break missingId;
      }

      id = R.id.iv_timeline1;
      ImageView ivTimeline1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeline1 == null) {
        break missingId;
      }

      id = R.id.iv_timeline2;
      ImageView ivTimeline2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeline2 == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because only its subtree matters here; it is turned into a
      // nested binding next.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so any failure inside LoadingViewCommonBinding.bind
      // surfaces before sb_noise_reduce and later ids are checked.
      LoadingViewCommonBinding binding_loading = LoadingViewCommonBinding.bind(loading);

      id = R.id.sb_noise_reduce;
      SeekBar sbNoiseReduce = ViewBindings.findChildViewById(rootView, id);
      if (sbNoiseReduce == null) {
        break missingId;
      }

      id = R.id.tv_denoise_audio_name;
      TextView tvDenoiseAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvDenoiseAudioName == null) {
        break missingId;
      }

      id = R.id.tv_denoise_end_time;
      TextView tvDenoiseEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDenoiseEndTime == null) {
        break missingId;
      }

      id = R.id.tv_denoise_start_time;
      TextView tvDenoiseStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDenoiseStartTime == null) {
        break missingId;
      }

      id = R.id.tv_hint_denoise;
      TextView tvHintDenoise = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDenoise == null) {
        break missingId;
      }

      id = R.id.tv_processed_audio;
      TextView tvProcessedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessedAudio == null) {
        break missingId;
      }

      id = R.id.tv_raw_audio;
      TextView tvRawAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvRawAudio == null) {
        break missingId;
      }

      id = R.id.v_denoise_player;
      View vDenoisePlayer = ViewBindings.findChildViewById(rootView, id);
      if (vDenoisePlayer == null) {
        break missingId;
      }

      id = R.id.wf_noise_reduce;
      WaveFormLayout wfNoiseReduce = ViewBindings.findChildViewById(rootView, id);
      if (wfNoiseReduce == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded. The arguments must follow the constructor's
      // parameter order, and with so many TextView arguments a swap would still compile.
      return new ActivityDenoiseBinding((ConstraintLayout) rootView, btnCompare,
          btnSaveProcessedAudio, denoiseTitleText, hsNoiseReduce, ivDenoiseBack, ivDenoiseMusicPic,
          ivTimeline1, ivTimeline2, binding_loading, sbNoiseReduce, tvDenoiseAudioName,
          tvDenoiseEndTime, tvDenoiseStartTime, tvHintDenoise, tvProcessedAudio, tvRawAudio,
          vDenoisePlayer, wfNoiseReduce);
    }
    // Example: if btn_compare and btn_save_processed_audio resolve but denoise_title_text does
    // not, id holds R.id.denoise_title_text here. getResourceName then yields a name of the form
    // package:id/denoise_title_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
