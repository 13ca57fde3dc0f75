/*
 * Gives typed, final references to the selection icon, format icon, three text fields and the
 * vTitle view of the music_library_song_item layout, whose root is a ConstraintLayout. inflate
 * builds the layout and passes its root to bind. bind checks each child in a fixed order and
 * either returns a complete binding or throws, naming the first missing id.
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

/**
 * The constructor is private, so bind is the only way to get an instance.
 */
public final class MusicLibrarySongItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudioSelect;

  @NonNull
  public final ImageView ivMusicFormatIcon;

  @NonNull
  public final TextView tvAudioDay;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvAudioTime;

  /**
   * Held as a plain View, so any use specific to a widget type needs a cast.
   */
  @NonNull
  public final View vTitle;

  /**
   * Assigns the six children and the root as given, trusting bind to have checked them for null.
   */
  private MusicLibrarySongItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudioSelect, @NonNull ImageView ivMusicFormatIcon,
      @NonNull TextView tvAudioDay, @NonNull TextView tvAudioName, @NonNull TextView tvAudioTime,
      @NonNull View vTitle) {
    this.rootView = rootView;
    this.ivAudioSelect = ivAudioSelect;
    this.ivMusicFormatIcon = ivMusicFormatIcon;
    this.tvAudioDay = tvAudioDay;
    this.tvAudioName = tvAudioName;
    this.tvAudioTime = tvAudioTime;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicLibrarySongItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); with no parent, the root's layout size
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicLibrarySongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the returned view is the layout root that bind expects. Attaching
    // follows separately, when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.music_library_song_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicLibrarySongItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is select, format icon, day, name, time, title. If tv_audio_day and v_title are
    // both missing, only tv_audio_day is reported.
    missingId: {
      id = R.id.iv_audio_select;
      ImageView ivAudioSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioSelect == null) {
        break missingId;
      }

      id = R.id.iv_music_format_icon;
      ImageView ivMusicFormatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicFormatIcon == null) {
        break missingId;
      }

      id = R.id.tv_audio_day;
      TextView tvAudioDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDay == null) {
        break missingId;
      }

      id = R.id.tv_audio_name;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tv_audio_time;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // Casts the root only after all lookups have passed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new MusicLibrarySongItemBinding((ConstraintLayout) rootView, ivAudioSelect,
          ivMusicFormatIcon, tvAudioDay, tvAudioName, tvAudioTime, vTitle);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout without one of these ids fails at bind time instead of later, when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
