/*
 * Binds the fg_tutorial_four layout with no child fields; it only keeps the root LinearLayout,
 * created by inflate or wrapped by bind.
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

public final class FgTutorialFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FgTutorialFourBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgTutorialFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTutorialFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. Attachment happens below and then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fg_tutorial_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgTutorialFourBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at runtime, so the check is explicit. A
    // non-LinearLayout root throws ClassCastException on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FgTutorialFourBinding((LinearLayout) rootView);
  }
}
