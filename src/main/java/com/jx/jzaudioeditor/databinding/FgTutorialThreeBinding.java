/*
 * Binds the fg_tutorial_three layout; there are no child lookups, so bind only checks and casts
 * the root LinearLayout.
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

public final class FgTutorialThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FgTutorialThreeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgTutorialThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTutorialThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with the parent used for layout params. Attaching below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fg_tutorial_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgTutorialThreeBinding bind(@NonNull View rootView) {
    // This check guards against a null root despite the annotation. Any root that is not a
    // LinearLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FgTutorialThreeBinding((LinearLayout) rootView);
  }
}
