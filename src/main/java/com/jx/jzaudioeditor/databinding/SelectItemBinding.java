/*
 * Gives typed access to the select_item layout, whose root is a ConstraintLayout holding
 * audioDelete, imageView4 and songName. inflate builds the tree and delegates to bind. bind
 * resolves the three ids in order and returns a holder only when all are found; otherwise it
 * throws a NullPointerException that names the missing id.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class SelectItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout audioDelete;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView songName;

  private SelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout audioDelete, @NonNull ImageView imageView4,
      @NonNull TextView songName) {
    this.rootView = rootView;
    this.audioDelete = audioDelete;
    this.imageView4 = imageView4;
    this.songName = songName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params can be fitted to it; the addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When several ids are missing, only the first one in this order is reported.
      id = R.id.audio_delete;
      LinearLayout audioDelete = ViewBindings.findChildViewById(rootView, id);
      if (audioDelete == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; the other three views have
      // already been checked as non-null.
      return new SelectItemBinding((ConstraintLayout) rootView, audioDelete, imageView4, songName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
