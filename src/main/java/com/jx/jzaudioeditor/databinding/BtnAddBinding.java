/*
 * Binds the btn_add layout, a LinearLayout holding three Buttons: inflate builds it, and bind
 * looks up audio_start_time, btn_decrease and time_add in that order. The buttons and root are
 * kept in final fields; a missing id makes bind throw a NullPointerException naming the first id
 * not found.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class BtnAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button audioStartTime;

  @NonNull
  public final Button btnDecrease;

  @NonNull
  public final Button timeAdd;

  private BtnAddBinding(@NonNull LinearLayout rootView, @NonNull Button audioStartTime,
      @NonNull Button btnDecrease, @NonNull Button timeAdd) {
    this.rootView = rootView;
    this.audioStartTime = audioStartTime;
    this.btnDecrease = btnDecrease;
    this.timeAdd = timeAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.btn_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audio_start_time;
      // A view of another type under this id throws ClassCastException on assignment rather than
      // being skipped.
      Button audioStartTime = ViewBindings.findChildViewById(rootView, id);
      if (audioStartTime == null) {
        break missingId;
      }

      id = R.id.btn_decrease;
      Button btnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.time_add;
      Button timeAdd = ViewBindings.findChildViewById(rootView, id);
      if (timeAdd == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to succeed.
      return new BtnAddBinding((LinearLayout) rootView, audioStartTime, btnDecrease, timeAdd);
    }
    // If only time_add is missing, id holds time_add here, so the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
