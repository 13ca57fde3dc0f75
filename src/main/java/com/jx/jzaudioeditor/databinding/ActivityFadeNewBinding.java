/*
 * Binds the activity_fade_new layout, giving typed access to seventeen required children of a
 * ConstraintLayout root. The inflate overloads produce the tree, and bind resolves each id in
 * declaration order. bind throws a NullPointerException with the name of the first absent id, so
 * every field of a returned instance is non-null. The root is exposed through getRoot as a
 * ConstraintLayout.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ActivityFadeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.BeginChange; its capital initial follows that id.
   */
  @NonNull
  public final Button BeginChange;

  @NonNull
  public final TextView audioName;

  /**
   * Typed as LinearLayout, so the assignment in bind throws a ClassCastException if the view at
   * btn_about_back is of any other type.
   */
  @NonNull
  public final LinearLayout btnAboutBack;

  @NonNull
  public final Button fadeIn;

  @NonNull
  public final Button fadeOn;

  /**
   * A Guideline is a ConstraintLayout helper used as a positioning anchor. It is still required
   * here, so a layout without guide_center_vertical makes bind throw.
   */
  @NonNull
  public final Guideline guideCenterVertical;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button inAdd;

  @NonNull
  public final Button inReduce;

  @NonNull
  public final View llFadeView;

  @NonNull
  public final Button onAdd;

  @NonNull
  public final Button onReduce;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView timeName;

  @NonNull
  public final View vFadeTitle;

  /**
   * Bound to the plain id R.id.view; typed as View, it accepts any view class at that id.
   */
  @NonNull
  public final View view;

  private ActivityFadeNewBinding(@NonNull ConstraintLayout rootView, @NonNull Button BeginChange,
      @NonNull TextView audioName, @NonNull LinearLayout btnAboutBack, @NonNull Button fadeIn,
      @NonNull Button fadeOn, @NonNull Guideline guideCenterVertical, @NonNull ImageView imageView,
      @NonNull Button inAdd, @NonNull Button inReduce, @NonNull View llFadeView,
      @NonNull Button onAdd, @NonNull Button onReduce, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView timeName, @NonNull View vFadeTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.BeginChange = BeginChange;
    this.audioName = audioName;
    this.btnAboutBack = btnAboutBack;
    this.fadeIn = fadeIn;
    this.fadeOn = fadeOn;
    this.guideCenterVertical = guideCenterVertical;
    this.imageView = imageView;
    this.inAdd = inAdd;
    this.inReduce = inReduce;
    this.llFadeView = llFadeView;
    this.onAdd = onAdd;
    this.onReduce = onReduce;
    this.textView = textView;
    this.textView2 = textView2;
    this.timeName = timeName;
    this.vFadeTitle = vFadeTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFadeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFadeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below does. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fade_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFadeNewBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the failed id, which skips
    // the constructor and reaches the throw.
    missingId: {
      id = R.id.BeginChange;
      Button BeginChange = ViewBindings.findChildViewById(rootView, id);
      if (BeginChange == null) {
        break missingId;
      }

      id = R.id.audioName;
      TextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.btn_about_back;
      LinearLayout btnAboutBack = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutBack == null) {
        break missingId;
      }

      id = R.id.fade_in;
      Button fadeIn = ViewBindings.findChildViewById(rootView, id);
      if (fadeIn == null) {
        break missingId;
      }

      id = R.id.fade_on;
      Button fadeOn = ViewBindings.findChildViewById(rootView, id);
      if (fadeOn == null) {
        break missingId;
      }

      id = R.id.guide_center_vertical;
      Guideline guideCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideCenterVertical == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.in_add;
      Button inAdd = ViewBindings.findChildViewById(rootView, id);
      if (inAdd == null) {
        break missingId;
      }

      id = R.id.in_reduce;
      Button inReduce = ViewBindings.findChildViewById(rootView, id);
      if (inReduce == null) {
        break missingId;
      }

      id = R.id.ll_fade_view;
      View llFadeView = ViewBindings.findChildViewById(rootView, id);
      if (llFadeView == null) {
        break missingId;
      }

      id = R.id.on_add;
      Button onAdd = ViewBindings.findChildViewById(rootView, id);
      if (onAdd == null) {
        break missingId;
      }

      id = R.id.on_reduce;
      Button onReduce = ViewBindings.findChildViewById(rootView, id);
      if (onReduce == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.timeName;
      TextView timeName = ViewBindings.findChildViewById(rootView, id);
      if (timeName == null) {
        break missingId;
      }

      id = R.id.v_fade_title;
      View vFadeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vFadeTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Last lookup; passing it means all seventeen lookups succeeded.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several share the type Button
      // or TextView, so a swap would compile but bind the wrong view.
      return new ActivityFadeNewBinding((ConstraintLayout) rootView, BeginChange, audioName,
          btnAboutBack, fadeIn, fadeOn, guideCenterVertical, imageView, inAdd, inReduce,
          llFadeView, onAdd, onReduce, textView, textView2, timeName, vFadeTitle, view);
    }
    // Example: if fade_in resolves but fade_on does not, id is R.id.fade_on and the message names
    // fade_on. Later ids such as in_add are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
