/*
 * Gives typed access to the activity_common_title_with_top_selector layout: a ConstraintLayout
 * root holding an ImageView, two TextViews and two plain Views. bind casts the root first, keeps
 * it as rlCommonTitle as well as rootView, then finds the other five views by id. Both inflate
 * methods end in bind, the only caller of the private constructor, so every field is set on a
 * returned binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ActivityCommonTitleWithTopSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, filled from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout rlCommonTitle;

  @NonNull
  public final ImageView selectorTitleBack;

  @NonNull
  public final TextView tvFileTypeSelector;

  @NonNull
  public final TextView tvSelectorTitle;

  @NonNull
  public final View vSelectorTitleBg;

  @NonNull
  public final View vSelectorTop;

  private ActivityCommonTitleWithTopSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlCommonTitle, @NonNull ImageView selectorTitleBack,
      @NonNull TextView tvFileTypeSelector, @NonNull TextView tvSelectorTitle,
      @NonNull View vSelectorTitleBg, @NonNull View vSelectorTop) {
    this.rootView = rootView;
    this.rlCommonTitle = rlCommonTitle;
    this.selectorTitleBack = selectorTitleBack;
    this.tvFileTypeSelector = tvFileTypeSelector;
    this.tvSelectorTitle = tvSelectorTitle;
    this.vSelectorTitleBg = vSelectorTitleBg;
    this.vSelectorTop = vSelectorTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonTitleWithTopSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonTitleWithTopSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only shapes layout params. addView attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_title_with_top_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonTitleWithTopSelectorBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails at once with
    // ClassCastException even when views are also missing.
    ConstraintLayout rlCommonTitle = (ConstraintLayout) rootView;

    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first miss; if both selector_title_back and v_selector_top are absent,
    // only selector_title_back is reported.
    missingId: {
      id = R.id.selector_title_back;
      ImageView selectorTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (selectorTitleBack == null) {
        break missingId;
      }

      id = R.id.tv_file_type_selector;
      TextView tvFileTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTypeSelector == null) {
        break missingId;
      }

      id = R.id.tv_selector_title;
      TextView tvSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorTitle == null) {
        break missingId;
      }

      id = R.id.v_selector_title_bg;
      View vSelectorTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (vSelectorTitleBg == null) {
        break missingId;
      }

      id = R.id.v_selector_top;
      View vSelectorTop = ViewBindings.findChildViewById(rootView, id);
      if (vSelectorTop == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; rootView is cast again here to the same type.
      return new ActivityCommonTitleWithTopSelectorBinding((ConstraintLayout) rootView,
          rlCommonTitle, selectorTitleBack, tvFileTypeSelector, tvSelectorTitle, vSelectorTitleBg,
          vSelectorTop);
    }
    // id still holds the failed lookup's id, named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
