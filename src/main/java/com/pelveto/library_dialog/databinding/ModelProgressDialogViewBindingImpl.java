/*
 * Concrete binding for the progress dialog layout. The view tree is scanned once by id into a
 * three-slot array: the root LinearLayout at 0, the progress bar at 1 and its label at 2. The bar
 * and label are cast from fixed slots and passed to the abstract parent. With no variables or
 * expressions, every binding hook returns at once.
 */
package com.pelveto.library_dialog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelveto.library_dialog.R;

public class ModelProgressDialogViewBindingImpl extends ModelProgressDialogViewBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  /** Views with an id and no expression, by their index in the bindings array. */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These indexes must match the casts in the private constructor; a mismatch throws
    // ClassCastException at inflate time.
    sViewsWithIds.put(R.id.progress, 1);
    sViewsWithIds.put(R.id.progress_tv, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ModelProgressDialogViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the number of slots mapBindings fills: the root plus the two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ModelProgressDialogViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ProgressBar) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The layout tag is cleared before setRootTag stores this binding on the root for later
    // lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
  }

  // The layout has no variables and no expressions: nothing to rebind.
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and ignores the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
