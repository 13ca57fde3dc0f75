/*
 * Binds the fg_tutorial_seven layout; the binding has no child fields and only exposes the root
 * LinearLayout.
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

public final class FgTutorialSevenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FgTutorialSevenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgTutorialSevenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTutorialSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent. addView below runs only when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_tutorial_seven, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgTutorialSevenBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, since @NonNull is not enforced. A root of
    // any other type than LinearLayout fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FgTutorialSevenBinding((LinearLayout) rootView);
  }
}
