/*
 * Binds the activity_main_new layout, a RelativeLayout root, to twenty-two typed child views.
 * inflate builds the tree from that layout and passes its root to bind. bind searches for each
 * child by ID in field order and stops at the first one absent, naming it in the exception. Only
 * when every lookup succeeds does bind call the private constructor, so a returned binding always
 * has every field set. Callers show getRoot and use the public final fields to reach the banner,
 * the containers and each function entry.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;
import com.youth.banner.Banner;

public final class ActivityMainNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adMainBannerContainer;

  @NonNull
  public final LinearLayout audioFade;

  @NonNull
  public final LinearLayout audioFormatChange;

  /**
   * Typed as com.youth.banner's Banner; a view of another class under this ID makes bind throw
   * ClassCastException on assignment.
   */
  @NonNull
  public final Banner banner;

  /**
   * A ConstraintLayout Guideline; it is looked up and required like any other child.
   */
  @NonNull
  public final Guideline centerGuideline;

  /**
   * The one ConstraintLayout field; its children are not bound here unless they appear among the
   * fields below by their own IDs.
   */
  @NonNull
  public final ConstraintLayout hotFunctions;

  @NonNull
  public final LinearLayout llAudioCompress;

  @NonNull
  public final LinearLayout llAudioCut;

  @NonNull
  public final LinearLayout llAudioGetAcc;

  @NonNull
  public final LinearLayout llAudioGetVoice;

  @NonNull
  public final LinearLayout llAudioMerge;

  @NonNull
  public final LinearLayout llAudioMix;

  @NonNull
  public final LinearLayout llAudioRecord;

  @NonNull
  public final LinearLayout llAudioReduction;

  @NonNull
  public final LinearLayout llAudioUprun;

  @NonNull
  public final LinearLayout llGetAudio;

  /**
   * Plain View type, so its layout-specific API needs a cast.
   */
  @NonNull
  public final View llMainView;

  @NonNull
  public final LinearLayout llTransposition;

  @NonNull
  public final LinearLayout llVideoGetAcc;

  @NonNull
  public final LinearLayout llVideoGetVoice;

  @NonNull
  public final TextView tvHotFunction;

  @NonNull
  public final TextView tvSpecialFunction;

  /**
   * Private; bind is the only caller and runs it only after all lookups pass, so no field is ever
   * null. Sixteen parameters are LinearLayouts, so a reordered argument compiles silently and
   * binds the wrong entry; keep argument order identical to parameter order.
   */
  private ActivityMainNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adMainBannerContainer, @NonNull LinearLayout audioFade,
      @NonNull LinearLayout audioFormatChange, @NonNull Banner banner,
      @NonNull Guideline centerGuideline, @NonNull ConstraintLayout hotFunctions,
      @NonNull LinearLayout llAudioCompress, @NonNull LinearLayout llAudioCut,
      @NonNull LinearLayout llAudioGetAcc, @NonNull LinearLayout llAudioGetVoice,
      @NonNull LinearLayout llAudioMerge, @NonNull LinearLayout llAudioMix,
      @NonNull LinearLayout llAudioRecord, @NonNull LinearLayout llAudioReduction,
      @NonNull LinearLayout llAudioUprun, @NonNull LinearLayout llGetAudio,
      @NonNull View llMainView, @NonNull LinearLayout llTransposition,
      @NonNull LinearLayout llVideoGetAcc, @NonNull LinearLayout llVideoGetVoice,
      @NonNull TextView tvHotFunction, @NonNull TextView tvSpecialFunction) {
    this.rootView = rootView;
    this.adMainBannerContainer = adMainBannerContainer;
    this.audioFade = audioFade;
    this.audioFormatChange = audioFormatChange;
    this.banner = banner;
    this.centerGuideline = centerGuideline;
    this.hotFunctions = hotFunctions;
    this.llAudioCompress = llAudioCompress;
    this.llAudioCut = llAudioCut;
    this.llAudioGetAcc = llAudioGetAcc;
    this.llAudioGetVoice = llAudioGetVoice;
    this.llAudioMerge = llAudioMerge;
    this.llAudioMix = llAudioMix;
    this.llAudioRecord = llAudioRecord;
    this.llAudioReduction = llAudioReduction;
    this.llAudioUprun = llAudioUprun;
    this.llGetAudio = llGetAudio;
    this.llMainView = llMainView;
    this.llTransposition = llTransposition;
    this.llVideoGetAcc = llVideoGetAcc;
    this.llVideoGetVoice = llVideoGetVoice;
    this.tvHotFunction = tvHotFunction;
    this.tvSpecialFunction = tvSpecialFunction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: no parent layout params are applied and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself; parent, if given,
    // supplies layout params only. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so a non-null parent is needed in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // Each null result breaks out of this block past the return; the code after it runs only then,
    // with id set to the first missing view's ID.
    missingId: {
      id = R.id.ad_main_banner_container;
      // findChildViewById looks among rootView's descendants, never rootView itself. The generic
      // return is cast on assignment, so a mismatched view class throws rather than yielding null.
      RelativeLayout adMainBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adMainBannerContainer == null) {
        break missingId;
      }

      id = R.id.audio_fade;
      LinearLayout audioFade = ViewBindings.findChildViewById(rootView, id);
      if (audioFade == null) {
        break missingId;
      }

      id = R.id.audio_formatChange;
      LinearLayout audioFormatChange = ViewBindings.findChildViewById(rootView, id);
      if (audioFormatChange == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.hot_functions;
      // Required even though its contents are looked up separately by their own IDs.
      ConstraintLayout hotFunctions = ViewBindings.findChildViewById(rootView, id);
      if (hotFunctions == null) {
        break missingId;
      }

      id = R.id.ll_audio_compress;
      LinearLayout llAudioCompress = ViewBindings.findChildViewById(rootView, id);
      if (llAudioCompress == null) {
        break missingId;
      }

      id = R.id.ll_audio_cut;
      LinearLayout llAudioCut = ViewBindings.findChildViewById(rootView, id);
      if (llAudioCut == null) {
        break missingId;
      }

      id = R.id.ll_audio_get_acc;
      LinearLayout llAudioGetAcc = ViewBindings.findChildViewById(rootView, id);
      if (llAudioGetAcc == null) {
        break missingId;
      }

      id = R.id.ll_audio_get_voice;
      LinearLayout llAudioGetVoice = ViewBindings.findChildViewById(rootView, id);
      if (llAudioGetVoice == null) {
        break missingId;
      }

      id = R.id.ll_audio_merge;
      LinearLayout llAudioMerge = ViewBindings.findChildViewById(rootView, id);
      if (llAudioMerge == null) {
        break missingId;
      }

      id = R.id.ll_audio_mix;
      LinearLayout llAudioMix = ViewBindings.findChildViewById(rootView, id);
      if (llAudioMix == null) {
        break missingId;
      }

      id = R.id.ll_audio_record;
      LinearLayout llAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (llAudioRecord == null) {
        break missingId;
      }

      id = R.id.ll_audio_reduction;
      LinearLayout llAudioReduction = ViewBindings.findChildViewById(rootView, id);
      if (llAudioReduction == null) {
        break missingId;
      }

      id = R.id.ll_audio_uprun;
      LinearLayout llAudioUprun = ViewBindings.findChildViewById(rootView, id);
      if (llAudioUprun == null) {
        break missingId;
      }

      id = R.id.ll_get_audio;
      LinearLayout llGetAudio = ViewBindings.findChildViewById(rootView, id);
      if (llGetAudio == null) {
        break missingId;
      }

      id = R.id.ll_main_view;
      View llMainView = ViewBindings.findChildViewById(rootView, id);
      if (llMainView == null) {
        break missingId;
      }

      id = R.id.ll_transposition;
      LinearLayout llTransposition = ViewBindings.findChildViewById(rootView, id);
      if (llTransposition == null) {
        break missingId;
      }

      id = R.id.ll_video_get_acc;
      LinearLayout llVideoGetAcc = ViewBindings.findChildViewById(rootView, id);
      if (llVideoGetAcc == null) {
        break missingId;
      }

      id = R.id.ll_video_get_voice;
      LinearLayout llVideoGetVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVideoGetVoice == null) {
        break missingId;
      }

      id = R.id.tv_hot_function;
      TextView tvHotFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvHotFunction == null) {
        break missingId;
      }

      id = R.id.tv_special_function;
      TextView tvSpecialFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialFunction == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all twenty-two lookups succeed; any other root
      // class throws ClassCastException here.
      return new ActivityMainNewBinding((RelativeLayout) rootView, adMainBannerContainer,
          audioFade, audioFormatChange, banner, centerGuideline, hotFunctions, llAudioCompress,
          llAudioCut, llAudioGetAcc, llAudioGetVoice, llAudioMerge, llAudioMix, llAudioRecord,
          llAudioReduction, llAudioUprun, llGetAudio, llMainView, llTransposition, llVideoGetAcc,
          llVideoGetVoice, tvHotFunction, tvSpecialFunction);
    }
    // getResourceName turns the numeric ID into its resource name for the message. Checks run in
    // field order, so with both hotFunctions and llTransposition missing, hotFunctions is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
