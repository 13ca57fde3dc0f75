/*
 * Binds the output_setting_view layout: inflate builds the ConstraintLayout tree, bind finds
 * thirteen required children by id, and the private constructor stores them as public final
 * fields. The children are five plain Views, seven TextViews and one SeekBar, sbVolume, so callers
 * can read the volume slider or attach listeners to it directly. bind either returns a fully
 * populated binding or throws naming the first missing id. Because callers reach views only
 * through an instance, there is no partly bound state to guard against.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class OutputSettingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so only base View methods are available on icVolume without a cast.
   */
  @NonNull
  public final View icVolume;

  @NonNull
  public final View outputLine1;

  @NonNull
  public final View outputLine2;

  @NonNull
  public final View outputLine3;

  @NonNull
  public final View outputLine4;

  @NonNull
  public final TextView outputSettingTitle;

  /**
   * The only SeekBar in this binding; its range and listeners are not set here and come from the
   * layout or from callers.
   */
  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final TextView tvBitrate;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvOutputFormat;

  @NonNull
  public final TextView tvSample;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView volumeTitle;

  /**
   * Argument order matches the lookup order in bind. Several parameters share the same type, so
   * swapping two of them would still compile but would bind the wrong view to a field.
   */
  private OutputSettingViewBinding(@NonNull ConstraintLayout rootView, @NonNull View icVolume,
      @NonNull View outputLine1, @NonNull View outputLine2, @NonNull View outputLine3,
      @NonNull View outputLine4, @NonNull TextView outputSettingTitle, @NonNull SeekBar sbVolume,
      @NonNull TextView tvBitrate, @NonNull TextView tvChannel, @NonNull TextView tvOutputFormat,
      @NonNull TextView tvSample, @NonNull TextView tvVolume, @NonNull TextView volumeTitle) {
    this.rootView = rootView;
    this.icVolume = icVolume;
    this.outputLine1 = outputLine1;
    this.outputLine2 = outputLine2;
    this.outputLine3 = outputLine3;
    this.outputLine4 = outputLine4;
    this.outputSettingTitle = outputSettingTitle;
    this.sbVolume = sbVolume;
    this.tvBitrate = tvBitrate;
    this.tvChannel = tvChannel;
    this.tvOutputFormat = tvOutputFormat;
    this.tvSample = tvSample;
    this.tvVolume = tvVolume;
    this.volumeTitle = volumeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutputSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutputSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachment, if requested, happens
    // through addView, so bind still receives this layout's root.
    View root = inflater.inflate(R.layout.output_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutputSettingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The thirteen lookups run in a fixed order and stop at the first miss. For example, if
    // output_line_3 is absent, ic_volume, output_line_1 and output_line_2 have been found, id
    // holds R.id.output_line_3, and the nine later lookups never run.
    missingId: {
      id = R.id.ic_volume;
      View icVolume = ViewBindings.findChildViewById(rootView, id);
      if (icVolume == null) {
        break missingId;
      }

      id = R.id.output_line_1;
      View outputLine1 = ViewBindings.findChildViewById(rootView, id);
      if (outputLine1 == null) {
        break missingId;
      }

      id = R.id.output_line_2;
      View outputLine2 = ViewBindings.findChildViewById(rootView, id);
      if (outputLine2 == null) {
        break missingId;
      }

      id = R.id.output_line_3;
      View outputLine3 = ViewBindings.findChildViewById(rootView, id);
      if (outputLine3 == null) {
        break missingId;
      }

      id = R.id.output_line_4;
      View outputLine4 = ViewBindings.findChildViewById(rootView, id);
      if (outputLine4 == null) {
        break missingId;
      }

      id = R.id.output_setting_title;
      TextView outputSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (outputSettingTitle == null) {
        break missingId;
      }

      id = R.id.sb_volume;
      // The lookup's result is cast on assignment, so a view with this id that is not a SeekBar
      // fails here with ClassCastException rather than taking the missing-id path.
      SeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tv_bitrate;
      TextView tvBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrate == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_output_format;
      TextView tvOutputFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputFormat == null) {
        break missingId;
      }

      id = R.id.tv_sample;
      TextView tvSample = ViewBindings.findChildViewById(rootView, id);
      if (tvSample == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.volume_title;
      TextView volumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (volumeTitle == null) {
        break missingId;
      }

      return new OutputSettingViewBinding((ConstraintLayout) rootView, icVolume, outputLine1,
          outputLine2, outputLine3, outputLine4, outputSettingTitle, sbVolume, tvBitrate, tvChannel,
          tvOutputFormat, tvSample, tvVolume, volumeTitle);
    }
    // Resolves the id left by the failed lookup to its resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
