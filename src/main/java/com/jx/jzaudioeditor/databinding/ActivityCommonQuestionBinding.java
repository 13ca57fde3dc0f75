/*
 * Binds the activity_common_question layout, whose only required child is a RecyclerView. inflate
 * creates the layout and bind checks for lv_mine_common_question. If that view is missing, bind
 * throws a NullPointerException carrying its resource name.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzaudioeditor.R;

public final class ActivityCommonQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvMineCommonQuestion;

  private ActivityCommonQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lvMineCommonQuestion) {
    this.rootView = rootView;
    this.lvMineCommonQuestion = lvMineCommonQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_common_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonQuestionBinding bind(@NonNull View rootView) {
    // With a single required view, the lookup is checked directly instead of going through a
    // labeled block.
    RecyclerView lvMineCommonQuestion = rootView.findViewById(R.id.lv_mine_common_question);
    if (lvMineCommonQuestion == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.lv_mine_common_question);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityCommonQuestionBinding((LinearLayout) rootView, lvMineCommonQuestion);
  }
}
