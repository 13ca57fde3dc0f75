/*
 * Binds the activity_first_start layout, which exposes only its root RelativeLayout and no child
 * views. inflate creates the layout and passes the root to bind.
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

public final class ActivityFirstStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityFirstStartBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back; attaching to parent is done by hand
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_first_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstStartBinding bind(@NonNull View rootView) {
    // No view lookups touch rootView here, so this explicit check is what stops a null root, which
    // the cast would let through, from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityFirstStartBinding((RelativeLayout) rootView);
  }
}
