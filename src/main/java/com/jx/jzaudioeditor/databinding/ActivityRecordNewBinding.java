/*
 * Gives typed access to the views of the activity_record_new layout through final public fields.
 * The inflate overloads inflate that layout and pass its root to bind. bind looks up each required
 * id beneath the root, one after another, and builds the instance only when all of them are
 * present. If any is absent, it throws NullPointerException naming the first id not found, in the
 * same order the lookups run.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ActivityRecordNewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; set from the root passed to bind after a cast to
   * ConstraintLayout, which throws ClassCastException for any other root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView RecodeImg;

  @NonNull
  public final RelativeLayout adRecordBannerContainer;

  @NonNull
  public final LinearLayout btnAboutBack;

  @NonNull
  public final Group groupRecordRun;

  @NonNull
  public final ImageView ivRecordListenType;

  @NonNull
  public final ImageView ivRecordTypeSelect;

  @NonNull
  public final Guideline lineVerticalSix;

  @NonNull
  public final Guideline lineVerticalThree;

  @NonNull
  public final LinearLayout llListenAudio;

  @NonNull
  public final LinearLayout llRecordDelete;

  /**
   * Typed as a plain View, so bind applies no narrower cast, and callers get only View methods
   * unless they cast it.
   */
  @NonNull
  public final View llRecordView;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView tvAudioListen;

  @NonNull
  public final View tvPathname;

  @NonNull
  public final TextView tvRecordStateContent;

  @NonNull
  public final TextView tvRecordTypeName1;

  @NonNull
  public final View vRecordType;

  /**
   * Reachable only from bind, which supplies each argument only after a successful lookup; the
   * body just stores them.
   */
  private ActivityRecordNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView RecodeImg,
      @NonNull RelativeLayout adRecordBannerContainer, @NonNull LinearLayout btnAboutBack,
      @NonNull Group groupRecordRun, @NonNull ImageView ivRecordListenType,
      @NonNull ImageView ivRecordTypeSelect, @NonNull Guideline lineVerticalSix,
      @NonNull Guideline lineVerticalThree, @NonNull LinearLayout llListenAudio,
      @NonNull LinearLayout llRecordDelete, @NonNull View llRecordView,
      @NonNull LinearLayout save, @NonNull Chronometer timer, @NonNull TextView tvAudioListen,
      @NonNull View tvPathname, @NonNull TextView tvRecordStateContent,
      @NonNull TextView tvRecordTypeName1, @NonNull View vRecordType) {
    this.rootView = rootView;
    this.RecodeImg = RecodeImg;
    this.adRecordBannerContainer = adRecordBannerContainer;
    this.btnAboutBack = btnAboutBack;
    this.groupRecordRun = groupRecordRun;
    this.ivRecordListenType = ivRecordListenType;
    this.ivRecordTypeSelect = ivRecordTypeSelect;
    this.lineVerticalSix = lineVerticalSix;
    this.lineVerticalThree = lineVerticalThree;
    this.llListenAudio = llListenAudio;
    this.llRecordDelete = llRecordDelete;
    this.llRecordView = llRecordView;
    this.save = save;
    this.timer = timer;
    this.tvAudioListen = tvAudioListen;
    this.tvPathname = tvPathname;
    this.tvRecordStateContent = tvRecordStateContent;
    this.tvRecordTypeName1 = tvRecordTypeName1;
    this.vRecordType = vRecordType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller is responsible for adding the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the inflater returns the layout's root rather than
    // parent; attaching, when requested, is done by the addView below.
    View root = inflater.inflate(R.layout.activity_record_new, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordNewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    // Every lookup writes its id into id before searching, so a break leaves the id of the view
    // that was not found; code after the block runs only on that path.
    missingId: {
      id = R.id.RecodeImg;
      // A null result means no view under rootView has this id; a view with this id but a
      // different class throws ClassCastException at this assignment.
      ImageView RecodeImg = ViewBindings.findChildViewById(rootView, id);
      if (RecodeImg == null) {
        break missingId;
      }

      id = R.id.ad_record_banner_container;
      RelativeLayout adRecordBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adRecordBannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_about_back;
      LinearLayout btnAboutBack = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutBack == null) {
        break missingId;
      }

      id = R.id.group_record_run;
      Group groupRecordRun = ViewBindings.findChildViewById(rootView, id);
      if (groupRecordRun == null) {
        break missingId;
      }

      id = R.id.iv_record_listen_type;
      ImageView ivRecordListenType = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordListenType == null) {
        break missingId;
      }

      id = R.id.iv_record_type_select;
      ImageView ivRecordTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordTypeSelect == null) {
        break missingId;
      }

      id = R.id.line_vertical_six;
      Guideline lineVerticalSix = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalSix == null) {
        break missingId;
      }

      id = R.id.line_vertical_three;
      Guideline lineVerticalThree = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalThree == null) {
        break missingId;
      }

      id = R.id.ll_listen_audio;
      LinearLayout llListenAudio = ViewBindings.findChildViewById(rootView, id);
      if (llListenAudio == null) {
        break missingId;
      }

      id = R.id.ll_record_delete;
      LinearLayout llRecordDelete = ViewBindings.findChildViewById(rootView, id);
      if (llRecordDelete == null) {
        break missingId;
      }

      id = R.id.ll_record_view;
      // Typed as View, so any view class with this id satisfies the lookup; only absence takes the
      // break.
      View llRecordView = ViewBindings.findChildViewById(rootView, id);
      if (llRecordView == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tv_audio_listen;
      TextView tvAudioListen = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioListen == null) {
        break missingId;
      }

      id = R.id.tv_pathname;
      View tvPathname = ViewBindings.findChildViewById(rootView, id);
      if (tvPathname == null) {
        break missingId;
      }

      id = R.id.tv_recordState_content;
      TextView tvRecordStateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStateContent == null) {
        break missingId;
      }

      id = R.id.tv_record_type_name1;
      TextView tvRecordTypeName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTypeName1 == null) {
        break missingId;
      }

      id = R.id.v_record_type;
      View vRecordType = ViewBindings.findChildViewById(rootView, id);
      if (vRecordType == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; arguments are positional and several share a
      // type, so their order must match the constructor.
      return new ActivityRecordNewBinding((ConstraintLayout) rootView, RecodeImg,
          adRecordBannerContainer, btnAboutBack, groupRecordRun, ivRecordListenType,
          ivRecordTypeSelect, lineVerticalSix, lineVerticalThree, llListenAudio, llRecordDelete,
          llRecordView, save, timer, tvAudioListen, tvPathname, tvRecordStateContent,
          tvRecordTypeName1, vRecordType);
    }
    // getResourceName renders the failing id as its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with NullPointerException; lookups after the first missing id are
    // never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
