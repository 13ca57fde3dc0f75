/*
 * Gives callers typed, final references to the root and twelve child views of the
 * activity_new_listen layout, so they do not have to look up ids themselves. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds each child by id and calls
 * the private constructor only when every one is present, so a returned binding never has a null
 * field. Each bind call does its own lookups, and the object holds nothing beyond these
 * references.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ActivityNewListenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSave;

  /**
   * Declared as a plain View, as are nlSaveBtn, nlTitle and saveBtnBg, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View nlFullHeadView;

  @NonNull
  public final ImageView nlIvBack;

  @NonNull
  public final RecyclerView nlRvList;

  @NonNull
  public final View nlSaveBtn;

  @NonNull
  public final View nlTitle;

  @NonNull
  public final ProgressBar pbPolicyLoading;

  @NonNull
  public final RelativeLayout rlPolicyLoading;

  @NonNull
  public final View saveBtnBg;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveAddress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private ActivityNewListenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSave,
      @NonNull View nlFullHeadView, @NonNull ImageView nlIvBack, @NonNull RecyclerView nlRvList,
      @NonNull View nlSaveBtn, @NonNull View nlTitle, @NonNull ProgressBar pbPolicyLoading,
      @NonNull RelativeLayout rlPolicyLoading, @NonNull View saveBtnBg, @NonNull TextView tvSave,
      @NonNull TextView tvSaveAddress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSave = ivSave;
    this.nlFullHeadView = nlFullHeadView;
    this.nlIvBack = nlIvBack;
    this.nlRvList = nlRvList;
    this.nlSaveBtn = nlSaveBtn;
    this.nlTitle = nlTitle;
    this.pbPolicyLoading = pbPolicyLoading;
    this.rlPolicyLoading = rlPolicyLoading;
    this.saveBtnBg = saveBtnBg;
    this.tvSave = tvSave;
    this.tvSaveAddress = tvSaveAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate with attachToRoot true
    // returns the parent rather than the new root, and bind needs the layout's own root; the
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_new_listen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent: with attachToParent true and parent null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewListenBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Labeled block: any failed lookup breaks out to the error code after it, while full success
    // returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the id that was not
      // found.
      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.nl_full_head_view;
      View nlFullHeadView = ViewBindings.findChildViewById(rootView, id);
      if (nlFullHeadView == null) {
        break missingId;
      }

      id = R.id.nl_iv_back;
      ImageView nlIvBack = ViewBindings.findChildViewById(rootView, id);
      if (nlIvBack == null) {
        break missingId;
      }

      id = R.id.nl_rv_list;
      RecyclerView nlRvList = ViewBindings.findChildViewById(rootView, id);
      if (nlRvList == null) {
        break missingId;
      }

      id = R.id.nl_save_btn;
      View nlSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (nlSaveBtn == null) {
        break missingId;
      }

      id = R.id.nl_title;
      View nlTitle = ViewBindings.findChildViewById(rootView, id);
      if (nlTitle == null) {
        break missingId;
      }

      id = R.id.pb_policy_loading;
      ProgressBar pbPolicyLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPolicyLoading == null) {
        break missingId;
      }

      id = R.id.rl_policy_loading;
      RelativeLayout rlPolicyLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlPolicyLoading == null) {
        break missingId;
      }

      id = R.id.save_btn_bg;
      View saveBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (saveBtnBg == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save_address;
      TextView tvSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNewListenBinding((ConstraintLayout) rootView, ivSave, nlFullHeadView,
          nlIvBack, nlRvList, nlSaveBtn, nlTitle, pbPolicyLoading, rlPolicyLoading, saveBtnBg,
          tvSave, tvSaveAddress, tvTitle);
    }
    // Turns the numeric id into its resource name. For example, if iv_save is found but
    // nl_full_head_view is absent, id still equals R.id.nl_full_head_view, and the message ends
    // with package:id/nl_full_head_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
