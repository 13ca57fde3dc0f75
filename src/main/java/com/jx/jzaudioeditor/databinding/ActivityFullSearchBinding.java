/*
 * Binds the activity_full_search layout, which has fourteen required child views under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind looks up each view by
 * id in field order and builds the binding only when every lookup succeeds. The first lookup that
 * returns null ends the search and produces a NullPointerException naming that resource. Every
 * field is final and set only through the private constructor called from bind.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ActivityFullSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAboutBack;

  @NonNull
  public final EditText etListSearchAll;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View fullSearchTopView;

  /**
   * A ConstraintLayout Group applies visibility and elevation to the views it references, so
   * setting it hides or shows several views together.
   */
  @NonNull
  public final Group groupSearchAllHaveData;

  @NonNull
  public final ImageView ivSearchAllLogo;

  @NonNull
  public final ImageView listSearchAllClose;

  @NonNull
  public final LinearLayout llNoSearchAll;

  @NonNull
  public final RecyclerView rvSearchAllContent;

  @NonNull
  public final TextView tvClickSearchAllBtn;

  @NonNull
  public final TextView tvFullSearchFinish;

  @NonNull
  public final TextView tvFullSearchSelectAll;

  @NonNull
  public final TextView tvNoSearchAll;

  @NonNull
  public final TextView tvSearchingHint;

  /**
   * Despite the view-style name, this field is typed TextView; bind's lookup assigns the found
   * view to a TextView variable.
   */
  @NonNull
  public final TextView viewSearchHideBg;

  /**
   * The argument order must match the field order used in bind's return statement. Several
   * arguments share a type, so a mix-up would compile unnoticed.
   */
  private ActivityFullSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAboutBack, @NonNull EditText etListSearchAll,
      @NonNull View fullSearchTopView, @NonNull Group groupSearchAllHaveData,
      @NonNull ImageView ivSearchAllLogo, @NonNull ImageView listSearchAllClose,
      @NonNull LinearLayout llNoSearchAll, @NonNull RecyclerView rvSearchAllContent,
      @NonNull TextView tvClickSearchAllBtn, @NonNull TextView tvFullSearchFinish,
      @NonNull TextView tvFullSearchSelectAll, @NonNull TextView tvNoSearchAll,
      @NonNull TextView tvSearchingHint, @NonNull TextView viewSearchHideBg) {
    this.rootView = rootView;
    this.btnAboutBack = btnAboutBack;
    this.etListSearchAll = etListSearchAll;
    this.fullSearchTopView = fullSearchTopView;
    this.groupSearchAllHaveData = groupSearchAllHaveData;
    this.ivSearchAllLogo = ivSearchAllLogo;
    this.listSearchAllClose = listSearchAllClose;
    this.llNoSearchAll = llNoSearchAll;
    this.rvSearchAllContent = rvSearchAllContent;
    this.tvClickSearchAllBtn = tvClickSearchAllBtn;
    this.tvFullSearchFinish = tvFullSearchFinish;
    this.tvFullSearchSelectAll = tvFullSearchSelectAll;
    this.tvNoSearchAll = tvNoSearchAll;
    this.tvSearchingHint = tvSearchingHint;
    this.viewSearchHideBg = viewSearchHideBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but is not attached to, so root is the inflated layout itself
    // and the binding's root is that view.
    View root = inflater.inflate(R.layout.activity_full_search, parent, false);
    // Attaching is explicit, so a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullSearchBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id.
    int id;
    // id is reassigned before each lookup and never after, so a break leaves it on the failing id.
    // A layout missing both btn_about_back and tv_no_search_all reports only btn_about_back.
    missingId: {
      id = R.id.btn_about_back;
      ImageView btnAboutBack = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutBack == null) {
        break missingId;
      }

      id = R.id.et_list_search_all;
      EditText etListSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (etListSearchAll == null) {
        break missingId;
      }

      id = R.id.full_search_top_view;
      View fullSearchTopView = ViewBindings.findChildViewById(rootView, id);
      if (fullSearchTopView == null) {
        break missingId;
      }

      id = R.id.group_search_all_have_data;
      // The lookup result is assigned to the declared type; if a view with this id is not a Group,
      // the assignment throws ClassCastException instead of breaking out.
      Group groupSearchAllHaveData = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchAllHaveData == null) {
        break missingId;
      }

      id = R.id.iv_search_all_logo;
      ImageView ivSearchAllLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchAllLogo == null) {
        break missingId;
      }

      id = R.id.list_search_all_close;
      ImageView listSearchAllClose = ViewBindings.findChildViewById(rootView, id);
      if (listSearchAllClose == null) {
        break missingId;
      }

      id = R.id.ll_no_search_all;
      LinearLayout llNoSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (llNoSearchAll == null) {
        break missingId;
      }

      id = R.id.rv_search_all_content;
      RecyclerView rvSearchAllContent = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchAllContent == null) {
        break missingId;
      }

      id = R.id.tv_click_search_all_btn;
      TextView tvClickSearchAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvClickSearchAllBtn == null) {
        break missingId;
      }

      id = R.id.tv_full_search_finish;
      TextView tvFullSearchFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFullSearchFinish == null) {
        break missingId;
      }

      id = R.id.tv_full_search_select_all;
      TextView tvFullSearchSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFullSearchSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_no_search_all;
      TextView tvNoSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearchAll == null) {
        break missingId;
      }

      id = R.id.tv_searching_hint;
      TextView tvSearchingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchingHint == null) {
        break missingId;
      }

      id = R.id.view_search_hide_bg;
      // The last check; reaching the return below means all fourteen lookups returned non-null.
      TextView viewSearchHideBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchHideBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this binding only works with a layout whose root
      // is of that type.
      return new ActivityFullSearchBinding((ConstraintLayout) rootView, btnAboutBack, etListSearchAll,
          fullSearchTopView, groupSearchAllHaveData, ivSearchAllLogo, listSearchAllClose, llNoSearchAll,
          rvSearchAllContent, tvClickSearchAllBtn, tvFullSearchFinish, tvFullSearchSelectAll,
          tvNoSearchAll, tvSearchingHint, viewSearchHideBg);
    }
    // Converts the remembered id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
