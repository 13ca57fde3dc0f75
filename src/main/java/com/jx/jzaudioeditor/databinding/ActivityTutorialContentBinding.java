/*
 * Binds the activity_tutorial_content layout. Its root RelativeLayout also serves as the container
 * for tutorial fragments. inflate creates the layout, and bind wraps the root without any child
 * lookups.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzaudioeditor.R;

public final class ActivityTutorialContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tutorialFragmentContainer;

  private ActivityTutorialContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tutorialFragmentContainer) {
    this.rootView = rootView;
    this.tutorialFragmentContainer = tutorialFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; attaching with attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tutorial_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialContentBinding bind(@NonNull View rootView) {
    // Neither field would otherwise be checked, so this guard keeps a null root from being stored
    // twice.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields refer to the same RelativeLayout, and
    // anything placed in tutorialFragmentContainer goes directly into the root.
    RelativeLayout tutorialFragmentContainer = (RelativeLayout) rootView;

    return new ActivityTutorialContentBinding((RelativeLayout) rootView,
        tutorialFragmentContainer);
  }
}
