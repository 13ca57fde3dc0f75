/*
 * Holds typed references to the views of the activity_personal_ad layout, including a close
 * ImageView, two content views and a Switch with its label. inflate creates the layout and hands
 * the root to bind. bind resolves each of the seven IDs in order and constructs the binding only
 * when all of them exist. Otherwise it throws a NullPointerException naming the first ID it could
 * not find.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzaudioeditor.R;

public final class ActivityPersonalAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPersonalAdClose;

  @NonNull
  public final View personalAdContent;

  @NonNull
  public final TextView personalAdContent2;

  /**
   * A platform android.widget.Switch, not an AppCompat or Material switch.
   */
  @NonNull
  public final Switch switchSelect;

  @NonNull
  public final TextView tvSelectText;

  @NonNull
  public final View vPersonalAdTitle;

  @NonNull
  public final View vPersonalAdView;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private ActivityPersonalAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPersonalAdClose, @NonNull View personalAdContent,
      @NonNull TextView personalAdContent2, @NonNull Switch switchSelect,
      @NonNull TextView tvSelectText, @NonNull View vPersonalAdTitle,
      @NonNull View vPersonalAdView) {
    this.rootView = rootView;
    this.ivPersonalAdClose = ivPersonalAdClose;
    this.personalAdContent = personalAdContent;
    this.personalAdContent2 = personalAdContent2;
    this.switchSelect = switchSelect;
    this.tvSelectText = tvSelectText;
    this.vPersonalAdTitle = vPersonalAdTitle;
    this.vPersonalAdView = vPersonalAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; if attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_personal_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalAdBinding bind(@NonNull View rootView) {
    // Records the ID being searched so the error path can name whichever lookup failed.
    int id;
    // Any lookup that returns null breaks out of this block, skipping the constructor call and
    // landing on the throw.
    missingId: {
      id = R.id.iv_personal_ad_close;
      ImageView ivPersonalAdClose = rootView.findViewById(id);
      if (ivPersonalAdClose == null) {
        break missingId;
      }

      id = R.id.personal_ad_content;
      View personalAdContent = rootView.findViewById(id);
      if (personalAdContent == null) {
        break missingId;
      }

      id = R.id.personal_ad_content2;
      TextView personalAdContent2 = rootView.findViewById(id);
      if (personalAdContent2 == null) {
        break missingId;
      }

      id = R.id.switch_select;
      Switch switchSelect = rootView.findViewById(id);
      if (switchSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_text;
      TextView tvSelectText = rootView.findViewById(id);
      if (tvSelectText == null) {
        break missingId;
      }

      id = R.id.v_personal_ad_title;
      View vPersonalAdTitle = rootView.findViewById(id);
      if (vPersonalAdTitle == null) {
        break missingId;
      }

      id = R.id.v_personal_ad_view;
      View vPersonalAdView = rootView.findViewById(id);
      if (vPersonalAdView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
      // element is another type.
      return new ActivityPersonalAdBinding((ConstraintLayout) rootView, ivPersonalAdClose,
          personalAdContent, personalAdContent2, switchSelect, tvSelectText, vPersonalAdTitle,
          vPersonalAdView);
    }
    // Example: with switch_select absent, the loop breaks with id equal to R.id.switch_select, and
    // the message reports that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
