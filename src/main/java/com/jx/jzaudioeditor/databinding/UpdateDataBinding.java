/*
 * Gives typed access to the update_data layout: a LinearLayout root holding a Button, three
 * GoodsViewGroup views, two TextViews and a MusicSeekBar. inflate builds the tree and passes it to
 * bind, which resolves the seven ids in a fixed order. The holder is constructed only after every
 * lookup succeeds, so each public field is non-null. If an id is missing, bind instead ends with a
 * NullPointerException naming the first one.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.view.GoodsViewGroup;
import com.jx.jzaudioeditor.view.MusicSeekBar;

public final class UpdateDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button define;

  /**
   * group, group2 and speechUpdate share one type but are separate views, each found by its own
   * id.
   */
  @NonNull
  public final GoodsViewGroup group;

  @NonNull
  public final GoodsViewGroup group2;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final MusicSeekBar seekBarVoice;

  @NonNull
  public final GoodsViewGroup speechUpdate;

  @NonNull
  public final TextView tvMergeVolume;

  /**
   * Private, with parameters in the same order in which bind finds the views.
   */
  private UpdateDataBinding(@NonNull LinearLayout rootView, @NonNull Button define,
      @NonNull GoodsViewGroup group, @NonNull GoodsViewGroup group2,
      @NonNull TextView progressText, @NonNull MusicSeekBar seekBarVoice,
      @NonNull GoodsViewGroup speechUpdate, @NonNull TextView tvMergeVolume) {
    this.rootView = rootView;
    this.define = define;
    this.group = group;
    this.group2 = group2;
    this.progressText = progressText;
    this.seekBarVoice = seekBarVoice;
    this.speechUpdate = speechUpdate;
    this.tvMergeVolume = tvMergeVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.update_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDataBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so the code after the block knows which one failed.
    // If define through progress_text are found but seek_bar_voice is not, id is
    // R.id.seek_bar_voice at the throw, and speechUpdate and tv_merge_volume are never looked up.
    missingId: {
      id = R.id.define;
      Button define = ViewBindings.findChildViewById(rootView, id);
      if (define == null) {
        break missingId;
      }

      id = R.id.group;
      GoodsViewGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group2;
      GoodsViewGroup group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.seek_bar_voice;
      // Assigned to a MusicSeekBar local, so a view with this id of another type raises a
      // ClassCastException here instead of the missing-id error.
      MusicSeekBar seekBarVoice = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVoice == null) {
        break missingId;
      }

      id = R.id.speechUpdate;
      GoodsViewGroup speechUpdate = ViewBindings.findChildViewById(rootView, id);
      if (speechUpdate == null) {
        break missingId;
      }

      id = R.id.tv_merge_volume;
      TextView tvMergeVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeVolume == null) {
        break missingId;
      }

      return new UpdateDataBinding((LinearLayout) rootView, define, group, group2, progressText,
          seekBarVoice, speechUpdate, tvMergeVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
