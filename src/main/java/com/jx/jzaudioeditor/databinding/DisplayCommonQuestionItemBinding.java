/*
 * Wraps the common-question list item layout: a LinearLayout root holding the question and answer
 * texts, a control image, a divider, a shown area and a hidden area. inflate creates the tree and
 * passes its root to bind. bind looks the six children up in field order and returns a holder
 * whose fields never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class DisplayCommonQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgControl;

  @NonNull
  public final RelativeLayout layoutHideArea;

  @NonNull
  public final LinearLayout layoutShowArea;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private DisplayCommonQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgControl, @NonNull RelativeLayout layoutHideArea,
      @NonNull LinearLayout layoutShowArea, @NonNull View line, @NonNull TextView tvAnswer,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.imgControl = imgControl;
    this.layoutHideArea = layoutHideArea;
    this.layoutShowArea = layoutShowArea;
    this.line = line;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayCommonQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayCommonQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attach false, the root takes its layout params from the parent,
    // while the call still returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.display_common_question_item, parent, false);
    // Setting attachToParent to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayCommonQuestionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared exit: a null lookup jumps past the constructor to the
    // exception, and id still holds the failed id. So a layout lacking only tv_answer reports
    // tv_answer after the first four lookups succeed.
    missingId: {
      id = R.id.img_control;
      ImageView imgControl = ViewBindings.findChildViewById(rootView, id);
      if (imgControl == null) {
        break missingId;
      }

      id = R.id.layout_hideArea;
      RelativeLayout layoutHideArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutHideArea == null) {
        break missingId;
      }

      id = R.id.layout_showArea;
      LinearLayout layoutShowArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowArea == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new DisplayCommonQuestionItemBinding((LinearLayout) rootView, imgControl,
          layoutHideArea, layoutShowArea, line, tvAnswer, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
