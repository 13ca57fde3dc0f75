/*
 * Binds the item_multiple_listen layout: a ConstraintLayout root with eight required children.
 * These are a LinearLayout, four TextViews, a SeekBar, an ImageView and a divider view. The
 * inflate overloads inflate the layout and delegate to bind. bind checks the children in a fixed
 * order and throws on the first one it cannot find. The resulting object gives direct field access
 * to every child and to the root through getRoot.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemMultipleListenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView mdAudioEndTime;

  @NonNull
  public final TextView mdAudioName;

  @NonNull
  public final SeekBar mdAudioSb;

  @NonNull
  public final TextView mdAudioStartTime;

  @NonNull
  public final ImageView mdMusicPic;

  @NonNull
  public final TextView tvSongError;

  @NonNull
  public final View vItemLine;

  private ItemMultipleListenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRight, @NonNull TextView mdAudioEndTime,
      @NonNull TextView mdAudioName, @NonNull SeekBar mdAudioSb,
      @NonNull TextView mdAudioStartTime, @NonNull ImageView mdMusicPic,
      @NonNull TextView tvSongError, @NonNull View vItemLine) {
    this.rootView = rootView;
    this.llRight = llRight;
    this.mdAudioEndTime = mdAudioEndTime;
    this.mdAudioName = mdAudioName;
    this.mdAudioSb = mdAudioSb;
    this.mdAudioStartTime = mdAudioStartTime;
    this.mdMusicPic = mdMusicPic;
    this.tvSongError = tvSongError;
    this.vItemLine = vItemLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent contributes only layout parameters. The
    // optional addView then attaches, and passing attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.item_multiple_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleListenBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the labeled break carries the failing id out of the
    // block. For example, if md_audio_sb is absent, the first three lookups succeed, id then
    // equals R.id.md_audio_sb, and that name appears in the exception.
    missingId: {
      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.md_audio_end_time;
      TextView mdAudioEndTime = ViewBindings.findChildViewById(rootView, id);
      if (mdAudioEndTime == null) {
        break missingId;
      }

      id = R.id.md_audio_name;
      TextView mdAudioName = ViewBindings.findChildViewById(rootView, id);
      if (mdAudioName == null) {
        break missingId;
      }

      id = R.id.md_audio_sb;
      // A view found under this id that is not a SeekBar throws ClassCastException at this
      // assignment, because the generic return is cast to the declared type.
      SeekBar mdAudioSb = ViewBindings.findChildViewById(rootView, id);
      if (mdAudioSb == null) {
        break missingId;
      }

      id = R.id.md_audio_start_time;
      TextView mdAudioStartTime = ViewBindings.findChildViewById(rootView, id);
      if (mdAudioStartTime == null) {
        break missingId;
      }

      id = R.id.md_music_pic;
      ImageView mdMusicPic = ViewBindings.findChildViewById(rootView, id);
      if (mdMusicPic == null) {
        break missingId;
      }

      id = R.id.tv_song_error;
      TextView tvSongError = ViewBindings.findChildViewById(rootView, id);
      if (tvSongError == null) {
        break missingId;
      }

      id = R.id.v_item_line;
      View vItemLine = ViewBindings.findChildViewById(rootView, id);
      if (vItemLine == null) {
        break missingId;
      }

      // Runs only when all eight children were found. It casts the root to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new ItemMultipleListenBinding((ConstraintLayout) rootView, llRight, mdAudioEndTime,
          mdAudioName, mdAudioSb, mdAudioStartTime, mdMusicPic, tvSongError, vItemLine);
    }
    // The message is the fixed prefix followed by the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
