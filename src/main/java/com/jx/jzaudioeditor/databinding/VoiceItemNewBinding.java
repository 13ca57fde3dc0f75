/*
 * Binds the voice_item_new layout: a ConstraintLayout root with two ImageViews, two TextViews, an
 * RCRelativeLayout and a plain View, each found by id. inflate creates the hierarchy from the
 * layout resource and hands its root to bind. bind looks up the six views in order and either
 * builds the immutable binding or throws a NullPointerException naming the first id it could not
 * find.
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
import com.jx.jzaudioeditor.Utils.widget.RCRelativeLayout;

public final class VoiceItemNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the exact spelling of its id, MusicPicture, so it starts with an upper-case
   * letter unlike the other fields.
   */
  @NonNull
  public final ImageView MusicPicture;

  @NonNull
  public final TextView audioFormat;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final ImageView audioSelect;

  @NonNull
  public final RCRelativeLayout imagePart;

  /**
   * Typed as plain View, so a view of any class with the view2 id satisfies the lookup.
   */
  @NonNull
  public final View view2;

  private VoiceItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView MusicPicture, @NonNull TextView audioFormat, @NonNull TextView audioName,
      @NonNull ImageView audioSelect, @NonNull RCRelativeLayout imagePart, @NonNull View view2) {
    this.rootView = rootView;
    this.MusicPicture = MusicPicture;
    this.audioFormat = audioFormat;
    this.audioName = audioName;
    this.audioSelect = audioSelect;
    this.imagePart = imagePart;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root that bind casts. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.voice_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceItemNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.MusicPicture;
      ImageView MusicPicture = ViewBindings.findChildViewById(rootView, id);
      if (MusicPicture == null) {
        break missingId;
      }

      id = R.id.audio_format;
      TextView audioFormat = ViewBindings.findChildViewById(rootView, id);
      if (audioFormat == null) {
        break missingId;
      }

      id = R.id.audio_name;
      TextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.audio_select;
      ImageView audioSelect = ViewBindings.findChildViewById(rootView, id);
      if (audioSelect == null) {
        break missingId;
      }

      id = R.id.image_part;
      // The generic lookup result is cast on assignment, so a view of another class under
      // image_part fails here with ClassCastException instead of the missing-view error.
      RCRelativeLayout imagePart = ViewBindings.findChildViewById(rootView, id);
      if (imagePart == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new VoiceItemNewBinding((ConstraintLayout) rootView, MusicPicture, audioFormat,
          audioName, audioSelect, imagePart, view2);
    }
    // If audio_name is found but audio_select is not, id still holds audio_select and the message
    // names it in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
