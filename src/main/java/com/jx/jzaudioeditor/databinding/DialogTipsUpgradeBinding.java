/*
 * Binds the dialog_tips_upgrade layout: a ConstraintLayout root with six required children. These
 * are four text views, one button and one plain View. The inflate overloads produce the tree and
 * delegate to bind. bind resolves each child by id in declaration order and throws with the id's
 * resource name at the first view it cannot find. As a result, a returned binding has every field
 * filled.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class DialogTipsUpgradeBinding implements ViewBinding {
  /**
   * The inflated root, returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, not Button. Any view class extending TextView satisfies the assignment in
   * bind.
   */
  @NonNull
  public final TextView btnUpgradeCertain;

  /**
   * Typed as Button. A view under close_update that is not a Button fails the assignment with
   * ClassCastException.
   */
  @NonNull
  public final Button closeUpdate;

  @NonNull
  public final TextView tvUpgradeAppVersion;

  @NonNull
  public final TextView tvUpgradeContent;

  /**
   * A plain View, so any view class under update_dialog_bg satisfies the lookup.
   */
  @NonNull
  public final View updateDialogBg;

  @NonNull
  public final TextView updateHeadText;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogTipsUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUpgradeCertain, @NonNull Button closeUpdate,
      @NonNull TextView tvUpgradeAppVersion, @NonNull TextView tvUpgradeContent,
      @NonNull View updateDialogBg, @NonNull TextView updateHeadText) {
    this.rootView = rootView;
    this.btnUpgradeCertain = btnUpgradeCertain;
    this.closeUpdate = closeUpdate;
    this.tvUpgradeAppVersion = tvUpgradeAppVersion;
    this.tvUpgradeContent = tvUpgradeContent;
    this.updateDialogBg = updateDialogBg;
    this.updateHeadText = updateHeadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is this layout's root. With attachToRoot true
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_tips_upgrade, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsUpgradeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The six lookups stop at the first null. For example, if tv_upgrade_content is absent, the
    // four lookups before it succeed, id becomes R.id.tv_upgrade_content, and update_dialog_bg and
    // update_head_text are not searched.
    missingId: {
      id = R.id.btn_upgrade_certain;
      TextView btnUpgradeCertain = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeCertain == null) {
        break missingId;
      }

      id = R.id.close_update;
      Button closeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (closeUpdate == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_app_version;
      TextView tvUpgradeAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_content;
      TextView tvUpgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeContent == null) {
        break missingId;
      }

      id = R.id.update_dialog_bg;
      View updateDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogBg == null) {
        break missingId;
      }

      id = R.id.update_head_text;
      TextView updateHeadText = ViewBindings.findChildViewById(rootView, id);
      if (updateHeadText == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a ConstraintLayout.
      return new DialogTipsUpgradeBinding((ConstraintLayout) rootView, btnUpgradeCertain,
          closeUpdate, tvUpgradeAppVersion, tvUpgradeContent, updateDialogBg, updateHeadText);
    }
    // Reports the first missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
