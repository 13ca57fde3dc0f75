/*
 * Binds the item_dislike_why layout, a LinearLayout root with one required TextView, tv_why. The
 * inflate overloads inflate the layout and pass it to bind, which finds tv_why or throws.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ItemDislikeWhyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWhy;

  private ItemDislikeWhyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWhy) {
    this.rootView = rootView;
    this.tvWhy = tvWhy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDislikeWhyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDislikeWhyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only provides layout parameters; the explicit
    // addView then attaches when asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.item_dislike_why, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDislikeWhyBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means tv_why is missing, and the message names it
    // by its full resource name.
    missingId: {
      id = R.id.tv_why;
      TextView tvWhy = ViewBindings.findChildViewById(rootView, id);
      if (tvWhy == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type throws
      // ClassCastException instead of binding.
      return new ItemDislikeWhyBinding((LinearLayout) rootView, tvWhy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
