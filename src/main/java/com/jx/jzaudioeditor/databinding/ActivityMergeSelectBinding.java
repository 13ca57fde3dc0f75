/*
 * Binds eleven child views of the activity_merge_select layout into final typed fields: a tab
 * strip, a ViewPager, buttons, images, a title, a Group and a Guideline. Both inflate overloads
 * funnel into bind, which resolves each id under the given root in field order. It constructs the
 * binding once all nine are found. A missing view stops the walk at the first gap and raises
 * NullPointerException carrying that id's resource name, so the remaining ids are never looked up.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jx.jzaudioeditor.R;

public final class ActivityMergeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility or elevation applies to
   * every view it references in the layout.
   */
  @NonNull
  public final Group btnGroup;

  @NonNull
  public final ImageView btnPageBack;

  @NonNull
  public final Button mergeSelectAudio;

  /**
   * The ViewPager is not connected to the TabLayout anywhere in this class; pages and tab syncing
   * are left to whoever holds the binding.
   */
  @NonNull
  public final ViewPager mergeSelectListContent;

  @NonNull
  public final TabLayout mergeSelectListTitleText;

  @NonNull
  public final Button mergeSelectNext;

  @NonNull
  public final ImageView mergeSelectSearchBtn;

  @NonNull
  public final TextView mergeSelectTitle;

  /**
   * The Guideline is bound like any other view, so its position can be read or changed, but it has
   * no visible content.
   */
  @NonNull
  public final Guideline vGuideline;

  private ActivityMergeSelectBinding(@NonNull ConstraintLayout rootView, @NonNull Group btnGroup,
      @NonNull ImageView btnPageBack, @NonNull Button mergeSelectAudio,
      @NonNull ViewPager mergeSelectListContent, @NonNull TabLayout mergeSelectListTitleText,
      @NonNull Button mergeSelectNext, @NonNull ImageView mergeSelectSearchBtn,
      @NonNull TextView mergeSelectTitle, @NonNull Guideline vGuideline) {
    this.rootView = rootView;
    this.btnGroup = btnGroup;
    this.btnPageBack = btnPageBack;
    this.mergeSelectAudio = mergeSelectAudio;
    this.mergeSelectListContent = mergeSelectListContent;
    this.mergeSelectListTitleText = mergeSelectListTitleText;
    this.mergeSelectNext = mergeSelectNext;
    this.mergeSelectSearchBtn = mergeSelectSearchBtn;
    this.mergeSelectTitle = mergeSelectTitle;
    this.vGuideline = vGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only shapes the root's
    // LayoutParams, and addView below does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_merge_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // btn_group is checked first, so a layout without it fails before any other view is
      // searched.
      id = R.id.btn_group;
      Group btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.btn_page_back;
      ImageView btnPageBack = ViewBindings.findChildViewById(rootView, id);
      if (btnPageBack == null) {
        break missingId;
      }

      id = R.id.merge_select_audio;
      Button mergeSelectAudio = ViewBindings.findChildViewById(rootView, id);
      if (mergeSelectAudio == null) {
        break missingId;
      }

      id = R.id.merge_select_list_content;
      ViewPager mergeSelectListContent = ViewBindings.findChildViewById(rootView, id);
      if (mergeSelectListContent == null) {
        break missingId;
      }

      id = R.id.merge_select_list_title_text;
      // TabLayout comes from Material Components; if the view under this id is another class, the
      // generic result is cast at this assignment and throws ClassCastException instead of
      // NullPointerException.
      TabLayout mergeSelectListTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mergeSelectListTitleText == null) {
        break missingId;
      }

      id = R.id.merge_select_next;
      Button mergeSelectNext = ViewBindings.findChildViewById(rootView, id);
      if (mergeSelectNext == null) {
        break missingId;
      }

      id = R.id.merge_select_search_btn;
      ImageView mergeSelectSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mergeSelectSearchBtn == null) {
        break missingId;
      }

      id = R.id.merge_select_title;
      TextView mergeSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (mergeSelectTitle == null) {
        break missingId;
      }

      id = R.id.v_guideline;
      Guideline vGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline == null) {
        break missingId;
      }

      // Only the root is cast here, to ConstraintLayout, after all nine lookups succeed; a root of
      // another type fails with ClassCastException even though every child is present.
      return new ActivityMergeSelectBinding((ConstraintLayout) rootView, btnGroup, btnPageBack,
          mergeSelectAudio, mergeSelectListContent, mergeSelectListTitleText, mergeSelectNext,
          mergeSelectSearchBtn, mergeSelectTitle, vGuideline);
    }
    // id still holds the lookup that failed; for example, when the first five views are found but
    // merge_select_next is not, the message ends in :id/merge_select_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
