/*
 * Gives typed access to the select_song_type_dialog layout: a LinearLayout root holding one
 * RecyclerView. inflate builds the tree and delegates to bind, which finds rv_song_type and throws
 * a NullPointerException naming it if it is absent.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class SelectSongTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSongType;

  /**
   * Only bind calls this, after confirming that rvSongType is non-null.
   */
  private SelectSongTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSongType) {
    this.rootView = rootView;
    this.rvSongType = rvSongType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSongTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSongTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_song_type_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSongTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be R.id.rv_song_type when control reaches the throw.
    missingId: {
      id = R.id.rv_song_type;
      RecyclerView rvSongType = ViewBindings.findChildViewById(rootView, id);
      if (rvSongType == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new SelectSongTypeDialogBinding((LinearLayout) rootView, rvSongType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
