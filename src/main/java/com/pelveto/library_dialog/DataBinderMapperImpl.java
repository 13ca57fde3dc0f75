/*
 * Maps this library's two dialog layouts to their data-binding classes. A layout resource id is
 * first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must
 * then equal the expected "layout/<name>_0" string before the matching binding is created. The
 * reverse lookup turns such a tag back into a resource id. collectDependencies hands back the base
 * adapters mapper so that one is consulted as well.
 */
package com.pelveto.library_dialog;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelveto.library_dialog.databinding.ImpoveUserDialogBindingImpl;
import com.pelveto.library_dialog.databinding.ModelProgressDialogViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_IMPOVEUSERDIALOG = 1;

  private static final int LAYOUT_MODELPROGRESSDIALOGVIEW = 2;

  /**
   * Keys are R.layout ids and values are the local constants 1 and 2. SparseIntArray.get returns 0
   * for an id it does not hold, and the > 0 checks below treat that as a layout this mapper does
   * not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelveto.library_dialog.R.layout.impove_user_dialog, LAYOUT_IMPOVEUSERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelveto.library_dialog.R.layout.model_progress_dialog_view, LAYOUT_MODELPROGRESSDIALOGVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag throws a RuntimeException. A tag with the wrong name reaches the switch and
      // throws IllegalArgumentException instead.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_IMPOVEUSERDIALOG: {
          if ("layout/impove_user_dialog_0".equals(tag)) {
            return new ImpoveUserDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for impove_user_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELPROGRESSDIALOGVIEW: {
          if ("layout/model_progress_dialog_view_0".equals(tag)) {
            return new ModelProgressDialogViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_progress_dialog_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. Otherwise only the first view's tag is
    // checked. No layout is listed in this switch, so even a known id ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag yields 0 rather than null. For example, "layout/impove_user_dialog_0" gives
    // R.layout.impove_user_dialog and any other string gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, mapping to "_all"; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/impove_user_dialog_0", com.pelveto.library_dialog.R.layout.impove_user_dialog);
      sKeys.put("layout/model_progress_dialog_view_0", com.pelveto.library_dialog.R.layout.model_progress_dialog_view);
    }
  }
}
