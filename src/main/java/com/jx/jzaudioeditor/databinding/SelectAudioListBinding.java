/*
 * Gives typed access to the select_audio_list layout: a Button, two TextViews, a RecyclerView and
 * a Guideline under a LinearLayout root. The inflate methods build the tree and delegate to bind.
 * bind checks the five ids one at a time and constructs the holder only when all are present, so
 * no field is ever null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class SelectAudioListBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final TextView countRight;

  @NonNull
  public final TextView dialogSelectAudioClear;

  @NonNull
  public final RecyclerView selectAudioList;

  @NonNull
  public final Guideline vGuideline;

  private SelectAudioListBinding(@NonNull LinearLayout rootView, @NonNull Button btnGet,
      @NonNull TextView countRight, @NonNull TextView dialogSelectAudioClear,
      @NonNull RecyclerView selectAudioList, @NonNull Guideline vGuideline) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.countRight = countRight;
    this.dialogSelectAudioClear = dialogSelectAudioClear;
    this.selectAudioList = selectAudioList;
    this.vGuideline = vGuideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAudioListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor to the shared error code
    // below, with id still holding the id that failed.
    missingId: {
      id = R.id.btn_get;
      Button btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.count_right;
      TextView countRight = ViewBindings.findChildViewById(rootView, id);
      if (countRight == null) {
        break missingId;
      }

      id = R.id.dialog_select_audio_clear;
      TextView dialogSelectAudioClear = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectAudioClear == null) {
        break missingId;
      }

      id = R.id.select_audio_list;
      RecyclerView selectAudioList = ViewBindings.findChildViewById(rootView, id);
      if (selectAudioList == null) {
        break missingId;
      }

      // The guideline is checked like any other view, so removing it from the layout makes bind
      // throw even though it is only a layout helper.
      id = R.id.v_guideline;
      Guideline vGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline == null) {
        break missingId;
      }

      return new SelectAudioListBinding((LinearLayout) rootView, btnGet, countRight,
          dialogSelectAudioClear, selectAudioList, vGuideline);
    }
    // getResourceName gives the id's full package:type/entry name, so the message points at the
    // exact view, e.g. one ending in id/count_right if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
