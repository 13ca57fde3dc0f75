/*
 * Gives typed access to the setting_listen_layout layout: its LinearLayout root and four
 * LinearLayout children with ll_listen_ ids. inflate builds the tree and delegates to bind. bind
 * resolves cancel, clock, notify and phone in that order and returns the holder only when all four
 * exist; otherwise it throws a NullPointerException with the missing id's name.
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

public final class SettingListenLayoutBinding implements ViewBinding {
  /**
   * Set once from the view given to bind and returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llListenCancel;

  @NonNull
  public final LinearLayout llListenClock;

  @NonNull
  public final LinearLayout llListenNotify;

  @NonNull
  public final LinearLayout llListenPhone;

  private SettingListenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llListenCancel, @NonNull LinearLayout llListenClock,
      @NonNull LinearLayout llListenNotify, @NonNull LinearLayout llListenPhone) {
    this.rootView = rootView;
    this.llListenCancel = llListenCancel;
    this.llListenClock = llListenClock;
    this.llListenNotify = llListenNotify;
    this.llListenPhone = llListenPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingListenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingListenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_listen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingListenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the constructor, and id then names the view that failed, e.g.
    // R.id.ll_listen_notify if cancel and clock were found but notify was not.
    missingId: {
      id = R.id.ll_listen_cancel;
      LinearLayout llListenCancel = ViewBindings.findChildViewById(rootView, id);
      if (llListenCancel == null) {
        break missingId;
      }

      id = R.id.ll_listen_clock;
      LinearLayout llListenClock = ViewBindings.findChildViewById(rootView, id);
      if (llListenClock == null) {
        break missingId;
      }

      id = R.id.ll_listen_notify;
      LinearLayout llListenNotify = ViewBindings.findChildViewById(rootView, id);
      if (llListenNotify == null) {
        break missingId;
      }

      id = R.id.ll_listen_phone;
      LinearLayout llListenPhone = ViewBindings.findChildViewById(rootView, id);
      if (llListenPhone == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new SettingListenLayoutBinding((LinearLayout) rootView, llListenCancel, llListenClock,
          llListenNotify, llListenPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, matching bind's @NonNull
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
