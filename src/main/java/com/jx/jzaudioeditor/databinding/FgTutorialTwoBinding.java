/*
 * Binds the fg_tutorial_two layout, keeping only its root LinearLayout because the binding has no
 * child view fields.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzaudioeditor.R;

public final class FgTutorialTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FgTutorialTwoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgTutorialTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTutorialTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching. When attachToParent is true, a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.fg_tutorial_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgTutorialTwoBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message rootView, because @NonNull is not checked at runtime.
    // The cast also requires the root to be a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FgTutorialTwoBinding((LinearLayout) rootView);
  }
}
