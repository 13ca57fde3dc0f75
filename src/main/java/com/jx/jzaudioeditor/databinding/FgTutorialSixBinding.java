/*
 * Binds the fg_tutorial_six layout, holding just its root LinearLayout with no child view fields.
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

public final class FgTutorialSixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FgTutorialSixBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgTutorialSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTutorialSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attaching is deferred. attachToParent true
    // therefore requires parent to be non-null.
    View root = inflater.inflate(R.layout.fg_tutorial_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgTutorialSixBinding bind(@NonNull View rootView) {
    // @NonNull is advisory, so a null root is rejected explicitly here. A root that is not a
    // LinearLayout triggers ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FgTutorialSixBinding((LinearLayout) rootView);
  }
}
