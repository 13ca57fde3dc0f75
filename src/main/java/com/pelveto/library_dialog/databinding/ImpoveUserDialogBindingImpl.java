/*
 * Concrete binding for the improve-user dialog. mapBindings walks the inflated tree once and fills
 * an array, placing each view with an id at its index. The two text views are then cast from that
 * array and handed to the abstract parent. The layout has no variables, so every binding hook is a
 * no-op that reports nothing pending.
 */
package com.pelveto.library_dialog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelveto.library_dialog.R;

public class ImpoveUserDialogBindingImpl extends ImpoveUserDialogBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  /** Views with an id and no expression, by their index in the bindings array. */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Indexes 1 and 2 must match the casts in the private constructor; index 0 is the root.
    sViewsWithIds.put(R.id.click_cancel, 1);
    sViewsWithIds.put(R.id.click_certain, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ImpoveUserDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size: the root at 0 plus the two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ImpoveUserDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's layout tag is cleared before setRootTag stores this binding on the root view,
    // where DataBindingUtil.getBinding can find it.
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
    // Reports any variable id as accepted; the value itself is ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
