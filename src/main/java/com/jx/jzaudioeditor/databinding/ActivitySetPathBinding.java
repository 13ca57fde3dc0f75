/*
 * Finds each view of the layout by id once, in bind, and keeps it in a final field so callers
 * reach it without further lookups. inflate builds the layout without a parent and passes it to
 * bind; bind looks the ids up in a fixed order and throws on the first one absent, naming it.
 * Since the only constructor is private and called only from bind after every lookup succeeded, no
 * field of an instance is ever null.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

/**
 * Binding for R.layout.activity_set_path (the old SetPathActivity): a status-bar spacer, back and
 * reset buttons, and one button and path text per music source.
 */
public final class ActivitySetPathBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it, so the layout's root element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The back control is an ImageView, unlike the text controls below.
   */
  @NonNull
  public final ImageView btnSetPathBack;

  /**
   * Held as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View llSetPathView;

  /**
   * Twelve path texts follow, each with a tvSet...Music field of the same source name.
   */
  @NonNull
  public final TextView tvBodianMusicPath;

  @NonNull
  public final TextView tvGainianMusicPath;

  @NonNull
  public final TextView tvIMusicPath;

  @NonNull
  public final TextView tvKgMusicPath;

  @NonNull
  public final TextView tvKuaiMusicPath;

  @NonNull
  public final TextView tvKwMusicPath;

  @NonNull
  public final TextView tvQMusicPath;

  @NonNull
  public final TextView tvQqMusicPath;

  /**
   * The one control that belongs to no source pair.
   */
  @NonNull
  public final TextView tvReset;

  /**
   * Twelve set controls follow, one per path text, in the same source order.
   */
  @NonNull
  public final TextView tvSetBodianMusic;

  @NonNull
  public final TextView tvSetGainianMusic;

  @NonNull
  public final TextView tvSetIMusic;

  @NonNull
  public final TextView tvSetKgMusic;

  @NonNull
  public final TextView tvSetKuaiMusic;

  @NonNull
  public final TextView tvSetKwMusic;

  @NonNull
  public final TextView tvSetQMusic;

  @NonNull
  public final TextView tvSetQqMusic;

  @NonNull
  public final TextView tvSetViperMusic;

  @NonNull
  public final TextView tvSetWxMusic;

  @NonNull
  public final TextView tvSetWyMusic;

  @NonNull
  public final TextView tvSetXimaMusic;

  @NonNull
  public final TextView tvViperMusicPath;

  @NonNull
  public final TextView tvWxMusicPath;

  @NonNull
  public final TextView tvWyMusicPath;

  @NonNull
  public final TextView tvXimaMusicPath;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivitySetPathBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSetPathBack,
      @NonNull View llSetPathView,
      @NonNull TextView tvBodianMusicPath,
      @NonNull TextView tvGainianMusicPath,
      @NonNull TextView tvIMusicPath,
      @NonNull TextView tvKgMusicPath,
      @NonNull TextView tvKuaiMusicPath,
      @NonNull TextView tvKwMusicPath,
      @NonNull TextView tvQMusicPath,
      @NonNull TextView tvQqMusicPath,
      @NonNull TextView tvReset,
      @NonNull TextView tvSetBodianMusic,
      @NonNull TextView tvSetGainianMusic,
      @NonNull TextView tvSetIMusic,
      @NonNull TextView tvSetKgMusic,
      @NonNull TextView tvSetKuaiMusic,
      @NonNull TextView tvSetKwMusic,
      @NonNull TextView tvSetQMusic,
      @NonNull TextView tvSetQqMusic,
      @NonNull TextView tvSetViperMusic,
      @NonNull TextView tvSetWxMusic,
      @NonNull TextView tvSetWyMusic,
      @NonNull TextView tvSetXimaMusic,
      @NonNull TextView tvViperMusicPath,
      @NonNull TextView tvWxMusicPath,
      @NonNull TextView tvWyMusicPath,
      @NonNull TextView tvXimaMusicPath) {
    this.rootView = rootView;
    this.btnSetPathBack = btnSetPathBack;
    this.llSetPathView = llSetPathView;
    this.tvBodianMusicPath = tvBodianMusicPath;
    this.tvGainianMusicPath = tvGainianMusicPath;
    this.tvIMusicPath = tvIMusicPath;
    this.tvKgMusicPath = tvKgMusicPath;
    this.tvKuaiMusicPath = tvKuaiMusicPath;
    this.tvKwMusicPath = tvKwMusicPath;
    this.tvQMusicPath = tvQMusicPath;
    this.tvQqMusicPath = tvQqMusicPath;
    this.tvReset = tvReset;
    this.tvSetBodianMusic = tvSetBodianMusic;
    this.tvSetGainianMusic = tvSetGainianMusic;
    this.tvSetIMusic = tvSetIMusic;
    this.tvSetKgMusic = tvSetKgMusic;
    this.tvSetKuaiMusic = tvSetKuaiMusic;
    this.tvSetKwMusic = tvSetKwMusic;
    this.tvSetQMusic = tvSetQMusic;
    this.tvSetQqMusic = tvSetQqMusic;
    this.tvSetViperMusic = tvSetViperMusic;
    this.tvSetWxMusic = tvSetWxMusic;
    this.tvSetWyMusic = tvSetWyMusic;
    this.tvSetXimaMusic = tvSetXimaMusic;
    this.tvViperMusicPath = tvViperMusicPath;
    this.tvWxMusicPath = tvWxMusicPath;
    this.tvWyMusicPath = tvWyMusicPath;
    this.tvXimaMusicPath = tvXimaMusicPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received; this is the view to attach to a window.
    return rootView;
  }

  @NonNull
  public static ActivitySetPathBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, layout parameters that need a parent are not
    // applied, and the caller attaches the view itself.
    return bind(inflater.inflate(R.layout.activity_set_path, null, false));
  }

  @NonNull
  public static ActivitySetPathBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that was missing.
    int id;
    // Labelled block: each failed lookup breaks out to the error path below; reaching the return
    // means all 27 views were found.
    missingId: {
      id = R.id.btn_set_path_back;
      // findChildViewById looks below rootView and gives null, rather than throwing, when no view
      // has the id.
      ImageView btnSetPathBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPathBack == null) {
        break missingId;
      }

      // Lookups go in the order of the id names, which decides which id is reported when several
      // are missing.
      id = R.id.ll_set_path_view;
      View llSetPathView = ViewBindings.findChildViewById(rootView, id);
      if (llSetPathView == null) {
        break missingId;
      }

      id = R.id.tv_bodian_music_path;
      TextView tvBodianMusicPath = ViewBindings.findChildViewById(rootView, id);
      if (tvBodianMusicPath == null) {
        break missingId;
      }

      id = R.id.tv_gainian_music_path;
      TextView tvGainianMusicPath = ViewBindings.findChildViewById(rootView, id);
      if (tvGainianMusicPath == null) {
        break missingId;
      }

      id = R.id.tv_i_music_path;
      TextView tvIMusicPath = ViewBindings.findChildViewById(rootView, id);
      if (tvIMusicPath == null) {
        break missingId;
      }

      id = R.id.tv_kg_music_path;
      TextView tvKgMusicPath = ViewBindings.findChildViewById(rootView, id);
      if (tvKgMusicPath == null) {
        break missingId;
      }

      id = R.id.tv_kuai_music_path;
      TextView tvKuaiMusicPath = ViewBindings.findChildViewById(rootView, id);
      if (tvKuaiMusicPath == null) {
        break missingId;
      }

      id = R.id.tv_kw_music_path;
      TextView tvKwMusicPath = ViewBindings.findChildViewById(rootView, id);
      if (tvKwMusicPath == null) {
        break missingId;
      }

      id = R.id.tv_q_music_path;
      TextView tvQMusicPath = ViewBindings.findChildViewById(rootView, id);
      if (tvQMusicPath == null) {
        break missingId;
      }

      id = R.id.tv_qq_music_path;
      TextView tvQqMusicPath = ViewBindings.findChildViewById(rootView, id);
      if (tvQqMusicPath == null) {
        break missingId;
      }

      // The reset control falls between the path ids and the set ids only because of that order.
      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Start of the twelve set controls.
      id = R.id.tv_set_bodian_music;
      TextView tvSetBodianMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvSetBodianMusic == null) {
        break missingId;
      }

      id = R.id.tv_set_gainian_music;
      TextView tvSetGainianMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvSetGainianMusic == null) {
        break missingId;
      }

      id = R.id.tv_set_i_music;
      TextView tvSetIMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvSetIMusic == null) {
        break missingId;
      }

      id = R.id.tv_set_kg_music;
      TextView tvSetKgMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvSetKgMusic == null) {
        break missingId;
      }

      id = R.id.tv_set_kuai_music;
      TextView tvSetKuaiMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvSetKuaiMusic == null) {
        break missingId;
      }

      id = R.id.tv_set_kw_music;
      TextView tvSetKwMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvSetKwMusic == null) {
        break missingId;
      }

      id = R.id.tv_set_q_music;
      TextView tvSetQMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvSetQMusic == null) {
        break missingId;
      }

      id = R.id.tv_set_qq_music;
      TextView tvSetQqMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvSetQqMusic == null) {
        break missingId;
      }

      id = R.id.tv_set_viper_music;
      TextView tvSetViperMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvSetViperMusic == null) {
        break missingId;
      }

      id = R.id.tv_set_wx_music;
      TextView tvSetWxMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWxMusic == null) {
        break missingId;
      }

      id = R.id.tv_set_wy_music;
      TextView tvSetWyMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWyMusic == null) {
        break missingId;
      }

      id = R.id.tv_set_xima_music;
      TextView tvSetXimaMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvSetXimaMusic == null) {
        break missingId;
      }

      // The last four path ids sort after every tv_set_ id, so their lookups come here.
      id = R.id.tv_viper_music_path;
      TextView tvViperMusicPath = ViewBindings.findChildViewById(rootView, id);
      if (tvViperMusicPath == null) {
        break missingId;
      }

      id = R.id.tv_wx_music_path;
      TextView tvWxMusicPath = ViewBindings.findChildViewById(rootView, id);
      if (tvWxMusicPath == null) {
        break missingId;
      }

      id = R.id.tv_wy_music_path;
      TextView tvWyMusicPath = ViewBindings.findChildViewById(rootView, id);
      if (tvWyMusicPath == null) {
        break missingId;
      }

      id = R.id.tv_xima_music_path;
      TextView tvXimaMusicPath = ViewBindings.findChildViewById(rootView, id);
      if (tvXimaMusicPath == null) {
        break missingId;
      }

      // The cast is not checked; a root of another type throws ClassCastException rather than the
      // missing-id error.
      return new ActivitySetPathBinding((LinearLayout) rootView, btnSetPathBack, llSetPathView,
          tvBodianMusicPath, tvGainianMusicPath, tvIMusicPath, tvKgMusicPath, tvKuaiMusicPath,
          tvKwMusicPath, tvQMusicPath, tvQqMusicPath, tvReset, tvSetBodianMusic, tvSetGainianMusic,
          tvSetIMusic, tvSetKgMusic, tvSetKuaiMusic, tvSetKwMusic, tvSetQMusic, tvSetQqMusic,
          tvSetViperMusic, tvSetWxMusic, tvSetWyMusic, tvSetXimaMusic, tvViperMusicPath,
          tvWxMusicPath, tvWyMusicPath, tvXimaMusicPath);
    }
    // getResourceName gives the full package:id/entry form, so the message points at the exact
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
