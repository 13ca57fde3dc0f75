/*
 * Binds the activity_main layout to fourteen typed fields plus its RelativeLayout root. inflate
 * builds the tree from that layout and passes the root to bind. bind looks up each required child
 * by ID and, only when all are found, calls the private constructor. Callers then show getRoot and
 * use the public final fields to reach the banner, the function entries and the labels, without
 * repeated findViewById calls.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;
import com.youth.banner.Banner;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adMainBannerContainer;

  @NonNull
  public final LinearLayout audioFade;

  @NonNull
  public final LinearLayout audioFormatChange;

  /**
   * Typed as the Banner class from com.youth.banner; the view under this ID must be that class or
   * a subclass, or bind throws on assignment.
   */
  @NonNull
  public final Banner banner;

  /**
   * A ConstraintLayout Guideline; bind still requires it present under the root even though it is
   * only a positioning helper.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final LinearLayout llAudioCut;

  @NonNull
  public final LinearLayout llAudioMerge;

  @NonNull
  public final LinearLayout llAudioMix;

  @NonNull
  public final LinearLayout llAudioRecord;

  @NonNull
  public final LinearLayout llGetAudio;

  /**
   * Held as plain View, not a layout subtype.
   */
  @NonNull
  public final View llMainView;

  @NonNull
  public final TextView tvHotFunction;

  @NonNull
  public final TextView tvSpecialFunction;

  @NonNull
  public final LinearLayout unvisi;

  /**
   * Private, reached only from bind once every lookup is non-null. Nine parameters are
   * LinearLayouts, so argument order must match parameter order exactly; a swap compiles but binds
   * the wrong views.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adMainBannerContainer, @NonNull LinearLayout audioFade,
      @NonNull LinearLayout audioFormatChange, @NonNull Banner banner,
      @NonNull Guideline centerGuideline, @NonNull LinearLayout llAudioCut,
      @NonNull LinearLayout llAudioMerge, @NonNull LinearLayout llAudioMix,
      @NonNull LinearLayout llAudioRecord, @NonNull LinearLayout llGetAudio,
      @NonNull View llMainView, @NonNull TextView tvHotFunction, @NonNull TextView tvSpecialFunction,
      @NonNull LinearLayout unvisi) {
    this.rootView = rootView;
    this.adMainBannerContainer = adMainBannerContainer;
    this.audioFade = audioFade;
    this.audioFormatChange = audioFormatChange;
    this.banner = banner;
    this.centerGuideline = centerGuideline;
    this.llAudioCut = llAudioCut;
    this.llAudioMerge = llAudioMerge;
    this.llAudioMix = llAudioMix;
    this.llAudioRecord = llAudioRecord;
    this.llGetAudio = llGetAudio;
    this.llMainView = llMainView;
    this.tvHotFunction = tvHotFunction;
    this.tvSpecialFunction = tvSpecialFunction;
    this.unvisi = unvisi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout root; parent only lends layout params.
    // The manual addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this block, skipping the return; falling through means id
    // names the first missing view.
    missingId: {
      id = R.id.ad_main_banner_container;
      // The search covers rootView's descendants only, and the generic result is cast on
      // assignment, so a wrong view class here is a ClassCastException, not a null.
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

      id = R.id.ll_audio_cut;
      LinearLayout llAudioCut = ViewBindings.findChildViewById(rootView, id);
      if (llAudioCut == null) {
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

      id = R.id.unvisi;
      LinearLayout unvisi = ViewBindings.findChildViewById(rootView, id);
      if (unvisi == null) {
        break missingId;
      }

      // Casting rootView happens after every lookup; a root of another class fails here with
      // ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, adMainBannerContainer, audioFade,
          audioFormatChange, banner, centerGuideline, llAudioCut, llAudioMerge, llAudioMix,
          llAudioRecord, llGetAudio, llMainView, tvHotFunction, tvSpecialFunction, unvisi);
    }
    // getResourceName turns the numeric ID into its resource name for the message. Since checks
    // run top to bottom, if both banner and unvisi are missing, banner is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
