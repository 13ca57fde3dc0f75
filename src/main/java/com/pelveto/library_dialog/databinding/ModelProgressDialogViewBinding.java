/*
 * Abstract data-binding class for the progress dialog layout. It holds the ProgressBar and its
 * TextView label as public final fields. ModelProgressDialogViewBindingImpl fills them from the
 * inflated view tree.
 */
package com.pelveto.library_dialog.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for model_progress_dialog_view: the progress bar and its percent label.
 */
public abstract class ModelProgressDialogViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressTv;

  /**
   * The Impl passes 0 for _localFieldCount, since the layout has no observable fields.
   */
  protected ModelProgressDialogViewBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ProgressBar progress, @NonNull TextView progressTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.progressTv = progressTv;
  }
}
