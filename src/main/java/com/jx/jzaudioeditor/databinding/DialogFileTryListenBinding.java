/*
 * Gives typed access to the views of the dialog_file_try_listen layout: a ConstraintLayout root, a
 * SeekBar, an ImageView and six TextViews. Either inflate overload inflates the layout and routes
 * the root into bind, which can also be called directly on an existing view. bind resolves the
 * eight child IDs one after another. Only when all of them are present does it pass them, with the
 * cast root, to the private constructor. A missing ID stops the lookups at that point and raises a
 * NullPointerException whose message carries that ID's resource name.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class DialogFileTryListenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogListenClose;

  @NonNull
  public final TextView dialogListenTitle;

  @NonNull
  public final SeekBar dialogMusicSeekBar;

  @NonNull
  public final ImageView listenAudioBtn;

  @NonNull
  public final TextView tvCanPlay;

  @NonNull
  public final TextView tvListenAudioName;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  /**
   * Only bind calls this, after checking each of the eight children, so every public field is
   * non-null for the life of the instance.
   */
  private DialogFileTryListenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogListenClose, @NonNull TextView dialogListenTitle,
      @NonNull SeekBar dialogMusicSeekBar, @NonNull ImageView listenAudioBtn,
      @NonNull TextView tvCanPlay, @NonNull TextView tvListenAudioName,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart) {
    this.rootView = rootView;
    this.dialogListenClose = dialogListenClose;
    this.dialogListenTitle = dialogListenTitle;
    this.dialogMusicSeekBar = dialogMusicSeekBar;
    this.listenAudioBtn = listenAudioBtn;
    this.tvCanPlay = tvCanPlay;
    this.tvListenAudioName = tvListenAudioName;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileTryListenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes
    // produce no layout params, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileTryListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the parent only supplies layout params; attaching is done
    // by addView below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_file_try_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileTryListenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups stop at the first null. If the first three IDs resolve but listen_audio_btn does
    // not, the last four IDs are never searched and id still holds R.id.listen_audio_btn when the
    // exception is built.
    missingId: {
      id = R.id.dialog_listen_close;
      TextView dialogListenClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogListenClose == null) {
        break missingId;
      }

      id = R.id.dialog_listen_title;
      TextView dialogListenTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogListenTitle == null) {
        break missingId;
      }

      id = R.id.dialog_musicSeekBar;
      // findChildViewById is generic, so the lookup is typed by the variable it is assigned to. A
      // view with this ID that is not a SeekBar fails with ClassCastException on assignment.
      SeekBar dialogMusicSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogMusicSeekBar == null) {
        break missingId;
      }

      id = R.id.listen_audio_btn;
      ImageView listenAudioBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenAudioBtn == null) {
        break missingId;
      }

      id = R.id.tv_can_play;
      TextView tvCanPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvCanPlay == null) {
        break missingId;
      }

      id = R.id.tv_listen_audio_name;
      TextView tvListenAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvListenAudioName == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. The arguments must follow
      // the constructor's parameter order.
      return new DialogFileTryListenBinding((ConstraintLayout) rootView, dialogListenClose,
          dialogListenTitle, dialogMusicSeekBar, listenAudioBtn, tvCanPlay, tvListenAudioName,
          tvTimeEnd, tvTimeStart);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
