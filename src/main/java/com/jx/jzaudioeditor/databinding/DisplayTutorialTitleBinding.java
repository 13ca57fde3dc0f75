/*
 * Binds the tutorial title layout, a RelativeLayout root with a title TextView, a trailing image
 * and a line view, to three fields. Both inflate paths end in bind, which resolves the three
 * children by id and fails on the first one that is absent.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class DisplayTutorialTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTutorialMore;

  @NonNull
  public final TextView tvTutorialTitle;

  @NonNull
  public final View viewTutorialLine;

  private DisplayTutorialTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTutorialMore, @NonNull TextView tvTutorialTitle,
      @NonNull View viewTutorialLine) {
    this.rootView = rootView;
    this.ivTutorialMore = ivTutorialMore;
    this.tvTutorialTitle = tvTutorialTitle;
    this.viewTutorialLine = viewTutorialLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayTutorialTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayTutorialTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the title root itself, and when attachToParent is true the root is
    // added to the parent afterwards. A null parent is therefore allowed only with attach set to
    // false.
    View root = inflater.inflate(R.layout.display_tutorial_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayTutorialTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. The exception then reads the resource
    // name of that id; for example, it names view_tutorial_line if only the first two views are
    // present.
    missingId: {
      id = R.id.iv_tutorial_more;
      ImageView ivTutorialMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialMore == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_title;
      TextView tvTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialTitle == null) {
        break missingId;
      }

      id = R.id.view_tutorial_line;
      View viewTutorialLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTutorialLine == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the bound tree.
      return new DisplayTutorialTitleBinding((RelativeLayout) rootView, ivTutorialMore,
          tvTutorialTitle, viewTutorialLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
