/*
 * Gives typed, final references to the four custom track and timeline views of the mix layout,
 * whose root is a LinearLayout. inflate builds the layout and hands its root to bind. bind looks
 * up firstView, secondView, threeView and timeLine in that order, and stops at the first one
 * missing.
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
import com.jx.jzaudioeditor.view.AudioLineView;
import com.jx.jzaudioeditor.view.AudioLineViewSecond;
import com.jx.jzaudioeditor.view.AudioLineViewThird;
import com.jx.jzaudioeditor.view.TimeLineView;

/**
 * Instances come only from bind, through the private constructor.
 */
public final class MixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup takes its type from the variable it is assigned to, so a view with this id
   * of another class fails with ClassCastException during bind.
   */
  @NonNull
  public final AudioLineView firstView;

  @NonNull
  public final AudioLineViewSecond secondView;

  @NonNull
  public final AudioLineViewThird threeView;

  @NonNull
  public final TimeLineView timeLine;

  private MixBinding(@NonNull LinearLayout rootView, @NonNull AudioLineView firstView,
      @NonNull AudioLineViewSecond secondView, @NonNull AudioLineViewThird threeView,
      @NonNull TimeLineView timeLine) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.threeView = threeView;
    this.timeLine = timeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates without attaching, so bind receives the layout root and not the parent.
    // Attaching, if requested, happens next, and requires a non-null parent.
    View root = inflater.inflate(R.layout.mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MixBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The four lookups run in the declared order. The first null one is the only id reported.
    missingId: {
      id = R.id.firstView;
      AudioLineView firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.secondView;
      AudioLineViewSecond secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.threeView;
      AudioLineViewThird threeView = ViewBindings.findChildViewById(rootView, id);
      if (threeView == null) {
        break missingId;
      }

      id = R.id.timeLine;
      TimeLineView timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout, which getRoot's return type also relies on.
      return new MixBinding((LinearLayout) rootView, firstView, secondView, threeView, timeLine);
    }
    // id here is the failing lookup, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
