/*
 * Binds the compress_setting_view layout: a ratio seek bar with its labels, an output-format radio
 * group with two radio buttons, hint texts and a divider view, all under a ConstraintLayout. The
 * inflate methods build the views and pass the root to bind, which looks up twelve children one
 * after another and returns a binding only if every one is present. Lookups follow the
 * constructor's parameter order, and the first missing id stops the search and is reported by name
 * in a NullPointerException. Each field is set once and never reassigned, so the binding stays
 * tied to the views it was built from.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class CompressSettingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView compressHint;

  @NonNull
  public final TextView compressRatioTitle;

  @NonNull
  public final TextView compressSettingHint;

  @NonNull
  public final TextView compressSymbol;

  @NonNull
  public final TextView outputFormatTitle;

  /**
   * Typed only as View, so any widget class under output_line_1 satisfies the lookup.
   */
  @NonNull
  public final View outputLine1;

  @NonNull
  public final TextView outputSettingTitle;

  @NonNull
  public final RadioButton rbOutputMp3;

  @NonNull
  public final RadioButton rbOutputOrigin;

  @NonNull
  public final RadioGroup rgCompressFormat;

  /**
   * The seek bar and tvCompressRatio are separate fields; nothing in this class links the bar's
   * progress to the text.
   */
  @NonNull
  public final SeekBar sbCompressRatio;

  @NonNull
  public final TextView tvCompressRatio;

  private CompressSettingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView compressHint, @NonNull TextView compressRatioTitle,
      @NonNull TextView compressSettingHint, @NonNull TextView compressSymbol,
      @NonNull TextView outputFormatTitle, @NonNull View outputLine1,
      @NonNull TextView outputSettingTitle, @NonNull RadioButton rbOutputMp3,
      @NonNull RadioButton rbOutputOrigin, @NonNull RadioGroup rgCompressFormat,
      @NonNull SeekBar sbCompressRatio, @NonNull TextView tvCompressRatio) {
    this.rootView = rootView;
    this.compressHint = compressHint;
    this.compressRatioTitle = compressRatioTitle;
    this.compressSettingHint = compressSettingHint;
    this.compressSymbol = compressSymbol;
    this.outputFormatTitle = outputFormatTitle;
    this.outputLine1 = outputLine1;
    this.outputSettingTitle = outputSettingTitle;
    this.rbOutputMp3 = rbOutputMp3;
    this.rbOutputOrigin = rbOutputOrigin;
    this.rgCompressFormat = rgCompressFormat;
    this.sbCompressRatio = sbCompressRatio;
    this.tvCompressRatio = tvCompressRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompressSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompressSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root receives layout params from parent, while attachment waits for the addView below; a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.compress_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompressSettingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.compress_hint;
      TextView compressHint = ViewBindings.findChildViewById(rootView, id);
      if (compressHint == null) {
        break missingId;
      }

      id = R.id.compress_ratio_title;
      TextView compressRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (compressRatioTitle == null) {
        break missingId;
      }

      id = R.id.compress_setting_hint;
      TextView compressSettingHint = ViewBindings.findChildViewById(rootView, id);
      if (compressSettingHint == null) {
        break missingId;
      }

      id = R.id.compress_symbol;
      TextView compressSymbol = ViewBindings.findChildViewById(rootView, id);
      if (compressSymbol == null) {
        break missingId;
      }

      id = R.id.output_format_title;
      TextView outputFormatTitle = ViewBindings.findChildViewById(rootView, id);
      if (outputFormatTitle == null) {
        break missingId;
      }

      id = R.id.output_line_1;
      // Unlike the other lookups, this one accepts any View, so only a missing id, not a wrong
      // class, can fail it.
      View outputLine1 = ViewBindings.findChildViewById(rootView, id);
      if (outputLine1 == null) {
        break missingId;
      }

      id = R.id.output_setting_title;
      TextView outputSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (outputSettingTitle == null) {
        break missingId;
      }

      id = R.id.rb_output_mp3;
      // The search covers every level below rootView, so these buttons are found whether or not
      // they sit inside rgCompressFormat.
      RadioButton rbOutputMp3 = ViewBindings.findChildViewById(rootView, id);
      if (rbOutputMp3 == null) {
        break missingId;
      }

      id = R.id.rb_output_origin;
      RadioButton rbOutputOrigin = ViewBindings.findChildViewById(rootView, id);
      if (rbOutputOrigin == null) {
        break missingId;
      }

      id = R.id.rg_compress_format;
      RadioGroup rgCompressFormat = ViewBindings.findChildViewById(rootView, id);
      if (rgCompressFormat == null) {
        break missingId;
      }

      id = R.id.sb_compress_ratio;
      SeekBar sbCompressRatio = ViewBindings.findChildViewById(rootView, id);
      if (sbCompressRatio == null) {
        break missingId;
      }

      id = R.id.tv_compress_ratio;
      TextView tvCompressRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCompressRatio == null) {
        break missingId;
      }

      // The twelve found views go in the constructor's order; the root must be a ConstraintLayout
      // or the cast throws.
      return new CompressSettingViewBinding((ConstraintLayout) rootView, compressHint,
          compressRatioTitle, compressSettingHint, compressSymbol, outputFormatTitle, outputLine1,
          outputSettingTitle, rbOutputMp3, rbOutputOrigin, rgCompressFormat, sbCompressRatio,
          tvCompressRatio);
    }
    // With twelve checks the message pins down the gap: if the first ten succeed and
    // sb_compress_ratio is absent, id is sb_compress_ratio and tv_compress_ratio is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
