/*
 * Binds the activity_easy_search layout. The inflate overloads build the view tree, and bind
 * resolves the thirteen required children by id in declaration order before the private
 * constructor stores them. bind throws a NullPointerException naming the first id it cannot find,
 * so a returned instance never has an unresolved field. Callers reach the root through getRoot as
 * a ConstraintLayout.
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

public final class ActivityEasySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAboutBack;

  @NonNull
  public final View easySearchTopView;

  @NonNull
  public final EditText etListSearch;

  /**
   * A ConstraintLayout Group applies visibility and elevation to the views it references, so
   * changing it affects several views at once. It is still looked up by id like any other child.
   */
  @NonNull
  public final Group groupEasySearchHaveData;

  @NonNull
  public final ImageView ivSearchLogo;

  @NonNull
  public final ImageView listSearchClose;

  @NonNull
  public final LinearLayout llNoSearch;

  @NonNull
  public final RecyclerView searchContent;

  @NonNull
  public final TextView tvEasySearchFinish;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvSearchSelectAll;

  /**
   * Typed and looked up as a TextView, so the assignment in bind throws a ClassCastException if
   * the view at view_search_hide_bg is of another type.
   */
  @NonNull
  public final TextView viewSearchHideBg;

  /**
   * Only stores references; non-null checks have already happened in bind, the sole caller.
   */
  private ActivityEasySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAboutBack, @NonNull View easySearchTopView,
      @NonNull EditText etListSearch, @NonNull Group groupEasySearchHaveData,
      @NonNull ImageView ivSearchLogo, @NonNull ImageView listSearchClose,
      @NonNull LinearLayout llNoSearch, @NonNull RecyclerView searchContent,
      @NonNull TextView tvEasySearchFinish, @NonNull TextView tvHint1, @NonNull TextView tvHint2,
      @NonNull TextView tvSearchSelectAll, @NonNull TextView viewSearchHideBg) {
    this.rootView = rootView;
    this.btnAboutBack = btnAboutBack;
    this.easySearchTopView = easySearchTopView;
    this.etListSearch = etListSearch;
    this.groupEasySearchHaveData = groupEasySearchHaveData;
    this.ivSearchLogo = ivSearchLogo;
    this.listSearchClose = listSearchClose;
    this.llNoSearch = llNoSearch;
    this.searchContent = searchContent;
    this.tvEasySearchFinish = tvEasySearchFinish;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvSearchSelectAll = tvSearchSelectAll;
    this.viewSearchHideBg = viewSearchHideBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEasySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attach; the root then
    // carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEasySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; adding is done manually afterwards. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_easy_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasySearchBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks here with id naming that lookup, skipping the
    // return and reaching the throw.
    missingId: {
      id = R.id.btn_about_back;
      ImageView btnAboutBack = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutBack == null) {
        break missingId;
      }

      id = R.id.easy_search_top_view;
      View easySearchTopView = ViewBindings.findChildViewById(rootView, id);
      if (easySearchTopView == null) {
        break missingId;
      }

      id = R.id.et_list_search;
      EditText etListSearch = ViewBindings.findChildViewById(rootView, id);
      if (etListSearch == null) {
        break missingId;
      }

      id = R.id.group_easy_search_have_data;
      Group groupEasySearchHaveData = ViewBindings.findChildViewById(rootView, id);
      if (groupEasySearchHaveData == null) {
        break missingId;
      }

      id = R.id.iv_search_logo;
      ImageView ivSearchLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLogo == null) {
        break missingId;
      }

      id = R.id.list_search_close;
      ImageView listSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (listSearchClose == null) {
        break missingId;
      }

      id = R.id.ll_no_search;
      LinearLayout llNoSearch = ViewBindings.findChildViewById(rootView, id);
      if (llNoSearch == null) {
        break missingId;
      }

      // Unlike the other ids this one is camel-case, so the reference depends on the layout
      // keeping exactly searchContent; a different name there leaves R.id.searchContent undefined
      // and this does not compile.
      id = R.id.searchContent;
      RecyclerView searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.tv_easy_search_finish;
      TextView tvEasySearchFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvEasySearchFinish == null) {
        break missingId;
      }

      id = R.id.tv_hint_1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_search_select_all;
      TextView tvSearchSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSelectAll == null) {
        break missingId;
      }

      id = R.id.view_search_hide_bg;
      TextView viewSearchHideBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchHideBg == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The cast assumes the layout root is a ConstraintLayout.
      return new ActivityEasySearchBinding((ConstraintLayout) rootView, btnAboutBack,
          easySearchTopView, etListSearch, groupEasySearchHaveData, ivSearchLogo, listSearchClose,
          llNoSearch, searchContent, tvEasySearchFinish, tvHint1, tvHint2, tvSearchSelectAll,
          viewSearchHideBg);
    }
    // Example: if the first six lookups succeed and ll_no_search fails, id still equals
    // R.id.ll_no_search, so the exception names that entry and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
