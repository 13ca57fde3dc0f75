/*
 * Binds the audio_fragment layout, exposing the list, the select-all controls, the no-file panel
 * and a nested loading binding as final fields. inflate builds the tree and passes it to bind,
 * which looks up the six children in a fixed order and stops at the first one missing. The
 * fg_audio_loading view is wrapped by LoadingViewBinding.bind before the select-all and no-file
 * views are checked. Any missing id ends in a NullPointerException carrying that id's resource
 * name, so a binding is either complete or not created at all.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class AudioFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView audioList;

  /**
   * A nested binding for the included loading view, not the view itself.
   */
  @NonNull
  public final LoadingViewBinding fgAudioLoading;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llNoFile;

  @NonNull
  public final RelativeLayout rlSelectAll;

  @NonNull
  public final TextView tvSelectAll;

  private AudioFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView audioList,
      @NonNull LoadingViewBinding fgAudioLoading, @NonNull ImageView ivSelectAll,
      @NonNull LinearLayout llNoFile, @NonNull RelativeLayout rlSelectAll,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.audioList = audioList;
    this.fgAudioLoading = fgAudioLoading;
    this.ivSelectAll = ivSelectAll;
    this.llNoFile = llNoFile;
    this.rlSelectAll = rlSelectAll;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root pick up layout params from the container while
    // leaving attachment to the addView below; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.audio_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audio_list;
      // The found view is assigned to the declared type without a check, so a view of another
      // class under this id throws ClassCastException.
      RecyclerView audioList = ViewBindings.findChildViewById(rootView, id);
      if (audioList == null) {
        break missingId;
      }

      id = R.id.fg_audio_loading;
      View fgAudioLoading = ViewBindings.findChildViewById(rootView, id);
      if (fgAudioLoading == null) {
        break missingId;
      }
      LoadingViewBinding binding_fgAudioLoading = LoadingViewBinding.bind(fgAudioLoading);

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_no_file;
      LinearLayout llNoFile = ViewBindings.findChildViewById(rootView, id);
      if (llNoFile == null) {
        break missingId;
      }

      id = R.id.rl_select_all;
      RelativeLayout rlSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; the cast fails otherwise.
      return new AudioFragmentBinding((RelativeLayout) rootView, audioList,
          binding_fgAudioLoading, ivSelectAll, llNoFile, rlSelectAll, tvSelectAll);
    }
    // For example, if audio_list through ll_no_file are found but rl_select_all is not, id is
    // rl_select_all and the message names it; tv_select_all is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
