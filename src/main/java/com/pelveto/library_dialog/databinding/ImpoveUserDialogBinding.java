/*
 * Abstract data-binding class for the improve-user dialog layout. It exposes the two text views as
 * public final fields, so callers reach them without findViewById; the Impl subclass supplies them
 * from the inflated tree.
 */
package com.pelveto.library_dialog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for impove_user_dialog: the two buttons of the improve-user-data dialog.
 */
public abstract class ImpoveUserDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView clickCancel;

  @NonNull
  public final TextView clickCertain;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the Impl passes 0 because nothing is
   * observed.
   */
  protected ImpoveUserDialogBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView clickCancel, @NonNull TextView clickCertain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickCancel = clickCancel;
    this.clickCertain = clickCertain;
  }
}
