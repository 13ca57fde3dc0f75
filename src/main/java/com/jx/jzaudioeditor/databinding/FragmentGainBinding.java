/*
 * Binds the five required children of the fragment_gain layout, a ConstraintLayout root, to typed
 * final fields, with no embedded layouts among them. Both inflate overloads create the tree and
 * pass it to bind. bind looks up each ID in a fixed order and reaches the private constructor only
 * if all five exist, so no instance ever has a null field.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class FragmentGainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fgGainPb;

  @NonNull
  public final TextView fgGainTvLoading;

  /**
   * As a ConstraintLayout Group, its visibility is pushed to the views it references, so one call
   * can toggle several views together.
   */
  @NonNull
  public final Group groupFgFileLoading;

  @NonNull
  public final LinearLayout llNoFile;

  @NonNull
  public final RecyclerView timeGain;

  /**
   * Private, so callers get instances only through bind or inflate, with every reference already
   * checked.
   */
  private FragmentGainBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar fgGainPb,
      @NonNull TextView fgGainTvLoading, @NonNull Group groupFgFileLoading,
      @NonNull LinearLayout llNoFile, @NonNull RecyclerView timeGain) {
    this.rootView = rootView;
    this.fgGainPb = fgGainPb;
    this.fgGainTvLoading = fgGainTvLoading;
    this.groupFgFileLoading = groupFgFileLoading;
    this.llNoFile = llNoFile;
    this.timeGain = timeGain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout parameters from a container until
    // a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so bind sees the layout's root rather
    // than the parent; addView then attaches it, and a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_gain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fg_gain_pb;
      // Lookups run top to bottom, and this order decides which ID is reported when several are
      // absent.
      ProgressBar fgGainPb = ViewBindings.findChildViewById(rootView, id);
      if (fgGainPb == null) {
        break missingId;
      }

      id = R.id.fg_gain_tv_loading;
      TextView fgGainTvLoading = ViewBindings.findChildViewById(rootView, id);
      if (fgGainTvLoading == null) {
        break missingId;
      }

      id = R.id.group_fg_file_loading;
      Group groupFgFileLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupFgFileLoading == null) {
        break missingId;
      }

      id = R.id.ll_no_file;
      LinearLayout llNoFile = ViewBindings.findChildViewById(rootView, id);
      if (llNoFile == null) {
        break missingId;
      }

      id = R.id.time_gain;
      RecyclerView timeGain = ViewBindings.findChildViewById(rootView, id);
      if (timeGain == null) {
        break missingId;
      }

      // Assumes the root view is a ConstraintLayout; any other type throws ClassCastException.
      return new FragmentGainBinding((ConstraintLayout) rootView, fgGainPb, fgGainTvLoading,
          groupFgFileLoading, llNoFile, timeGain);
    }
    // For example, if both group_fg_file_loading and time_gain are missing, the group is checked
    // first, so its resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
