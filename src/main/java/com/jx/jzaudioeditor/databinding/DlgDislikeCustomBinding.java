/*
 * Exposes the views of the dislike dialog layout: a LinearLayout root with a RecyclerView list, a
 * divider, a prompt TextView and a RelativeLayout row. The inflate overloads create the tree and
 * delegate to bind, which checks all four children before building the holder.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class DlgDislikeCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dislikeList;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvPersonalizePrompt;

  @NonNull
  public final RelativeLayout whySeeRl;

  /**
   * Reached only from bind, once each argument has been found to be non-null.
   */
  private DlgDislikeCustomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dislikeList, @NonNull View line, @NonNull TextView tvPersonalizePrompt,
      @NonNull RelativeLayout whySeeRl) {
    this.rootView = rootView;
    this.dislikeList = dislikeList;
    this.line = line;
    this.tvPersonalizePrompt = tvPersonalizePrompt;
    this.whySeeRl = whySeeRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgDislikeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDislikeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the dialog root as the value handed to bind, while layout params
    // are still taken from the parent when one is given.
    View root = inflater.inflate(R.layout.dlg_dislike_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDislikeCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dislike_list;
      RecyclerView dislikeList = ViewBindings.findChildViewById(rootView, id);
      if (dislikeList == null) {
        break missingId;
      }

      // line is a plain View, so a view of any type with this id satisfies the lookup; only its
      // absence fails.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_personalize_prompt;
      TextView tvPersonalizePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalizePrompt == null) {
        break missingId;
      }

      id = R.id.why_see_rl;
      RelativeLayout whySeeRl = ViewBindings.findChildViewById(rootView, id);
      if (whySeeRl == null) {
        break missingId;
      }

      return new DlgDislikeCustomBinding((LinearLayout) rootView, dislikeList, line,
          tvPersonalizePrompt, whySeeRl);
    }
    // Reached only after a break, with id set to the missing child. getResourceName yields the
    // package:type/entry form, giving a message such as one ending in id/why_see_rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
