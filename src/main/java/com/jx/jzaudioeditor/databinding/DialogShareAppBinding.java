/*
 * Binds the dialog_share_app layout: a ConstraintLayout root with one text view and four
 * RelativeLayouts. inflate builds the layout and then passes its root to bind. bind can also be
 * called alone on an existing root. bind finds all five children by id and constructs the binding
 * only if none is missing. Otherwise it throws with the name of the first absent id.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class DialogShareAppBinding implements ViewBinding {
  /**
   * The root as cast by bind. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shareCancel;

  /**
   * Declared as a RelativeLayout. This lookup and the three below require that exact class or a
   * subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout shareLink;

  @NonNull
  public final RelativeLayout shareQq;

  @NonNull
  public final RelativeLayout shareWc;

  @NonNull
  public final RelativeLayout shareWcGroup;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogShareAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView shareCancel,
      @NonNull RelativeLayout shareLink, @NonNull RelativeLayout shareQq,
      @NonNull RelativeLayout shareWc, @NonNull RelativeLayout shareWcGroup) {
    this.rootView = rootView;
    this.shareCancel = shareCancel;
    this.shareLink = shareLink;
    this.shareQq = shareQq;
    this.shareWc = shareWc;
    this.shareWcGroup = shareWcGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach, so the root is returned free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself. Passing true would return the
    // parent, which bind would then cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_share_app, parent, false);
    // A true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareAppBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each null result breaks with id still set to that lookup's id. For example, a missing
    // share_qq leaves id equal to R.id.share_qq and skips share_wc and share_wc_group.
    missingId: {
      id = R.id.share_cancel;
      TextView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.share_link;
      RelativeLayout shareLink = ViewBindings.findChildViewById(rootView, id);
      if (shareLink == null) {
        break missingId;
      }

      id = R.id.share_qq;
      RelativeLayout shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_wc;
      RelativeLayout shareWc = ViewBindings.findChildViewById(rootView, id);
      if (shareWc == null) {
        break missingId;
      }

      id = R.id.share_wc_group;
      RelativeLayout shareWcGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareWcGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      return new DialogShareAppBinding((ConstraintLayout) rootView, shareCancel, shareLink, shareQq,
          shareWc, shareWcGroup);
    }
    // Maps the failing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
