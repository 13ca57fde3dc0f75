/*
 * Gives typed access to the views of the activity_record layout so callers read fields instead of
 * looking up ids repeatedly. An instance comes from either inflate overload, which inflates the
 * layout and passes its root to bind, or from calling bind directly on a root that is already
 * inflated. bind resolves each required id under the root in a fixed order and calls the private
 * constructor only after all of them are found, so a returned instance has every field set. The
 * first id that cannot be found ends the call with a NullPointerException naming that id. The
 * nested loading view is stored as a LoadingViewCommonBinding built from its root, not as a raw
 * view.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class ActivityRecordBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the given root to
   * ConstraintLayout, so a root of any other class fails there with ClassCastException before an
   * instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView RecodeImg;

  @NonNull
  public final Group groupBeforeRecord;

  @NonNull
  public final Group groupRecordStop;

  @NonNull
  public final ImageView ivRecordListenType;

  @NonNull
  public final ImageView ivRecordTypeSelect;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final Guideline lineVerticalThree;

  @NonNull
  public final LinearLayout llListenAudio;

  @NonNull
  public final LinearLayout llRecordDelete;

  @NonNull
  public final ImageView recordIvBack;

  /**
   * Holds a nested binding, not a view: bind finds the record_saving_loading view and passes it to
   * LoadingViewCommonBinding.bind, so that layout's children are reached through this object.
   */
  @NonNull
  public final LoadingViewCommonBinding recordSavingLoading;

  @NonNull
  public final TextView recordTitleText;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final Switch switchDenoise;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final View topRecordHead;

  @NonNull
  public final TextView tvAudioListen;

  @NonNull
  public final TextView tvDenoiseHint;

  @NonNull
  public final TextView tvRecordHint;

  @NonNull
  public final TextView tvRecordStateContent;

  @NonNull
  public final TextView tvRecordTypeName1;

  @NonNull
  public final View vDenoise;

  @NonNull
  public final View vRecordType;

  /**
   * Private so instances come only from bind, which passes an argument here only after its lookup
   * returned non-null; the constructor itself only stores references and checks nothing.
   */
  private ActivityRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView RecodeImg,
      @NonNull Group groupBeforeRecord, @NonNull Group groupRecordStop,
      @NonNull ImageView ivRecordListenType, @NonNull ImageView ivRecordTypeSelect,
      @NonNull ImageView ivVipIcon, @NonNull Guideline lineVerticalThree,
      @NonNull LinearLayout llListenAudio, @NonNull LinearLayout llRecordDelete,
      @NonNull ImageView recordIvBack, @NonNull LoadingViewCommonBinding recordSavingLoading,
      @NonNull TextView recordTitleText, @NonNull LinearLayout save,
      @NonNull Switch switchDenoise, @NonNull Chronometer timer, @NonNull View topRecordHead,
      @NonNull TextView tvAudioListen, @NonNull TextView tvDenoiseHint,
      @NonNull TextView tvRecordHint, @NonNull TextView tvRecordStateContent,
      @NonNull TextView tvRecordTypeName1, @NonNull View vDenoise, @NonNull View vRecordType) {
    this.rootView = rootView;
    this.RecodeImg = RecodeImg;
    this.groupBeforeRecord = groupBeforeRecord;
    this.groupRecordStop = groupRecordStop;
    this.ivRecordListenType = ivRecordListenType;
    this.ivRecordTypeSelect = ivRecordTypeSelect;
    this.ivVipIcon = ivVipIcon;
    this.lineVerticalThree = lineVerticalThree;
    this.llListenAudio = llListenAudio;
    this.llRecordDelete = llRecordDelete;
    this.recordIvBack = recordIvBack;
    this.recordSavingLoading = recordSavingLoading;
    this.recordTitleText = recordTitleText;
    this.save = save;
    this.switchDenoise = switchDenoise;
    this.timer = timer;
    this.topRecordHead = topRecordHead;
    this.tvAudioListen = tvAudioListen;
    this.tvDenoiseHint = tvDenoiseHint;
    this.tvRecordHint = tvRecordHint;
    this.tvRecordStateContent = tvRecordStateContent;
    this.tvRecordTypeName1 = tvRecordTypeName1;
    this.vDenoise = vDenoise;
    this.vRecordType = vRecordType;
  }

  /**
   * Returns the same root object that bind received, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because inflating with attach set returns the
    // parent instead of the inflated root, and bind needs the layout's own root; the parent still
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, the addView
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below with the
    // failing id still in id; reaching the return means every lookup succeeded. For example, if
    // switch_denoise is absent, the break at its check leaves id equal to R.id.switch_denoise, and
    // later lookups such as timer never run.
    missingId: {
      id = R.id.RecodeImg;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id; the result is cast to the variable's type, so a view of another class with this id
      // fails with ClassCastException instead of taking the null path.
      ImageView RecodeImg = ViewBindings.findChildViewById(rootView, id);
      if (RecodeImg == null) {
        break missingId;
      }

      id = R.id.group_before_record;
      Group groupBeforeRecord = ViewBindings.findChildViewById(rootView, id);
      if (groupBeforeRecord == null) {
        break missingId;
      }

      id = R.id.group_record_stop;
      Group groupRecordStop = ViewBindings.findChildViewById(rootView, id);
      if (groupRecordStop == null) {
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

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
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

      id = R.id.record_iv_back;
      ImageView recordIvBack = ViewBindings.findChildViewById(rootView, id);
      if (recordIvBack == null) {
        break missingId;
      }

      id = R.id.record_saving_loading;
      // Looked up as a plain View and checked for null before wrapping, so a missing loading view
      // is reported by its own id in the message below.
      View recordSavingLoading = ViewBindings.findChildViewById(rootView, id);
      if (recordSavingLoading == null) {
        break missingId;
      }
      // Any exception from the nested bind passes out of this method unchanged; it does not go
      // through the missing-id path below.
      LoadingViewCommonBinding binding_recordSavingLoading = LoadingViewCommonBinding.bind(recordSavingLoading);

      id = R.id.record_title_text;
      TextView recordTitleText = ViewBindings.findChildViewById(rootView, id);
      if (recordTitleText == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.switch_denoise;
      Switch switchDenoise = ViewBindings.findChildViewById(rootView, id);
      if (switchDenoise == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.top_record_head;
      View topRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (topRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_audio_listen;
      TextView tvAudioListen = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioListen == null) {
        break missingId;
      }

      id = R.id.tv_denoise_hint;
      TextView tvDenoiseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDenoiseHint == null) {
        break missingId;
      }

      id = R.id.tv_record_hint;
      TextView tvRecordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordHint == null) {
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

      id = R.id.v_denoise;
      View vDenoise = ViewBindings.findChildViewById(rootView, id);
      if (vDenoise == null) {
        break missingId;
      }

      id = R.id.v_record_type;
      View vRecordType = ViewBindings.findChildViewById(rootView, id);
      if (vRecordType == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, since many parameters
      // share a type and a swapped pair would still compile.
      return new ActivityRecordBinding((ConstraintLayout) rootView, RecodeImg, groupBeforeRecord,
          groupRecordStop, ivRecordListenType, ivRecordTypeSelect, ivVipIcon, lineVerticalThree,
          llListenAudio, llRecordDelete, recordIvBack, binding_recordSavingLoading, recordTitleText,
          save, switchDenoise, timer, topRecordHead, tvAudioListen, tvDenoiseHint, tvRecordHint,
          tvRecordStateContent, tvRecordTypeName1, vDenoise, vRecordType);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if several are absent, and no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
