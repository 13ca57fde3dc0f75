/*
 * Binds the activity_new_set_path layout: its ConstraintLayout root, an ImageView, a RecyclerView,
 * two TextViews and an included layout, which is exposed as its own LoadingViewBinding. inflate
 * hands the new root to bind. bind resolves each id in order and either builds the object or
 * throws, naming the first id it could not find.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ActivityNewSetPathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSetPathBack;

  @NonNull
  public final RecyclerView rvMusicPath;

  /**
   * Typed as the nested binding rather than as a View, so the included layout's views are reached
   * through this object's own members.
   */
  @NonNull
  public final LoadingViewBinding setPathLoading;

  @NonNull
  public final TextView setPathTitle;

  @NonNull
  public final TextView tvReset;

  private ActivityNewSetPathBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSetPathBack, @NonNull RecyclerView rvMusicPath,
      @NonNull LoadingViewBinding setPathLoading, @NonNull TextView setPathTitle,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.btnSetPathBack = btnSetPathBack;
    this.rvMusicPath = rvMusicPath;
    this.setPathLoading = setPathLoading;
    this.setPathTitle = setPathTitle;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSetPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSetPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; with true, inflate would return parent
    // instead.
    View root = inflater.inflate(R.layout.activity_new_set_path, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSetPathBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_set_path_back;
      ImageView btnSetPathBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPathBack == null) {
        break missingId;
      }

      id = R.id.rv_musicPath;
      RecyclerView rvMusicPath = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicPath == null) {
        break missingId;
      }

      id = R.id.set_path_loading;
      // Found first as a plain View, so a missing include is reported under set_path_loading's id
      // before any nested binding is tried.
      View setPathLoading = ViewBindings.findChildViewById(rootView, id);
      if (setPathLoading == null) {
        break missingId;
      }
      // Because this runs after the null check, LoadingViewBinding.bind is called only with a view
      // that was found, and never when the include is absent.
      LoadingViewBinding binding_setPathLoading = LoadingViewBinding.bind(setPathLoading);

      id = R.id.set_path_title;
      TextView setPathTitle = ViewBindings.findChildViewById(rootView, id);
      if (setPathTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new ActivityNewSetPathBinding((ConstraintLayout) rootView, btnSetPathBack, rvMusicPath,
          binding_setPathLoading, setPathTitle, tvReset);
    }
    // Reached only through a break; id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
