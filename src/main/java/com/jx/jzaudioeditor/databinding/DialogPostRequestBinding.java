/*
 * Wraps the dialog_post_request layout in one object that holds its root FrameLayout and five
 * required child views: a checkbox, an image and three text views. A caller either inflates the
 * layout with one of the inflate overloads, which pass the new root on to bind, or hands an
 * already inflated root straight to bind. bind looks up each child by id and builds the object
 * only when every lookup succeeds, so a returned instance never has a null field.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class DialogPostRequestBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the same view that bind cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbNoMore;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvBtnKnow;

  @NonNull
  public final TextView tvNotifyName;

  private DialogPostRequestBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbNoMore,
      @NonNull ImageView ivNotify, @NonNull TextView tvBtnCancel, @NonNull TextView tvBtnKnow,
      @NonNull TextView tvNotifyName) {
    this.rootView = rootView;
    this.cbNoMore = cbNoMore;
    this.ivNotify = ivNotify;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnKnow = tvBtnKnow;
    this.tvNotifyName = tvNotifyName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With true, the inflater would
    // return the parent rather than the layout root, and bind would then search the wrong view.
    // The parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.dialog_post_request, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostRequestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The lookups run in a fixed order and stop at the first null. For example, if cb_no_more is
    // found but iv_notify is not, id still holds R.id.iv_notify at the break, and the three text
    // views are never searched.
    missingId: {
      id = R.id.cb_no_more;
      CheckBox cbNoMore = ViewBindings.findChildViewById(rootView, id);
      if (cbNoMore == null) {
        break missingId;
      }

      id = R.id.iv_notify;
      ImageView ivNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancel;
      TextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_btn_know;
      TextView tvBtnKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnKnow == null) {
        break missingId;
      }

      id = R.id.tv_notify_name;
      TextView tvNotifyName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type fails here with
      // a ClassCastException rather than with the missing-view error.
      return new DialogPostRequestBinding((FrameLayout) rootView, cbNoMore, ivNotify, tvBtnCancel,
          tvBtnKnow, tvNotifyName);
    }
    // Turns the numeric id into its resource name, so the message names the layout id rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
