/*
 * Binds the dialog_rename layout: a LinearLayout root with an EditText, two buttons, a title and
 * an error text view. Inflation goes through the inflate overloads, which delegate to bind. bind
 * can also wrap a root that was inflated elsewhere. Each child is looked up by id in declaration
 * order, and the first one not found aborts with a NullPointerException naming it. All public
 * fields are therefore set together from a single bind call.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class DialogRenameBinding implements ViewBinding {
  /**
   * The LinearLayout that bind cast from the root passed to it. getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only input field in this binding, typed EditText. A view of another class under this id
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final EditText dialogEditThreeStyle;

  @NonNull
  public final Button dialogLeftBtnThreeStyle;

  @NonNull
  public final Button dialogRightBtnThreeStyle;

  @NonNull
  public final TextView dialogTitleThreeStyle;

  /**
   * Bound like the other children, so the layout must contain tv_rename_error even when no error
   * is shown.
   */
  @NonNull
  public final TextView tvRenameError;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogRenameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogEditThreeStyle, @NonNull Button dialogLeftBtnThreeStyle,
      @NonNull Button dialogRightBtnThreeStyle, @NonNull TextView dialogTitleThreeStyle,
      @NonNull TextView tvRenameError) {
    this.rootView = rootView;
    this.dialogEditThreeStyle = dialogEditThreeStyle;
    this.dialogLeftBtnThreeStyle = dialogLeftBtnThreeStyle;
    this.dialogRightBtnThreeStyle = dialogRightBtnThreeStyle;
    this.dialogTitleThreeStyle = dialogTitleThreeStyle;
    this.tvRenameError = tvRenameError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that the root, not the parent, reaches bind. The parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    // With attachToParent true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The lookup order fixes which id is reported when several are missing. Only the first missing
    // one in this sequence appears in the message. For example, if both dialog_leftBtn_threeStyle
    // and tv_rename_error are missing, only the button's name is reported.
    missingId: {
      id = R.id.dialog_edit_threeStyle;
      EditText dialogEditThreeStyle = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditThreeStyle == null) {
        break missingId;
      }

      id = R.id.dialog_leftBtn_threeStyle;
      Button dialogLeftBtnThreeStyle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeftBtnThreeStyle == null) {
        break missingId;
      }

      id = R.id.dialog_rightBtn_threeStyle;
      Button dialogRightBtnThreeStyle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRightBtnThreeStyle == null) {
        break missingId;
      }

      id = R.id.dialog_title_threeStyle;
      TextView dialogTitleThreeStyle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleThreeStyle == null) {
        break missingId;
      }

      id = R.id.tv_rename_error;
      TextView tvRenameError = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameError == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new DialogRenameBinding((LinearLayout) rootView, dialogEditThreeStyle,
          dialogLeftBtnThreeStyle, dialogRightBtnThreeStyle, dialogTitleThreeStyle, tvRenameError);
    }
    // The resource name of the first id not found becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
