/*
 * Binds the file list item layout, a LinearLayout root with a date-time TextView and a separator
 * View. inflate builds the tree and calls bind, which needs both children to be present.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class FileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataTime;

  @NonNull
  public final View fileItemLine;

  /**
   * Private, so instances come only from bind.
   */
  private FileItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dataTime,
      @NonNull View fileItemLine) {
    this.rootView = rootView;
    this.dataTime = dataTime;
    this.fileItemLine = fileItemLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the item root, while passing a parent still gives it layout
    // params made for that parent.
    View root = inflater.inflate(R.layout.file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemBinding bind(@NonNull View rootView) {
    int id;
    // There are two lookups in order. If data_time resolves but file_item_line does not, id ends
    // as file_item_line and the exception names it.
    missingId: {
      id = R.id.data_time;
      TextView dataTime = ViewBindings.findChildViewById(rootView, id);
      if (dataTime == null) {
        break missingId;
      }

      id = R.id.file_item_line;
      View fileItemLine = ViewBindings.findChildViewById(rootView, id);
      if (fileItemLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FileItemBinding((LinearLayout) rootView, dataTime, fileItemLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
