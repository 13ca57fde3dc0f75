/*
 * Builds typed references to the views of the activity_cut_new layout so callers never call
 * findViewById themselves. Both inflate overloads end in bind, which looks up every required child
 * by id in a fixed order and either hands them all to the private constructor or throws naming the
 * first id it could not find. The id with tag include is wrapped in its own
 * ActivityCommonTitleWithTopSelectorBinding, so that section's views are reached through the
 * include field. Instances hold final references and never re-query the tree, so a binding stays
 * tied to the root it was built from.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.view.AddTimeView;
import com.jx.jzaudioeditor.view.AudioEditView;
import com.jx.jzaudioeditor.view.GoodsViewGroup;

public final class ActivityCutNewBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot; every public field
   * below is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioEditView audioEditView;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final SeekBar audioProcess;

  @NonNull
  public final TextView audioTimeEnd;

  @NonNull
  public final TextView audioTimeStart;

  @NonNull
  public final Button beginTime;

  @NonNull
  public final Button btnCreateCutFile;

  @NonNull
  public final LinearLayout deleteSelect;

  @NonNull
  public final Button endTime;

  @NonNull
  public final AddTimeView endTimeDecrease;

  /**
   * Typed as GoodsViewGroup, so the view under R.id.group must be that class or the lookup in bind
   * fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final GoodsViewGroup group;

  @NonNull
  public final GoodsViewGroup group2;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imgPlayStatus;

  @NonNull
  public final ImageView imgPlayStop;

  /**
   * A nested binding rather than a raw View: bind wraps the view with id include, so its inner
   * views are reached through this object's own fields.
   */
  @NonNull
  public final ActivityCommonTitleWithTopSelectorBinding include;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView progressPlaySpeechText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout saveCutAudio;

  @NonNull
  public final SeekBar seekBarVoice;

  @NonNull
  public final SeekBar seekbarSpeech;

  /**
   * Bound from R.id.select_time, whereas selectTime1 is bound from the separate id
   * R.id.selectTime; the two fields point at different views.
   */
  @NonNull
  public final TextView selectTime;

  @NonNull
  public final TextView selectTime1;

  @NonNull
  public final TextView speechText;

  @NonNull
  public final AddTimeView startTimeAdd;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final View vDialogFakeBg;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field of a
   * constructed binding refers to a real view.
   */
  private ActivityCutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioEditView audioEditView, @NonNull TextView audioName,
      @NonNull SeekBar audioProcess, @NonNull TextView audioTimeEnd,
      @NonNull TextView audioTimeStart, @NonNull Button beginTime, @NonNull Button btnCreateCutFile,
      @NonNull LinearLayout deleteSelect, @NonNull Button endTime,
      @NonNull AddTimeView endTimeDecrease, @NonNull GoodsViewGroup group,
      @NonNull GoodsViewGroup group2, @NonNull Guideline guideline6,
      @NonNull ImageView imgPlayStatus, @NonNull ImageView imgPlayStop,
      @NonNull ActivityCommonTitleWithTopSelectorBinding include,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout16,
      @NonNull LinearLayout linearLayout9, @NonNull TextView progressPlaySpeechText,
      @NonNull TextView progressText, @NonNull LinearLayout saveCutAudio,
      @NonNull SeekBar seekBarVoice, @NonNull SeekBar seekbarSpeech, @NonNull TextView selectTime,
      @NonNull TextView selectTime1, @NonNull TextView speechText,
      @NonNull AddTimeView startTimeAdd, @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull TextView textView22, @NonNull View vDialogFakeBg, @NonNull View view7,
      @NonNull View view8, @NonNull View view9) {
    this.rootView = rootView;
    this.audioEditView = audioEditView;
    this.audioName = audioName;
    this.audioProcess = audioProcess;
    this.audioTimeEnd = audioTimeEnd;
    this.audioTimeStart = audioTimeStart;
    this.beginTime = beginTime;
    this.btnCreateCutFile = btnCreateCutFile;
    this.deleteSelect = deleteSelect;
    this.endTime = endTime;
    this.endTimeDecrease = endTimeDecrease;
    this.group = group;
    this.group2 = group2;
    this.guideline6 = guideline6;
    this.imgPlayStatus = imgPlayStatus;
    this.imgPlayStop = imgPlayStop;
    this.include = include;
    this.linearLayout10 = linearLayout10;
    this.linearLayout16 = linearLayout16;
    this.linearLayout9 = linearLayout9;
    this.progressPlaySpeechText = progressPlaySpeechText;
    this.progressText = progressText;
    this.saveCutAudio = saveCutAudio;
    this.seekBarVoice = seekBarVoice;
    this.seekbarSpeech = seekbarSpeech;
    this.selectTime = selectTime;
    this.selectTime1 = selectTime1;
    this.speechText = speechText;
    this.startTimeAdd = startTimeAdd;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView22 = textView22;
    this.vDialogFakeBg = vDialogFakeBg;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout every time; an activity passes this to setContentView to
    // show the layout these fields refer to.
    return rootView;
  }

  @NonNull
  public static ActivityCutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build layout params from, so the root's
    // layout_ attributes take effect only once something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params of the
    // parent's type yet still return the inflated root instead of parent; attaching is done on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_cut_new, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, and they search from root, so the result does not depend on
    // whether root was added to parent.
    return bind(root);
  }

  /**
   * Resolves each required id beneath rootView, where findChildViewById searches the children of
   * rootView rather than matching rootView itself. Any absent id aborts the whole bind, so a
   * partly filled binding can never be returned.
   */
  @NonNull
  public static ActivityCutNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for every failed lookup: each break jumps past the return
    // to the error code at the end, which reports whatever id was last assigned.
    missingId: {
      // id is set before each search so that after a break it still names the view that was not
      // found; the checks run in the order below, so only the first absent id is reported even if
      // several are.
      id = R.id.audio_edit_view;
      AudioEditView audioEditView = ViewBindings.findChildViewById(rootView, id);
      if (audioEditView == null) {
        break missingId;
      }

      id = R.id.audio_name;
      TextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.audio_process;
      SeekBar audioProcess = ViewBindings.findChildViewById(rootView, id);
      if (audioProcess == null) {
        break missingId;
      }

      id = R.id.audio_time_end;
      TextView audioTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeEnd == null) {
        break missingId;
      }

      id = R.id.audio_time_start;
      TextView audioTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeStart == null) {
        break missingId;
      }

      id = R.id.beginTime;
      Button beginTime = ViewBindings.findChildViewById(rootView, id);
      if (beginTime == null) {
        break missingId;
      }

      id = R.id.btn_create_cut_file;
      Button btnCreateCutFile = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCutFile == null) {
        break missingId;
      }

      id = R.id.delete_select;
      LinearLayout deleteSelect = ViewBindings.findChildViewById(rootView, id);
      if (deleteSelect == null) {
        break missingId;
      }

      id = R.id.endTime;
      Button endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_decrease;
      AddTimeView endTimeDecrease = ViewBindings.findChildViewById(rootView, id);
      if (endTimeDecrease == null) {
        break missingId;
      }

      id = R.id.group;
      GoodsViewGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group2;
      GoodsViewGroup group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.img_play_status;
      ImageView imgPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayStatus == null) {
        break missingId;
      }

      id = R.id.img_play_stop;
      ImageView imgPlayStop = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayStop == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View first, because the include tag's target is converted into its own
      // binding on the next lines rather than used directly.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the included layout and can itself throw for
      // an id absent there, after every check above has passed.
      ActivityCommonTitleWithTopSelectorBinding binding_include = ActivityCommonTitleWithTopSelectorBinding.bind(include);

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.progress_play_speech_text;
      TextView progressPlaySpeechText = ViewBindings.findChildViewById(rootView, id);
      if (progressPlaySpeechText == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.save_cut_audio;
      LinearLayout saveCutAudio = ViewBindings.findChildViewById(rootView, id);
      if (saveCutAudio == null) {
        break missingId;
      }

      id = R.id.seek_bar_voice;
      SeekBar seekBarVoice = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVoice == null) {
        break missingId;
      }

      id = R.id.seekbar_speech;
      SeekBar seekbarSpeech = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpeech == null) {
        break missingId;
      }

      id = R.id.select_time;
      TextView selectTime = ViewBindings.findChildViewById(rootView, id);
      if (selectTime == null) {
        break missingId;
      }

      // Same resource name in camel case as select_time in snake case; they are distinct ids,
      // hence the separate selectTime1 field.
      id = R.id.selectTime;
      TextView selectTime1 = ViewBindings.findChildViewById(rootView, id);
      if (selectTime1 == null) {
        break missingId;
      }

      id = R.id.speech_text;
      TextView speechText = ViewBindings.findChildViewById(rootView, id);
      if (speechText == null) {
        break missingId;
      }

      id = R.id.start_time_add;
      AddTimeView startTimeAdd = ViewBindings.findChildViewById(rootView, id);
      if (startTimeAdd == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.v_dialog_fake_bg;
      View vDialogFakeBg = ViewBindings.findChildViewById(rootView, id);
      if (vDialogFakeBg == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws a ClassCastException if rootView
      // is not a ConstraintLayout, e.g. when bind is handed a view from another layout.
      return new ActivityCutNewBinding((ConstraintLayout) rootView, audioEditView, audioName,
          audioProcess, audioTimeEnd, audioTimeStart, beginTime, btnCreateCutFile, deleteSelect,
          endTime, endTimeDecrease, group, group2, guideline6, imgPlayStatus, imgPlayStop,
          binding_include, linearLayout10, linearLayout16, linearLayout9, progressPlaySpeechText,
          progressText, saveCutAudio, seekBarVoice, seekbarSpeech, selectTime, selectTime1,
          speechText, startTimeAdd, textView19, textView20, textView22, vDialogFakeBg, view7, view8,
          view9);
    }
    // getResourceName turns the int id into the package:type/entry form, so a layout without
    // audio_name, after audio_edit_view was found, yields a message ending in id/audio_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never need to null-check a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
