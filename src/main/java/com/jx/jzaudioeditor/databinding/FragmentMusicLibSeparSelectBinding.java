/*
 * Binds the three required children of the fragment_music_lib_separ_select layout, a
 * ConstraintLayout root, to typed final fields. One of them is an embedded layout held as a
 * LoadingViewCommonBinding. Both inflate overloads end in bind, which checks all three IDs and
 * calls the private constructor only when each is found.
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

public final class FragmentMusicLibSeparSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its inner children are reached through this nested binding's own fields.
   */
  @NonNull
  public final LoadingViewCommonBinding fgMusicSelectLoading;

  @NonNull
  public final RecyclerView rvMusicLibSelectList;

  @NonNull
  public final TextView tvApplyPermission;

  /**
   * Private, so bind is the only source of instances and the fields are never null.
   */
  private FragmentMusicLibSeparSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingViewCommonBinding fgMusicSelectLoading,
      @NonNull RecyclerView rvMusicLibSelectList, @NonNull TextView tvApplyPermission) {
    this.rootView = rootView;
    this.fgMusicSelectLoading = fgMusicSelectLoading;
    this.rvMusicLibSelectList = rvMusicLibSelectList;
    this.tvApplyPermission = tvApplyPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicLibSeparSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container-based layout parameters at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicLibSeparSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so bind receives the layout's own root; a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_music_lib_separ_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicLibSeparSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fg_music_select_loading;
      View fgMusicSelectLoading = ViewBindings.findChildViewById(rootView, id);
      if (fgMusicSelectLoading == null) {
        break missingId;
      }
      // The embedded layout's binding is built before the later IDs are checked, so a fault inside
      // it is thrown first.
      LoadingViewCommonBinding binding_fgMusicSelectLoading = LoadingViewCommonBinding.bind(fgMusicSelectLoading);

      id = R.id.rv_music_lib_select_list;
      RecyclerView rvMusicLibSelectList = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicLibSelectList == null) {
        break missingId;
      }

      id = R.id.tv_apply_permission;
      TextView tvApplyPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyPermission == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException.
      return new FragmentMusicLibSeparSelectBinding((ConstraintLayout) rootView,
          binding_fgMusicSelectLoading, rvMusicLibSelectList, tvApplyPermission);
    }
    // id holds the first failing lookup; if the loading view is present but
    // rv_music_lib_select_list is not, that list ID is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
