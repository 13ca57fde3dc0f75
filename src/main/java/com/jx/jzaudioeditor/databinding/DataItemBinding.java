/*
 * Gives typed access to the views of the data_item layout: a ConstraintLayout root holding two
 * images, two text views and a LinearLayout. The inflate overloads only create the view tree and
 * hand it to bind, which checks the five ids in order and throws on the first one absent. A
 * finished instance therefore never holds a null view.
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

public final class DataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Keeps the capital letter of its id MusicPicture, while ids such as audio_format lose their
   * underscores and become audioFormat.
   */
  @NonNull
  public final ImageView MusicPicture;

  @NonNull
  public final TextView audioFormat;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final ImageView power;

  @NonNull
  public final LinearLayout share;

  private DataItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView MusicPicture,
      @NonNull TextView audioFormat, @NonNull TextView audioName, @NonNull ImageView power,
      @NonNull LinearLayout share) {
    this.rootView = rootView;
    this.MusicPicture = MusicPicture;
    this.audioFormat = audioFormat;
    this.audioName = audioName;
    this.power = power;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the returned view is the item root
    // itself and addView below does the attaching.
    View root = inflater.inflate(R.layout.data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order; the first null breaks out with id still naming that view,
    // so only one missing view is ever reported.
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

      id = R.id.power;
      ImageView power = ViewBindings.findChildViewById(rootView, id);
      if (power == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a ConstraintLayout, matching the type getRoot
      // promises.
      return new DataItemBinding((ConstraintLayout) rootView, MusicPicture, audioFormat, audioName,
          power, share);
    }
    // getResourceName turns the numeric id into a readable package:id/name string, for example
    // com.jx.jzaudioeditor:id/audio_name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
