/*
 * Binds thirty-two child views of the activity_mix_new layout to final typed fields. These include
 * two project view classes, MyHorizontalScrollView and MixLayout, and several sets of views whose
 * ids end in 1, 2 and 3. Inflation through either inflate overload ends in bind. bind looks up
 * each id under the root in the order the fields are declared and builds the binding only after
 * all of them are found. The first absent id ends the walk and is reported by resource name in a
 * NullPointerException, so a layout that lacks any of these ids fails inside bind rather than
 * later at use.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.Function.MyHorizontalScrollView;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.view.MixLayout;

public final class ActivityMixNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnMixBack;

  /**
   * Only the third set has a Group bound here; toggling this Group's visibility changes every view
   * it references at once.
   */
  @NonNull
  public final Group groupMixAudio3;

  /**
   * Declared with the project's MyHorizontalScrollView type, so the view under
   * R.id.horizontalScrollView must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MyHorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivHandleCourse;

  /**
   * ivIconVolume1 to 3, like the other numbered fields, are separate lookups with no shared array
   * or list; code that treats them as a set has to pick each one by name.
   */
  @NonNull
  public final ImageView ivIconVolume1;

  @NonNull
  public final ImageView ivIconVolume2;

  @NonNull
  public final ImageView ivIconVolume3;

  @NonNull
  public final ImageView ivMixPlay;

  /**
   * Bound as plain View, so any widget under these ids satisfies bind, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View linearLayout12;

  @NonNull
  public final View linearLayout13;

  @NonNull
  public final View linearLayout14;

  @NonNull
  public final LinearLayout llMixAdd;

  @NonNull
  public final View llMixView;

  /**
   * MixLayout is a project view class; as with the scroll view, its type is checked by the cast at
   * the assignment in bind, not by findChildViewById.
   */
  @NonNull
  public final MixLayout mix;

  @NonNull
  public final LinearLayout mixAudio;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvMusicName1;

  @NonNull
  public final TextView tvMusicName2;

  @NonNull
  public final TextView tvMusicName3;

  /**
   * A plain View here, unlike the LinearLayout field with the same name in the merge binding; each
   * binding looks up R.id.tv_pathname under its own root, so the two never conflict.
   */
  @NonNull
  public final View tvPathname;

  @NonNull
  public final TextView tvVerticalSeekBar1Process;

  @NonNull
  public final TextView tvVerticalSeekBar2Process;

  @NonNull
  public final TextView tvVerticalSeekBar3Process;

  @NonNull
  public final View vBg1;

  @NonNull
  public final View vBg2;

  @NonNull
  public final View vBg3;

  @NonNull
  public final View vIndication1;

  @NonNull
  public final View vIndication2;

  @NonNull
  public final View vIndication3;

  /**
   * These are plain SeekBar fields; nothing here sets their progress, range or listeners, so they
   * keep their layout state until the caller configures them.
   */
  @NonNull
  public final SeekBar verticalSeekBar1;

  @NonNull
  public final SeekBar verticalSeekBar2;

  @NonNull
  public final SeekBar verticalSeekBar3;

  private ActivityMixNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnMixBack, @NonNull Group groupMixAudio3,
      @NonNull MyHorizontalScrollView horizontalScrollView, @NonNull ImageView ivHandleCourse,
      @NonNull ImageView ivIconVolume1, @NonNull ImageView ivIconVolume2,
      @NonNull ImageView ivIconVolume3, @NonNull ImageView ivMixPlay,
      @NonNull View linearLayout12, @NonNull View linearLayout13, @NonNull View linearLayout14,
      @NonNull LinearLayout llMixAdd, @NonNull View llMixView, @NonNull MixLayout mix,
      @NonNull LinearLayout mixAudio, @NonNull View titleLine, @NonNull TextView tvMusicName1,
      @NonNull TextView tvMusicName2, @NonNull TextView tvMusicName3, @NonNull View tvPathname,
      @NonNull TextView tvVerticalSeekBar1Process,
      @NonNull TextView tvVerticalSeekBar2Process, @NonNull TextView tvVerticalSeekBar3Process,
      @NonNull View vBg1, @NonNull View vBg2, @NonNull View vBg3, @NonNull View vIndication1,
      @NonNull View vIndication2, @NonNull View vIndication3, @NonNull SeekBar verticalSeekBar1,
      @NonNull SeekBar verticalSeekBar2, @NonNull SeekBar verticalSeekBar3) {
    // The constructor is private and called only from bind, so an instance exists only after all
    // thirty-two views were found.
    this.rootView = rootView;
    this.btnMixBack = btnMixBack;
    this.groupMixAudio3 = groupMixAudio3;
    this.horizontalScrollView = horizontalScrollView;
    this.ivHandleCourse = ivHandleCourse;
    this.ivIconVolume1 = ivIconVolume1;
    this.ivIconVolume2 = ivIconVolume2;
    this.ivIconVolume3 = ivIconVolume3;
    this.ivMixPlay = ivMixPlay;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.llMixAdd = llMixAdd;
    this.llMixView = llMixView;
    this.mix = mix;
    this.mixAudio = mixAudio;
    this.titleLine = titleLine;
    this.tvMusicName1 = tvMusicName1;
    this.tvMusicName2 = tvMusicName2;
    this.tvMusicName3 = tvMusicName3;
    this.tvPathname = tvPathname;
    this.tvVerticalSeekBar1Process = tvVerticalSeekBar1Process;
    this.tvVerticalSeekBar2Process = tvVerticalSeekBar2Process;
    this.tvVerticalSeekBar3Process = tvVerticalSeekBar3Process;
    this.vBg1 = vBg1;
    this.vBg2 = vBg2;
    this.vBg3 = vBg3;
    this.vIndication1 = vIndication1;
    this.vIndication2 = vIndication2;
    this.vIndication3 = vIndication3;
    this.verticalSeekBar1 = verticalSeekBar1;
    this.verticalSeekBar2 = verticalSeekBar2;
    this.verticalSeekBar3 = verticalSeekBar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast; every other field is a view found beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityMixNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMixNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root LayoutParams for that parent's type without
    // attaching it; addView below attaches only when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_mix_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMixNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // This is the first of thirty-two lookups; with the break chain below, a failure costs only
      // the lookups up to the missing id.
      id = R.id.btn_mix_back;
      LinearLayout btnMixBack = ViewBindings.findChildViewById(rootView, id);
      if (btnMixBack == null) {
        break missingId;
      }

      id = R.id.group_mix_audio3;
      Group groupMixAudio3 = ViewBindings.findChildViewById(rootView, id);
      if (groupMixAudio3 == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      // If this id resolves to a plain HorizontalScrollView rather than MyHorizontalScrollView,
      // the cast on this assignment throws ClassCastException and the break below is never
      // reached.
      MyHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iv_handle_course;
      ImageView ivHandleCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivHandleCourse == null) {
        break missingId;
      }

      id = R.id.iv_icon_volume_1;
      ImageView ivIconVolume1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVolume1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_volume_2;
      ImageView ivIconVolume2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVolume2 == null) {
        break missingId;
      }

      id = R.id.iv_icon_volume_3;
      ImageView ivIconVolume3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVolume3 == null) {
        break missingId;
      }

      id = R.id.iv_mix_play;
      ImageView ivMixPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMixPlay == null) {
        break missingId;
      }

      // These three ids are checked in numeric order, so if linearLayout13 and linearLayout14 are
      // both absent, the message ends in :id/linearLayout13.
      id = R.id.linearLayout12;
      View linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      View linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      View linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.ll_mix_add;
      LinearLayout llMixAdd = ViewBindings.findChildViewById(rootView, id);
      if (llMixAdd == null) {
        break missingId;
      }

      id = R.id.ll_mix_view;
      View llMixView = ViewBindings.findChildViewById(rootView, id);
      if (llMixView == null) {
        break missingId;
      }

      id = R.id.mix;
      MixLayout mix = ViewBindings.findChildViewById(rootView, id);
      if (mix == null) {
        break missingId;
      }

      id = R.id.mixAudio;
      LinearLayout mixAudio = ViewBindings.findChildViewById(rootView, id);
      if (mixAudio == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_music_name1;
      TextView tvMusicName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName1 == null) {
        break missingId;
      }

      id = R.id.tv_music_name2;
      TextView tvMusicName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName2 == null) {
        break missingId;
      }

      id = R.id.tv_music_name3;
      TextView tvMusicName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName3 == null) {
        break missingId;
      }

      id = R.id.tv_pathname;
      View tvPathname = ViewBindings.findChildViewById(rootView, id);
      if (tvPathname == null) {
        break missingId;
      }

      id = R.id.tv_verticalSeekBar1_process;
      TextView tvVerticalSeekBar1Process = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalSeekBar1Process == null) {
        break missingId;
      }

      id = R.id.tv_verticalSeekBar2_process;
      TextView tvVerticalSeekBar2Process = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalSeekBar2Process == null) {
        break missingId;
      }

      id = R.id.tv_verticalSeekBar3_process;
      TextView tvVerticalSeekBar3Process = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalSeekBar3Process == null) {
        break missingId;
      }

      id = R.id.v_bg_1;
      View vBg1 = ViewBindings.findChildViewById(rootView, id);
      if (vBg1 == null) {
        break missingId;
      }

      id = R.id.v_bg_2;
      View vBg2 = ViewBindings.findChildViewById(rootView, id);
      if (vBg2 == null) {
        break missingId;
      }

      id = R.id.v_bg_3;
      View vBg3 = ViewBindings.findChildViewById(rootView, id);
      if (vBg3 == null) {
        break missingId;
      }

      id = R.id.v_indication_1;
      View vIndication1 = ViewBindings.findChildViewById(rootView, id);
      if (vIndication1 == null) {
        break missingId;
      }

      id = R.id.v_indication_2;
      View vIndication2 = ViewBindings.findChildViewById(rootView, id);
      if (vIndication2 == null) {
        break missingId;
      }

      id = R.id.v_indication_3;
      View vIndication3 = ViewBindings.findChildViewById(rootView, id);
      if (vIndication3 == null) {
        break missingId;
      }

      // These are the last three lookups; reaching them means all twenty-nine earlier views were
      // found.
      id = R.id.verticalSeekBar1;
      SeekBar verticalSeekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBar1 == null) {
        break missingId;
      }

      id = R.id.verticalSeekBar2;
      SeekBar verticalSeekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBar2 == null) {
        break missingId;
      }

      id = R.id.verticalSeekBar3;
      SeekBar verticalSeekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBar3 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; the cast runs only after all children are
      // found, so a wrong root type surfaces as ClassCastException rather than the missing-view
      // message.
      return new ActivityMixNewBinding((ConstraintLayout) rootView, btnMixBack, groupMixAudio3,
          horizontalScrollView, ivHandleCourse, ivIconVolume1, ivIconVolume2, ivIconVolume3,
          ivMixPlay, linearLayout12, linearLayout13, linearLayout14, llMixAdd, llMixView, mix,
          mixAudio, titleLine, tvMusicName1, tvMusicName2, tvMusicName3, tvPathname,
          tvVerticalSeekBar1Process, tvVerticalSeekBar2Process, tvVerticalSeekBar3Process, vBg1,
          vBg2, vBg3, vIndication1, vIndication2, vIndication3, verticalSeekBar1, verticalSeekBar2,
          verticalSeekBar3);
    }
    // Reached only by a break, with id holding the first failed lookup; for example, a layout
    // without v_bg_2 yields a message ending in :id/v_bg_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
