/*
 * Binds the three required children of the fragment_new_music_library layout, a ConstraintLayout
 * root, to typed final fields, one of them an embedded layout held as a LoadingViewCommonBinding.
 * Either inflate overload creates the tree and hands it to bind, which checks all three IDs in
 * order and reaches the private constructor only when none is missing.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class FragmentNewMusicLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Inner views of the embedded loading layout are reached through this nested binding.
   */
  @NonNull
  public final LoadingViewCommonBinding fgMusicLoading;

  @NonNull
  public final RecyclerView rvMusicLibraryList;

  @NonNull
  public final TextView tvApplyPermission;

  /**
   * Private, so every instance comes from bind with all references checked.
   */
  private FragmentNewMusicLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingViewCommonBinding fgMusicLoading,
      @NonNull RecyclerView rvMusicLibraryList, @NonNull TextView tvApplyPermission) {
    this.rootView = rootView;
    this.fgMusicLoading = fgMusicLoading;
    this.rvMusicLibraryList = rvMusicLibraryList;
    this.tvApplyPermission = tvApplyPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMusicLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMusicLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind works on the layout's own root; addView with a null parent
    // and attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_music_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMusicLibraryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fg_music_loading;
      View fgMusicLoading = ViewBindings.findChildViewById(rootView, id);
      if (fgMusicLoading == null) {
        break missingId;
      }
      // LoadingViewCommonBinding.bind runs its own checks and may throw before the remaining IDs
      // here are examined.
      LoadingViewCommonBinding binding_fgMusicLoading = LoadingViewCommonBinding.bind(fgMusicLoading);

      id = R.id.rv_music_library_list;
      RecyclerView rvMusicLibraryList = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicLibraryList == null) {
        break missingId;
      }

      id = R.id.tv_apply_permission;
      TextView tvApplyPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyPermission == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FragmentNewMusicLibraryBinding((ConstraintLayout) rootView,
          binding_fgMusicLoading, rvMusicLibraryList, tvApplyPermission);
    }
    // Reports only the first failure; if both the list and tv_apply_permission are missing, the
    // list ID is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
