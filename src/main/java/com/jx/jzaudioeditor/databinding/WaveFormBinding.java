/*
 * Binds the wave_form layout, a LinearLayout root with two VerticalLine children under origin_line
 * and processed_line. inflate builds the hierarchy and passes its root to bind, which finds both
 * lines by id or throws a NullPointerException naming the first one missing.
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

import com.jx.jzaudioeditor.Function.view.VerticalLine;
import com.jx.jzaudioeditor.R;

public final class WaveFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalLine originLine;

  @NonNull
  public final VerticalLine processedLine;

  private WaveFormBinding(@NonNull LinearLayout rootView, @NonNull VerticalLine originLine,
      @NonNull VerticalLine processedLine) {
    this.rootView = rootView;
    this.originLine = originLine;
    this.processedLine = processedLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaveFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaveFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root that bind casts. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.wave_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaveFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order only affects the error: when both lines are missing, origin_line is the one
    // reported.
    missingId: {
      id = R.id.origin_line;
      VerticalLine originLine = ViewBindings.findChildViewById(rootView, id);
      if (originLine == null) {
        break missingId;
      }

      id = R.id.processed_line;
      VerticalLine processedLine = ViewBindings.findChildViewById(rootView, id);
      if (processedLine == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new WaveFormBinding((LinearLayout) rootView, originLine, processedLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
