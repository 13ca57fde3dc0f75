/*
 * Gives typed access to the record_type_layout layout: its root and the four LinearLayout views
 * with ll_record_type_ ids. inflate creates the tree and forwards it to bind. bind resolves the
 * four ids in a fixed order and only then builds the immutable holder, throwing a
 * NullPointerException if any id is absent.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class RecordTypeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, not one found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecordTypeCancel;

  @NonNull
  public final LinearLayout llRecordTypeMicrophone;

  @NonNull
  public final LinearLayout llRecordTypeMix;

  @NonNull
  public final LinearLayout llRecordTypeSystem;

  private RecordTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecordTypeCancel, @NonNull LinearLayout llRecordTypeMicrophone,
      @NonNull LinearLayout llRecordTypeMix, @NonNull LinearLayout llRecordTypeSystem) {
    this.rootView = rootView;
    this.llRecordTypeCancel = llRecordTypeCancel;
    this.llRecordTypeMicrophone = llRecordTypeMicrophone;
    this.llRecordTypeMix = llRecordTypeMix;
    this.llRecordTypeSystem = llRecordTypeSystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller can add getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_type_layout, parent, false);
    // Adding is kept apart from inflation, so the same bind path runs whether or not the view was
    // attached. A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_record_type_cancel;
      LinearLayout llRecordTypeCancel = ViewBindings.findChildViewById(rootView, id);
      if (llRecordTypeCancel == null) {
        break missingId;
      }

      id = R.id.ll_record_type_microphone;
      LinearLayout llRecordTypeMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (llRecordTypeMicrophone == null) {
        break missingId;
      }

      id = R.id.ll_record_type_mix;
      LinearLayout llRecordTypeMix = ViewBindings.findChildViewById(rootView, id);
      if (llRecordTypeMix == null) {
        break missingId;
      }

      id = R.id.ll_record_type_system;
      LinearLayout llRecordTypeSystem = ViewBindings.findChildViewById(rootView, id);
      if (llRecordTypeSystem == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast requires the layout's root element to be a
      // LinearLayout; otherwise a ClassCastException is raised instead of the missing-id error.
      return new RecordTypeLayoutBinding((LinearLayout) rootView, llRecordTypeCancel,
          llRecordTypeMicrophone, llRecordTypeMix, llRecordTypeSystem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
