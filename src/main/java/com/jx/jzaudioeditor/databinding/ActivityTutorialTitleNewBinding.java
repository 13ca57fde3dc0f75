/*
 * Binds the views of the activity_tutorial_title_new layout: ten required children of a
 * ConstraintLayout root, one of which is wrapped in its own nested binding instead of being stored
 * as a raw view. inflate inflates the layout and passes its root to bind. bind checks each id in
 * order and throws a NullPointerException naming the first one not found. Otherwise it fills the
 * immutable fields through the private constructor.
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

public final class ActivityTutorialTitleNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the binding built from the help_ac_title view rather than that view itself.
   */
  @NonNull
  public final ActivityCommonTitleBinding helpAcTitle;

  @NonNull
  public final TextView helpHowUseTitle;

  @NonNull
  public final View helpHowUseView;

  @NonNull
  public final RecyclerView helpOftenList;

  @NonNull
  public final View helpOftenPart;

  @NonNull
  public final TextView helpOftenTitle;

  @NonNull
  public final View helpOftenView;

  @NonNull
  public final ConstraintLayout helpUse;

  @NonNull
  public final RecyclerView helpUseList;

  @NonNull
  public final View helpUsePart;

  private ActivityTutorialTitleNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityCommonTitleBinding helpAcTitle, @NonNull TextView helpHowUseTitle,
      @NonNull View helpHowUseView, @NonNull RecyclerView helpOftenList, @NonNull View helpOftenPart,
      @NonNull TextView helpOftenTitle, @NonNull View helpOftenView,
      @NonNull ConstraintLayout helpUse, @NonNull RecyclerView helpUseList,
      @NonNull View helpUsePart) {
    this.rootView = rootView;
    this.helpAcTitle = helpAcTitle;
    this.helpHowUseTitle = helpHowUseTitle;
    this.helpHowUseView = helpHowUseView;
    this.helpOftenList = helpOftenList;
    this.helpOftenPart = helpOftenPart;
    this.helpOftenTitle = helpOftenTitle;
    this.helpOftenView = helpOftenView;
    this.helpUse = helpUse;
    this.helpUseList = helpUseList;
    this.helpUsePart = helpUsePart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialTitleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialTitleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only. Attaching, when asked for, happens after
    // inflation, so the returned binding still wraps the layout root.
    View root = inflater.inflate(R.layout.activity_tutorial_title_new, parent, false);
    // Requires a non-null parent when attachToParent is true, or else addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialTitleNewBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block for the error path below, carrying the id of the lookup that
    // returned null.
    missingId: {
      id = R.id.help_ac_title;
      View helpAcTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpAcTitle == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested bind never receives null. It runs
      // before the remaining lookups, so it has already happened when a later id turns out to be
      // missing.
      ActivityCommonTitleBinding helpAcTitleBinding = ActivityCommonTitleBinding.bind(helpAcTitle);

      id = R.id.help_how_use_title;
      TextView helpHowUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpHowUseTitle == null) {
        break missingId;
      }

      id = R.id.help_how_use_view;
      View helpHowUseView = ViewBindings.findChildViewById(rootView, id);
      if (helpHowUseView == null) {
        break missingId;
      }

      id = R.id.help_often_list;
      RecyclerView helpOftenList = ViewBindings.findChildViewById(rootView, id);
      if (helpOftenList == null) {
        break missingId;
      }

      id = R.id.help_often_part;
      View helpOftenPart = ViewBindings.findChildViewById(rootView, id);
      if (helpOftenPart == null) {
        break missingId;
      }

      id = R.id.help_often_title;
      TextView helpOftenTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpOftenTitle == null) {
        break missingId;
      }

      id = R.id.help_often_view;
      View helpOftenView = ViewBindings.findChildViewById(rootView, id);
      if (helpOftenView == null) {
        break missingId;
      }

      id = R.id.help_use;
      ConstraintLayout helpUse = ViewBindings.findChildViewById(rootView, id);
      if (helpUse == null) {
        break missingId;
      }

      id = R.id.help_use_list;
      RecyclerView helpUseList = ViewBindings.findChildViewById(rootView, id);
      if (helpUseList == null) {
        break missingId;
      }

      id = R.id.help_use_part;
      View helpUsePart = ViewBindings.findChildViewById(rootView, id);
      if (helpUsePart == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw help_ac_title view, as the second argument. The
      // cast requires a ConstraintLayout root.
      return new ActivityTutorialTitleNewBinding((ConstraintLayout) rootView, helpAcTitleBinding,
          helpHowUseTitle, helpHowUseView, helpOftenList, helpOftenPart, helpOftenTitle,
          helpOftenView, helpUse, helpUseList, helpUsePart);
    }
    // Converts the last assigned id into its resource name, so the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
