/*
 * Exposes the views of the dialog_common_permission layout, a LinearLayout root with an image and
 * two text views, as typed fields. Both inflate overloads build the tree and delegate to bind,
 * which checks the three ids in order and returns a binding only when all are present. Otherwise
 * it throws a NullPointerException that names the first missing id.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class DialogCommonPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPermissionLogo;

  @NonNull
  public final TextView tvPermissionContent;

  @NonNull
  public final TextView tvPermissionTitle;

  /**
   * Private; bind is the single path that constructs an instance, after every view has been
   * null-checked.
   */
  private DialogCommonPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPermissionLogo, @NonNull TextView tvPermissionContent,
      @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.ivPermissionLogo = ivPermissionLogo;
    this.tvPermissionContent = tvPermissionContent;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false yields the LinearLayout root with layout params
    // from parent; attachment, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_common_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is looked up first, so when several views are missing, only the logo id is
    // reported.
    missingId: {
      id = R.id.iv_permission_logo;
      ImageView ivPermissionLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionLogo == null) {
        break missingId;
      }

      id = R.id.tv_permission_content;
      TextView tvPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionContent == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      return new DialogCommonPermissionBinding((LinearLayout) rootView, ivPermissionLogo,
          tvPermissionContent, tvPermissionTitle);
    }
    // Resolves the failing numeric id to its package:id/name form, for example
    // com.jx.jzaudioeditor:id/tv_permission_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
