/*
 * Binds the activity_login layout to typed fields. inflate builds the view tree from that layout
 * and hands the root to bind. bind finds fourteen views by ID under that root and passes them,
 * with the root, to the private constructor. Callers get an instance only through inflate or bind,
 * then use getRoot as the screen's content and the public fields to reach each widget. Every field
 * is final, so one binding keeps a fixed set of view references, and bind throws rather than
 * returning a partly filled object.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView TV;

  @NonNull
  public final ImageButton btnQQLogin;

  @NonNull
  public final ImageButton btnWXLogin;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etRegisterCodeId;

  @NonNull
  public final EditText etRegisterUsernameId;

  @NonNull
  public final ImageView ivCodeClear;

  @NonNull
  public final ImageView ivNumberClear;

  /**
   * Typed as plain View, so layout-specific methods on it need a cast by the caller.
   */
  @NonNull
  public final View llLoginView;

  @NonNull
  public final Button login;

  @NonNull
  public final LinearLayout otherLoginLayout;

  @NonNull
  public final LinearLayout registerBackLogin;

  @NonNull
  public final TextView tvGetcodeId;

  @NonNull
  public final LinearLayout userInfoLoading;

  /**
   * Private: only bind calls it, after every lookup has succeeded, so no field is ever null.
   * Several parameters share a type (two ImageButtons, two EditTexts, two ImageViews, three
   * LinearLayouts), so swapping two such arguments still compiles but wires the wrong widgets.
   */
  private ActivityLoginBinding(@NonNull PercentRelativeLayout rootView, @NonNull TextView TV,
      @NonNull ImageButton btnQQLogin, @NonNull ImageButton btnWXLogin, @NonNull CheckBox checkbox,
      @NonNull EditText etRegisterCodeId, @NonNull EditText etRegisterUsernameId,
      @NonNull ImageView ivCodeClear, @NonNull ImageView ivNumberClear, @NonNull View llLoginView,
      @NonNull Button login, @NonNull LinearLayout otherLoginLayout,
      @NonNull LinearLayout registerBackLogin, @NonNull TextView tvGetcodeId,
      @NonNull LinearLayout userInfoLoading) {
    this.rootView = rootView;
    this.TV = TV;
    this.btnQQLogin = btnQQLogin;
    this.btnWXLogin = btnWXLogin;
    this.checkbox = checkbox;
    this.etRegisterCodeId = etRegisterCodeId;
    this.etRegisterUsernameId = etRegisterUsernameId;
    this.ivCodeClear = ivCodeClear;
    this.ivNumberClear = ivNumberClear;
    this.llLoginView = llLoginView;
    this.login = login;
    this.otherLoginLayout = otherLoginLayout;
    this.registerBackLogin = registerBackLogin;
    this.tvGetcodeId = tvGetcodeId;
    this.userInfoLoading = userInfoLoading;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the layout root itself rather than parent; parent still
    // supplies layout params for the root. Attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // The labeled block is a shared exit: a failed lookup breaks past the return, so the code
    // after the block runs only when a view is missing, with id still holding that view's ID.
    missingId: {
      id = R.id.TV;
      // findChildViewById searches rootView's descendants, so rootView's own ID never matches. The
      // generic result is cast on assignment, so a view of another class under this ID throws
      // ClassCastException.
      TextView TV = ViewBindings.findChildViewById(rootView, id);
      if (TV == null) {
        break missingId;
      }

      id = R.id.btn_QQLogin;
      ImageButton btnQQLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnQQLogin == null) {
        break missingId;
      }

      id = R.id.btn_WXLogin;
      ImageButton btnWXLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWXLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_register_code_id;
      EditText etRegisterCodeId = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterCodeId == null) {
        break missingId;
      }

      id = R.id.et_register_username_id;
      EditText etRegisterUsernameId = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterUsernameId == null) {
        break missingId;
      }

      id = R.id.iv_code_clear;
      ImageView ivCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeClear == null) {
        break missingId;
      }

      id = R.id.iv_number_clear;
      ImageView ivNumberClear = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberClear == null) {
        break missingId;
      }

      id = R.id.ll_login_view;
      View llLoginView = ViewBindings.findChildViewById(rootView, id);
      if (llLoginView == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.other_login_layout;
      LinearLayout otherLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginLayout == null) {
        break missingId;
      }

      id = R.id.register_back_login;
      LinearLayout registerBackLogin = ViewBindings.findChildViewById(rootView, id);
      if (registerBackLogin == null) {
        break missingId;
      }

      id = R.id.tv__getcode_id;
      TextView tvGetcodeId = ViewBindings.findChildViewById(rootView, id);
      if (tvGetcodeId == null) {
        break missingId;
      }

      id = R.id.user_info_loading;
      LinearLayout userInfoLoading = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLoading == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups pass; a root that is not a
      // PercentRelativeLayout throws ClassCastException here.
      return new ActivityLoginBinding((PercentRelativeLayout) rootView, TV, btnQQLogin, btnWXLogin,
          checkbox, etRegisterCodeId, etRegisterUsernameId, ivCodeClear, ivNumberClear, llLoginView,
          login, otherLoginLayout, registerBackLogin, tvGetcodeId, userInfoLoading);
    }
    // Lookups run in field order, so when several views are missing only the first is named: if
    // both checkbox and login are absent, the message names checkbox's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
