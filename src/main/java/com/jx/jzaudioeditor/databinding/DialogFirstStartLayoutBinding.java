/*
 * Maps the dialog_first_start_layout layout onto sixteen typed fields under a LinearLayout root:
 * two Buttons, a ScrollView and thirteen TextViews. The inflate overloads inflate the layout and
 * hand the root to bind, and bind can also attach to a view inflated elsewhere. bind searches for
 * the sixteen child IDs in a fixed order. It builds the binding only when every one is found;
 * otherwise it throws a NullPointerException naming the first absent ID. Several field names do
 * not match their IDs letter for letter, so the lookups in bind show which view each field holds.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class DialogFirstStartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartCancel;

  @NonNull
  public final Button btnStartCertain;

  @NonNull
  public final TextView content1;

  /**
   * Bound to R.id.content_1, which is a different ID from R.id.content1 behind the content1 field.
   */
  @NonNull
  public final TextView content11;

  /**
   * Bound to R.id.content_2, with an underscore.
   */
  @NonNull
  public final TextView content2;

  /**
   * Bound to R.id.content3, with no underscore, unlike content2 and content4.
   */
  @NonNull
  public final TextView content3;

  /**
   * Bound to R.id.content_3, a separate ID from R.id.content3 behind the content3 field.
   */
  @NonNull
  public final TextView content31;

  @NonNull
  public final TextView content4;

  @NonNull
  public final TextView content5;

  @NonNull
  public final TextView contentHead;

  /**
   * The head fields map one to one onto the IDs head_1 through head_5.
   */
  @NonNull
  public final TextView head1;

  @NonNull
  public final TextView head2;

  @NonNull
  public final TextView head3;

  @NonNull
  public final TextView head4;

  @NonNull
  public final TextView head5;

  @NonNull
  public final ScrollView scContent;

  /**
   * Called only from bind, with each argument already null-checked.
   */
  private DialogFirstStartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStartCancel, @NonNull Button btnStartCertain, @NonNull TextView content1,
      @NonNull TextView content11, @NonNull TextView content2, @NonNull TextView content3,
      @NonNull TextView content31, @NonNull TextView content4, @NonNull TextView content5,
      @NonNull TextView contentHead, @NonNull TextView head1, @NonNull TextView head2,
      @NonNull TextView head3, @NonNull TextView head4, @NonNull TextView head5,
      @NonNull ScrollView scContent) {
    this.rootView = rootView;
    this.btnStartCancel = btnStartCancel;
    this.btnStartCertain = btnStartCertain;
    this.content1 = content1;
    this.content11 = content11;
    this.content2 = content2;
    this.content3 = content3;
    this.content31 = content31;
    this.content4 = content4;
    this.content5 = content5;
    this.contentHead = contentHead;
    this.head1 = head1;
    this.head2 = head2;
    this.head3 = head3;
    this.head4 = head4;
    this.head5 = head5;
    this.scContent = scContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstStartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without layout params from a container and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstStartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. attachToParent set to
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_first_start_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstStartLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so at a break it holds the ID that failed. For
    // example, if content1 is found but content_1 is not, the message names content_1, not
    // content1.
    missingId: {
      id = R.id.btn_start_cancel;
      Button btnStartCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCancel == null) {
        break missingId;
      }

      id = R.id.btn_start_certain;
      Button btnStartCertain = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCertain == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content_1;
      TextView content11 = ViewBindings.findChildViewById(rootView, id);
      if (content11 == null) {
        break missingId;
      }

      id = R.id.content_2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      TextView content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content_3;
      TextView content31 = ViewBindings.findChildViewById(rootView, id);
      if (content31 == null) {
        break missingId;
      }

      id = R.id.content_4;
      TextView content4 = ViewBindings.findChildViewById(rootView, id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.content_5;
      TextView content5 = ViewBindings.findChildViewById(rootView, id);
      if (content5 == null) {
        break missingId;
      }

      id = R.id.contentHead;
      TextView contentHead = ViewBindings.findChildViewById(rootView, id);
      if (contentHead == null) {
        break missingId;
      }

      id = R.id.head_1;
      TextView head1 = ViewBindings.findChildViewById(rootView, id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.head_2;
      TextView head2 = ViewBindings.findChildViewById(rootView, id);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.head_3;
      TextView head3 = ViewBindings.findChildViewById(rootView, id);
      if (head3 == null) {
        break missingId;
      }

      id = R.id.head_4;
      TextView head4 = ViewBindings.findChildViewById(rootView, id);
      if (head4 == null) {
        break missingId;
      }

      id = R.id.head_5;
      TextView head5 = ViewBindings.findChildViewById(rootView, id);
      if (head5 == null) {
        break missingId;
      }

      id = R.id.sc_content;
      ScrollView scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Thirteen of them are TextViews,
      // so swapping two of them still compiles but sets the wrong view on each field. The cast
      // requires the root to be a LinearLayout.
      return new DialogFirstStartLayoutBinding((LinearLayout) rootView, btnStartCancel,
          btnStartCertain, content1, content11, content2, content3, content31, content4, content5,
          contentHead, head1, head2, head3, head4, head5, scContent);
    }
    // getResourceName gives the package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
