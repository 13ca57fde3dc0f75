/*
 * Binds the activity_list_new layout, whose ConstraintLayout root holds fourteen plain views plus
 * two nested layouts. inflate builds the tree and delegates to bind. bind looks up each id in
 * field order. The two nested containers are wrapped by passing the found view to
 * OutputSettingViewBinding.bind and CompressSettingViewBinding.bind, so those fields hold bindings
 * rather than raw views. A null lookup breaks out and throws with the missing id's name, and any
 * exception from a nested bind passes straight through.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jx.jzaudioeditor.R;

public final class ActivityListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the view found under audio_output_setting_view. Callers use getRoot
   * on it to reach the container view itself.
   */
  @NonNull
  public final OutputSettingViewBinding audioOutputSettingView;

  @NonNull
  public final TextView audioSelectTitle;

  @NonNull
  public final ImageView btnAboutBack;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references at once.
   */
  @NonNull
  public final Group btnGroup;

  /**
   * Like audioOutputSettingView, this holds the result of a nested bind call rather than the view
   * found by id.
   */
  @NonNull
  public final CompressSettingViewBinding compressSettingView;

  @NonNull
  public final Group hintFloatGroup;

  @NonNull
  public final ViewPager listContent;

  @NonNull
  public final View llListView;

  @NonNull
  public final Button next;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final Button selectAudio;

  @NonNull
  public final TabLayout titleText;

  @NonNull
  public final TextView tvHintFloat;

  @NonNull
  public final TextView tvHintFloatGo;

  /**
   * A ConstraintLayout Guideline is a layout anchor that other views are constrained to; it draws
   * nothing itself.
   */
  @NonNull
  public final Guideline vGuideline;

  @NonNull
  public final View viewHintFloatClose;

  /**
   * Receives the nested bindings, not the raw container views. Only bind calls it, after every
   * lookup and nested bind has succeeded.
   */
  private ActivityListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutputSettingViewBinding audioOutputSettingView,
      @NonNull TextView audioSelectTitle, @NonNull ImageView btnAboutBack,
      @NonNull Group btnGroup, @NonNull CompressSettingViewBinding compressSettingView,
      @NonNull Group hintFloatGroup, @NonNull ViewPager listContent, @NonNull View llListView,
      @NonNull Button next, @NonNull ImageView searchBtn, @NonNull Button selectAudio,
      @NonNull TabLayout titleText, @NonNull TextView tvHintFloat, @NonNull TextView tvHintFloatGo,
      @NonNull Guideline vGuideline, @NonNull View viewHintFloatClose) {
    this.rootView = rootView;
    this.audioOutputSettingView = audioOutputSettingView;
    this.audioSelectTitle = audioSelectTitle;
    this.btnAboutBack = btnAboutBack;
    this.btnGroup = btnGroup;
    this.compressSettingView = compressSettingView;
    this.hintFloatGroup = hintFloatGroup;
    this.listContent = listContent;
    this.llListView = llListView;
    this.next = next;
    this.searchBtn = searchBtn;
    this.selectAudio = selectAudio;
    this.titleText = titleText;
    this.tvHintFloat = tvHintFloat;
    this.tvHintFloatGo = tvHintFloatGo;
    this.vGuideline = vGuideline;
    this.viewHintFloatClose = viewHintFloatClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated layout itself; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_list_new, parent, false);
    // Explicit attaching requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListNewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id.
    int id;
    // id is updated before each lookup, so a break reports the view that was absent. When both
    // next and search_btn are missing, only next is named, because it is checked first.
    missingId: {
      id = R.id.audio_output_setting_view;
      // Found as a plain View because only its presence is checked here; its typed content is
      // resolved by the nested bind below.
      View audioOutputSettingView = ViewBindings.findChildViewById(rootView, id);
      if (audioOutputSettingView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown inside the nested bind stops the
      // whole bind. That exception is not turned into this method's missing-view message.
      OutputSettingViewBinding binding_audioOutputSettingView = OutputSettingViewBinding.bind(audioOutputSettingView);

      id = R.id.audio_select_title;
      TextView audioSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioSelectTitle == null) {
        break missingId;
      }

      id = R.id.btn_about_back;
      ImageView btnAboutBack = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutBack == null) {
        break missingId;
      }

      id = R.id.btn_group;
      Group btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.compress_setting_view;
      View compressSettingView = ViewBindings.findChildViewById(rootView, id);
      if (compressSettingView == null) {
        break missingId;
      }
      // Same pattern as the output settings: the container must exist under compress_setting_view,
      // and its own children are resolved by CompressSettingViewBinding.bind.
      CompressSettingViewBinding binding_compressSettingView = CompressSettingViewBinding.bind(compressSettingView);

      id = R.id.hint_float_group;
      Group hintFloatGroup = ViewBindings.findChildViewById(rootView, id);
      if (hintFloatGroup == null) {
        break missingId;
      }

      id = R.id.list_content;
      ViewPager listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.ll_list_view;
      View llListView = ViewBindings.findChildViewById(rootView, id);
      if (llListView == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.select_audio;
      Button selectAudio = ViewBindings.findChildViewById(rootView, id);
      if (selectAudio == null) {
        break missingId;
      }

      id = R.id.title_text;
      TabLayout titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_hint_float;
      TextView tvHintFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvHintFloat == null) {
        break missingId;
      }

      id = R.id.tv_hint_float_go;
      TextView tvHintFloatGo = ViewBindings.findChildViewById(rootView, id);
      if (tvHintFloatGo == null) {
        break missingId;
      }

      id = R.id.v_guideline;
      // The found view is assigned to a Guideline variable; a different view type under
      // v_guideline throws ClassCastException here instead of breaking out.
      Guideline vGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline == null) {
        break missingId;
      }

      id = R.id.view_hint_float_close;
      View viewHintFloatClose = ViewBindings.findChildViewById(rootView, id);
      if (viewHintFloatClose == null) {
        break missingId;
      }

      // The two binding_ variables take the places of the raw container views. The root must be a
      // ConstraintLayout or the cast throws.
      return new ActivityListNewBinding((ConstraintLayout) rootView, binding_audioOutputSettingView,
          audioSelectTitle, btnAboutBack, btnGroup, binding_compressSettingView, hintFloatGroup,
          listContent, llListView, next, searchBtn, selectAudio, titleText, tvHintFloat, tvHintFloatGo,
          vGuideline, viewHintFloatClose);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
