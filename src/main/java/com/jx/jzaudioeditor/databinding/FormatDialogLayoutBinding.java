/*
 * Gives typed access to the eleven format choice rows of the format dialog layout, one
 * LinearLayout per audio format from AAC to WMA, all under a LinearLayout root. inflate creates
 * the tree and passes its root to bind. bind resolves the rows one by one in field order and
 * returns a holder only when every row exists. A single missing row aborts the whole binding with
 * an exception naming that row.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class FormatDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row fields are final and set once in the constructor, so they stay tied to the views of the
   * bound tree for the holder's lifetime.
   */
  @NonNull
  public final LinearLayout llFormatAac;

  @NonNull
  public final LinearLayout llFormatAc3;

  @NonNull
  public final LinearLayout llFormatAmr;

  @NonNull
  public final LinearLayout llFormatFlac;

  @NonNull
  public final LinearLayout llFormatM4a;

  @NonNull
  public final LinearLayout llFormatM4r;

  @NonNull
  public final LinearLayout llFormatMp2;

  @NonNull
  public final LinearLayout llFormatMp3;

  @NonNull
  public final LinearLayout llFormatOgg;

  @NonNull
  public final LinearLayout llFormatWav;

  @NonNull
  public final LinearLayout llFormatWma;

  /**
   * Takes the root plus the eleven rows in the same order as the fields; bind is its only caller.
   */
  private FormatDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFormatAac, @NonNull LinearLayout llFormatAc3,
      @NonNull LinearLayout llFormatAmr, @NonNull LinearLayout llFormatFlac,
      @NonNull LinearLayout llFormatM4a, @NonNull LinearLayout llFormatM4r,
      @NonNull LinearLayout llFormatMp2, @NonNull LinearLayout llFormatMp3,
      @NonNull LinearLayout llFormatOgg, @NonNull LinearLayout llFormatWav,
      @NonNull LinearLayout llFormatWma) {
    this.rootView = rootView;
    this.llFormatAac = llFormatAac;
    this.llFormatAc3 = llFormatAc3;
    this.llFormatAmr = llFormatAmr;
    this.llFormatFlac = llFormatFlac;
    this.llFormatM4a = llFormatM4a;
    this.llFormatM4r = llFormatM4r;
    this.llFormatMp2 = llFormatMp2;
    this.llFormatMp3 = llFormatMp3;
    this.llFormatOgg = llFormatOgg;
    this.llFormatWav = llFormatWav;
    this.llFormatWma = llFormatWma;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here too the layout is inflated unattached, so the returned view is the dialog root and not
    // the parent. The parent, if one is given, only supplies layout params.
    View root = inflater.inflate(R.layout.format_dialog_layout, parent, false);
    // Attaching needs a non-null parent; the one-argument overload passes null with false, so it
    // never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups share one exit, and each null result breaks out with id set to that row's id.
    // With ll_format_ogg missing, the first eight rows resolve, the ninth lookup returns null, and
    // the exception names ll_format_ogg without trying wav or wma.
    missingId: {
      id = R.id.ll_format_aac;
      LinearLayout llFormatAac = ViewBindings.findChildViewById(rootView, id);
      if (llFormatAac == null) {
        break missingId;
      }

      id = R.id.ll_format_ac3;
      LinearLayout llFormatAc3 = ViewBindings.findChildViewById(rootView, id);
      if (llFormatAc3 == null) {
        break missingId;
      }

      id = R.id.ll_format_amr;
      LinearLayout llFormatAmr = ViewBindings.findChildViewById(rootView, id);
      if (llFormatAmr == null) {
        break missingId;
      }

      id = R.id.ll_format_flac;
      LinearLayout llFormatFlac = ViewBindings.findChildViewById(rootView, id);
      if (llFormatFlac == null) {
        break missingId;
      }

      id = R.id.ll_format_m4a;
      LinearLayout llFormatM4a = ViewBindings.findChildViewById(rootView, id);
      if (llFormatM4a == null) {
        break missingId;
      }

      id = R.id.ll_format_m4r;
      LinearLayout llFormatM4r = ViewBindings.findChildViewById(rootView, id);
      if (llFormatM4r == null) {
        break missingId;
      }

      id = R.id.ll_format_mp2;
      LinearLayout llFormatMp2 = ViewBindings.findChildViewById(rootView, id);
      if (llFormatMp2 == null) {
        break missingId;
      }

      id = R.id.ll_format_mp3;
      LinearLayout llFormatMp3 = ViewBindings.findChildViewById(rootView, id);
      if (llFormatMp3 == null) {
        break missingId;
      }

      id = R.id.ll_format_ogg;
      LinearLayout llFormatOgg = ViewBindings.findChildViewById(rootView, id);
      if (llFormatOgg == null) {
        break missingId;
      }

      id = R.id.ll_format_wav;
      LinearLayout llFormatWav = ViewBindings.findChildViewById(rootView, id);
      if (llFormatWav == null) {
        break missingId;
      }

      id = R.id.ll_format_wma;
      LinearLayout llFormatWma = ViewBindings.findChildViewById(rootView, id);
      if (llFormatWma == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping any two rows still compiles,
      // since all share one type, but it would bind each of those fields to the wrong row.
      return new FormatDialogLayoutBinding((LinearLayout) rootView, llFormatAac, llFormatAc3,
          llFormatAmr, llFormatFlac, llFormatM4a, llFormatM4r, llFormatMp2, llFormatMp3, llFormatOgg,
          llFormatWav, llFormatWma);
    }
    // getResourceName turns the int id back into its package:id/entry name for the message, and
    // that string is built only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
