/*
 * Binds the item_file_view layout, whose ConstraintLayout root holds nine required children: two
 * TextViews, a plain divider view, four ImageViews and two ConstraintLayout Group helpers. inflate
 * inflates the layout and delegates to bind. bind looks the children up one by one in a fixed
 * order and builds the binding only when all nine are found. Callers then reach each child through
 * its public final field, and the two Group fields let them change the visibility of several
 * constrained views at once.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ItemFileViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView childrenFileBtn;

  @NonNull
  public final View childrenLine;

  /**
   * Group is a ConstraintLayout helper rather than a normal widget, but it carries an id in the
   * layout and is found by the same lookup as the other children.
   */
  @NonNull
  public final Group groupFolder;

  @NonNull
  public final Group groupMusic;

  @NonNull
  public final ImageView ivChildren;

  @NonNull
  public final ImageView ivChildrenNext;

  @NonNull
  public final ImageView ivFileSelect;

  @NonNull
  public final ImageView ivMusicType;

  @NonNull
  public final TextView musicFile;

  private ItemFileViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView childrenFileBtn, @NonNull View childrenLine, @NonNull Group groupFolder,
      @NonNull Group groupMusic, @NonNull ImageView ivChildren, @NonNull ImageView ivChildrenNext,
      @NonNull ImageView ivFileSelect, @NonNull ImageView ivMusicType,
      @NonNull TextView musicFile) {
    this.rootView = rootView;
    this.childrenFileBtn = childrenFileBtn;
    this.childrenLine = childrenLine;
    this.groupFolder = groupFolder;
    this.groupMusic = groupMusic;
    this.ivChildren = ivChildren;
    this.ivChildrenNext = ivChildrenNext;
    this.ivFileSelect = ivFileSelect;
    this.ivMusicType = ivMusicType;
    this.musicFile = musicFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so the root gets parent's layout parameters
    // without being added. The addView below performs the attach and throws if parent is null.
    View root = inflater.inflate(R.layout.item_file_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a break exits this block, id still names
    // the view that was not found. If, say, group_folder and music_file were both missing, the
    // error would name group_folder, because it is checked first.
    missingId: {
      id = R.id.children_file_btn;
      TextView childrenFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (childrenFileBtn == null) {
        break missingId;
      }

      id = R.id.children_line;
      View childrenLine = ViewBindings.findChildViewById(rootView, id);
      if (childrenLine == null) {
        break missingId;
      }

      id = R.id.group_folder;
      // findChildViewById returns a generic type, so a view that exists under this id but is not a
      // Group fails with ClassCastException at this assignment rather than with the missing-view
      // error.
      Group groupFolder = ViewBindings.findChildViewById(rootView, id);
      if (groupFolder == null) {
        break missingId;
      }

      id = R.id.group_music;
      Group groupMusic = ViewBindings.findChildViewById(rootView, id);
      if (groupMusic == null) {
        break missingId;
      }

      id = R.id.iv_children;
      ImageView ivChildren = ViewBindings.findChildViewById(rootView, id);
      if (ivChildren == null) {
        break missingId;
      }

      id = R.id.iv_children_next;
      ImageView ivChildrenNext = ViewBindings.findChildViewById(rootView, id);
      if (ivChildrenNext == null) {
        break missingId;
      }

      id = R.id.iv_file_select;
      ImageView ivFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivFileSelect == null) {
        break missingId;
      }

      id = R.id.iv_music_type;
      ImageView ivMusicType = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicType == null) {
        break missingId;
      }

      id = R.id.music_file;
      TextView musicFile = ViewBindings.findChildViewById(rootView, id);
      if (musicFile == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ItemFileViewBinding((ConstraintLayout) rootView, childrenFileBtn, childrenLine,
          groupFolder, groupMusic, ivChildren, ivChildrenNext, ivFileSelect, ivMusicType,
          musicFile);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
