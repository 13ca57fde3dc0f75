/*
 * Holds typed references to the views of the music_library_fragment layout, so callers can reach
 * each widget without their own findViewById calls. Callers either inflate the layout through one
 * of the inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up every id below the root and only then calls the private constructor. The result keeps
 * the root plus one final field per view, and the included loading view is wrapped in its own
 * LoadingViewCommonBinding. If any id cannot be found, no object is built and a
 * NullPointerException naming that resource is thrown instead.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

public final class MusicLibraryFragmentBinding implements ViewBinding {
  /**
   * Private, unlike every other field, and read only through getRoot. bind casts the view it was
   * given to ConstraintLayout when it builds the object. A layout whose top element is another
   * type therefore gets past all the id lookups and then fails with a ClassCastException at that
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is named after its layout id: underscores are dropped and the letter after each one
   * is capitalised, so R.id.QQReceiver_tv gives QQReceiverTv and R.id.iv_kg_gainian_select_all
   * gives ivKgGainianSelectAll. Fields, constructor parameters, assignments and the lookups in
   * bind all follow one order, by field name with capitals sorting before lower case letters.
   * Keeping the four lists in that same order is what lets the constructor call in bind line up
   * argument by argument.
   */
  @NonNull
  public final RelativeLayout KGMusic;

  /**
   * Many sets of fields in this layout repeat one shape: a container, a RecyclerView, a TextView
   * ending in Tv, an ImageView ending in Item, a RelativeLayout, ImageView and TextView ending in
   * SelectAll, a TextView ending in Default and a View ending in FindLine. Stems inside a set vary
   * in case and length, as KGMusic, kgMusicTv and ivKGMusicItem show, so look fields up by their
   * exact name rather than building one from another.
   */
  @NonNull
  public final RecyclerView KGMusicView;

  @NonNull
  public final RelativeLayout KwMusic;

  @NonNull
  public final RecyclerView KwMusicView;

  /**
   * QQMusic and QQReceiver share a prefix but are separate sets, each with its own RecyclerView
   * (QQMusicView, QQReceiverView) and its own SelectAll, Item, Default and line fields. imgQQMusic
   * is a further ImageView that matches neither set's suffix pattern.
   */
  @NonNull
  public final RelativeLayout QQMusic;

  @NonNull
  public final RecyclerView QQMusicView;

  @NonNull
  public final RelativeLayout QQReceiver;

  /**
   * QQReceiverTv is the only field ending in Tv whose name starts with a capital, because its id
   * QQReceiver_tv does. The other Tv fields, such as qqMusicTv and kgMusicTv, start lower case,
   * and Java treats names that differ only in case as different names.
   */
  @NonNull
  public final TextView QQReceiverTv;

  @NonNull
  public final RecyclerView QQReceiverView;

  /**
   * WxReceiver has the same container-plus-RecyclerView shape as QQReceiver, but no field ending
   * in Tv carries the WxReceiver stem. wxMusic and wxMusicTv use a lower case stem, and wxMusic is
   * an ImageView, not a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout WxReceiver;

  @NonNull
  public final RecyclerView WxReceiverView;

  @NonNull
  public final RelativeLayout WyMusic;

  @NonNull
  public final RecyclerView WyMusicView;

  @NonNull
  public final TextView bodianMusicTv;

  @NonNull
  public final RecyclerView bodianMusicView;

  /**
   * The only field that is a binding rather than a view. It wraps the included layout found under
   * R.id.fg_music_loading, so the widgets inside that include are reached through this object's
   * own fields, not through this class.
   */
  @NonNull
  public final LoadingViewCommonBinding fgMusicLoading;

  @NonNull
  public final TextView iMusicTv;

  @NonNull
  public final RecyclerView iMusicView;

  /**
   * imgMineEvaluate, imgMineOnline, imgMineTutorial and imgMineUs, together with llMineFunction1,
   * carry a mine prefix in their ids and sit outside the per-source sets. The binding records only
   * that they exist somewhere below the root, not where.
   */
  @NonNull
  public final ImageView imgMineEvaluate;

  @NonNull
  public final ImageView imgMineOnline;

  @NonNull
  public final ImageView imgMineTutorial;

  @NonNull
  public final ImageView imgMineUs;

  @NonNull
  public final ImageView imgQQMusic;

  /**
   * Six sets add a bare ImageView beside an rl-prefixed RelativeLayout container: ivBodianMusic
   * with rlBodianMusic, ivIMusic with rlIMusic, ivKgGainian with rlKgGainianMusic, ivKuaiMusic
   * with rlKuaiMusic, ivViper with rlViperMusic, and ivXimaMusic with rlXimaMusic. The other sets
   * use a capitalised RelativeLayout, such as KGMusic or WxReceiver, as their container instead.
   */
  @NonNull
  public final ImageView ivBodianMusic;

  @NonNull
  public final ImageView ivBodianMusicItem;

  @NonNull
  public final ImageView ivBodianMusicSelectAll;

  @NonNull
  public final ImageView ivIMusic;

  @NonNull
  public final ImageView ivIMusicItem;

  @NonNull
  public final ImageView ivIMusicSelectAll;

  /**
   * ivKGMusicItem and ivKgGainianItem differ in the case of the G as well as in the rest of the
   * stem. Because capitals sort first, every KG name comes before every Kg name in the shared
   * order, even though the two belong to separate sets.
   */
  @NonNull
  public final ImageView ivKGMusicItem;

  @NonNull
  public final ImageView ivKGMusicSelectAll;

  @NonNull
  public final ImageView ivKgGainian;

  @NonNull
  public final ImageView ivKgGainianItem;

  @NonNull
  public final ImageView ivKgGainianSelectAll;

  @NonNull
  public final ImageView ivKuaiMusic;

  @NonNull
  public final ImageView ivKuaiMusicItem;

  @NonNull
  public final ImageView ivKuaiMusicSelectAll;

  @NonNull
  public final ImageView ivKwMusicItem;

  @NonNull
  public final ImageView ivKwMusicSelectAll;

  @NonNull
  public final ImageView ivQQMusicItem;

  @NonNull
  public final ImageView ivQQMusicSelectAll;

  @NonNull
  public final ImageView ivQQReceiverItem;

  @NonNull
  public final ImageView ivQQReceiverSelectAll;

  @NonNull
  public final ImageView ivViper;

  @NonNull
  public final ImageView ivViperMusicItem;

  @NonNull
  public final ImageView ivViperMusicSelectAll;

  @NonNull
  public final ImageView ivWxReceiverItem;

  @NonNull
  public final ImageView ivWxReceiverSelectAll;

  @NonNull
  public final ImageView ivWyMusicItem;

  @NonNull
  public final ImageView ivWyMusicSelectAll;

  @NonNull
  public final ImageView ivXimaMusic;

  @NonNull
  public final ImageView ivXimaMusicItem;

  @NonNull
  public final ImageView ivXimaMusicSelectAll;

  /**
   * kgGainianTv and kgGainianView use the stem kgGainian, while the other fields of that set spell
   * it KgGainian and the container adds Music, as rlKgGainianMusic.
   */
  @NonNull
  public final TextView kgGainianTv;

  @NonNull
  public final RecyclerView kgGainianView;

  @NonNull
  public final TextView kgMusicTv;

  @NonNull
  public final TextView kuaiMusicTv;

  @NonNull
  public final RecyclerView kuaiMusicView;

  @NonNull
  public final TextView kwMusicTv;

  /**
   * The only LinearLayout field, so it is the one place where LinearLayout calls such as
   * setOrientation are available without a cast.
   */
  @NonNull
  public final LinearLayout llMineFunction1;

  @NonNull
  public final TextView qqMusicTv;

  @NonNull
  public final RelativeLayout rlBodianMusic;

  @NonNull
  public final RelativeLayout rlBodianMusicSelectAll;

  @NonNull
  public final RelativeLayout rlIMusic;

  @NonNull
  public final RelativeLayout rlIMusicSelectAll;

  @NonNull
  public final RelativeLayout rlKGMusicSelectAll;

  @NonNull
  public final RelativeLayout rlKgGainianMusic;

  @NonNull
  public final RelativeLayout rlKgGainianSelectAll;

  @NonNull
  public final RelativeLayout rlKuaiMusic;

  @NonNull
  public final RelativeLayout rlKuaiMusicSelectAll;

  @NonNull
  public final RelativeLayout rlKwMusicSelectAll;

  @NonNull
  public final RelativeLayout rlQQMusicSelectAll;

  @NonNull
  public final RelativeLayout rlQQReceiverSelectAll;

  @NonNull
  public final RelativeLayout rlViperMusic;

  @NonNull
  public final RelativeLayout rlViperMusicSelectAll;

  @NonNull
  public final RelativeLayout rlWxReceiverSelectAll;

  @NonNull
  public final RelativeLayout rlWyMusicSelectAll;

  @NonNull
  public final RelativeLayout rlXimaMusic;

  @NonNull
  public final RelativeLayout rlXimaMusicSelectAll;

  /**
   * The only ScrollView field. Its type gives callers ScrollView calls such as scrollTo and
   * fullScroll directly.
   */
  @NonNull
  public final ScrollView scMusicLibrary;

  /**
   * tvApplyPermission and tvNoMusicStr are standalone TextViews outside the per-source sets.
   * Because they are typed TextView, their text and visibility can be changed without a cast.
   */
  @NonNull
  public final TextView tvApplyPermission;

  @NonNull
  public final TextView tvBodianMusicSelectAll;

  @NonNull
  public final TextView tvIMusicSelectAll;

  @NonNull
  public final TextView tvKGMusicSelectAll;

  @NonNull
  public final TextView tvKgGainianSelectAll;

  @NonNull
  public final TextView tvKuaiMusicSelectAll;

  @NonNull
  public final TextView tvKwMusicSelectAll;

  @NonNull
  public final TextView tvNoMusicStr;

  @NonNull
  public final TextView tvQQMusicSelectAll;

  @NonNull
  public final TextView tvQQReceiverSelectAll;

  @NonNull
  public final TextView tvViperMusicSelectAll;

  @NonNull
  public final TextView tvWxReceiverSelectAll;

  @NonNull
  public final TextView tvWyMusicSelectAll;

  @NonNull
  public final TextView tvXimaMusicSelectAll;

  /**
   * Although the v prefix marks plain Views elsewhere, every field ending in Default is typed
   * TextView. So setText and other TextView calls are available on it without a cast.
   */
  @NonNull
  public final TextView vBodianMusicDefault;

  /**
   * Fields ending in FindLine are typed only as View. Callers get View methods such as
   * setVisibility, but nothing specific to the element's real class without casting.
   */
  @NonNull
  public final View vBodianMusicFindLine;

  @NonNull
  public final TextView vIMusicDefault;

  @NonNull
  public final View vIMusicFindLine;

  @NonNull
  public final TextView vKGMusicDefault;

  @NonNull
  public final View vKGMusicFindLine;

  @NonNull
  public final TextView vKgGainianDefault;

  @NonNull
  public final View vKgGainianFindLine;

  @NonNull
  public final TextView vKuaiMusicDefault;

  @NonNull
  public final View vKuaiMusicFindLine;

  @NonNull
  public final TextView vKwMusicDefault;

  @NonNull
  public final View vKwMusicFindLine;

  @NonNull
  public final TextView vQQMusicDefault;

  /**
   * Spelled FineLine, as its id R.id.v_QQMusic_fineLine is, while the line fields of the other
   * sets end in FindLine. A text search for FindLine does not reach this one.
   */
  @NonNull
  public final View vQQMusicFineLine;

  @NonNull
  public final TextView vQQReceiverDefault;

  @NonNull
  public final View vQQReceiverFindLine;

  @NonNull
  public final TextView vViperMusicDefault;

  @NonNull
  public final View vViperMusicFindLine;

  @NonNull
  public final TextView vWxReceiverDefault;

  @NonNull
  public final View vWxReceiverFindLine;

  @NonNull
  public final TextView vWyMusicDefault;

  @NonNull
  public final View vWyMusicFindLine;

  @NonNull
  public final TextView vXimaMusicDefault;

  @NonNull
  public final View vXimaMusicFindLine;

  @NonNull
  public final TextView viperMusicTv;

  @NonNull
  public final RecyclerView viperMusicView;

  /**
   * An ImageView, although the fields named KGMusic, KwMusic, QQMusic and WyMusic are
   * RelativeLayouts. Code that handles these fields alike must allow for the difference in type.
   */
  @NonNull
  public final ImageView wxMusic;

  @NonNull
  public final TextView wxMusicTv;

  @NonNull
  public final TextView wyyMusicTv;

  @NonNull
  public final TextView ximaMusicTv;

  /**
   * Last in the shared order, so bind checks it last. A missing ximaMusicView is reported only
   * when every other view was found.
   */
  @NonNull
  public final RecyclerView ximaMusicView;

  /**
   * Takes the root and then one view or binding per field, in declaration order, and only stores
   * references. Because it is private, the rule that no field is null rests entirely on bind
   * calling it after its checks. Any new factory method would have to repeat those checks to keep
   * that rule.
   */
  private MusicLibraryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout KGMusic, @NonNull RecyclerView KGMusicView,
      @NonNull RelativeLayout KwMusic, @NonNull RecyclerView KwMusicView,
      @NonNull RelativeLayout QQMusic, @NonNull RecyclerView QQMusicView,
      @NonNull RelativeLayout QQReceiver, @NonNull TextView QQReceiverTv,
      @NonNull RecyclerView QQReceiverView, @NonNull RelativeLayout WxReceiver,
      @NonNull RecyclerView WxReceiverView, @NonNull RelativeLayout WyMusic,
      @NonNull RecyclerView WyMusicView, @NonNull TextView bodianMusicTv,
      @NonNull RecyclerView bodianMusicView, @NonNull LoadingViewCommonBinding fgMusicLoading,
      @NonNull TextView iMusicTv, @NonNull RecyclerView iMusicView,
      @NonNull ImageView imgMineEvaluate, @NonNull ImageView imgMineOnline,
      @NonNull ImageView imgMineTutorial, @NonNull ImageView imgMineUs,
      @NonNull ImageView imgQQMusic, @NonNull ImageView ivBodianMusic,
      @NonNull ImageView ivBodianMusicItem, @NonNull ImageView ivBodianMusicSelectAll,
      @NonNull ImageView ivIMusic, @NonNull ImageView ivIMusicItem,
      @NonNull ImageView ivIMusicSelectAll, @NonNull ImageView ivKGMusicItem,
      @NonNull ImageView ivKGMusicSelectAll, @NonNull ImageView ivKgGainian,
      @NonNull ImageView ivKgGainianItem, @NonNull ImageView ivKgGainianSelectAll,
      @NonNull ImageView ivKuaiMusic, @NonNull ImageView ivKuaiMusicItem,
      @NonNull ImageView ivKuaiMusicSelectAll, @NonNull ImageView ivKwMusicItem,
      @NonNull ImageView ivKwMusicSelectAll, @NonNull ImageView ivQQMusicItem,
      @NonNull ImageView ivQQMusicSelectAll, @NonNull ImageView ivQQReceiverItem,
      @NonNull ImageView ivQQReceiverSelectAll, @NonNull ImageView ivViper,
      @NonNull ImageView ivViperMusicItem, @NonNull ImageView ivViperMusicSelectAll,
      @NonNull ImageView ivWxReceiverItem, @NonNull ImageView ivWxReceiverSelectAll,
      @NonNull ImageView ivWyMusicItem, @NonNull ImageView ivWyMusicSelectAll,
      @NonNull ImageView ivXimaMusic, @NonNull ImageView ivXimaMusicItem,
      @NonNull ImageView ivXimaMusicSelectAll, @NonNull TextView kgGainianTv,
      @NonNull RecyclerView kgGainianView, @NonNull TextView kgMusicTv,
      @NonNull TextView kuaiMusicTv, @NonNull RecyclerView kuaiMusicView,
      @NonNull TextView kwMusicTv, @NonNull LinearLayout llMineFunction1,
      @NonNull TextView qqMusicTv, @NonNull RelativeLayout rlBodianMusic,
      @NonNull RelativeLayout rlBodianMusicSelectAll, @NonNull RelativeLayout rlIMusic,
      @NonNull RelativeLayout rlIMusicSelectAll, @NonNull RelativeLayout rlKGMusicSelectAll,
      @NonNull RelativeLayout rlKgGainianMusic, @NonNull RelativeLayout rlKgGainianSelectAll,
      @NonNull RelativeLayout rlKuaiMusic, @NonNull RelativeLayout rlKuaiMusicSelectAll,
      @NonNull RelativeLayout rlKwMusicSelectAll, @NonNull RelativeLayout rlQQMusicSelectAll,
      @NonNull RelativeLayout rlQQReceiverSelectAll, @NonNull RelativeLayout rlViperMusic,
      @NonNull RelativeLayout rlViperMusicSelectAll, @NonNull RelativeLayout rlWxReceiverSelectAll,
      @NonNull RelativeLayout rlWyMusicSelectAll, @NonNull RelativeLayout rlXimaMusic,
      @NonNull RelativeLayout rlXimaMusicSelectAll, @NonNull ScrollView scMusicLibrary,
      @NonNull TextView tvApplyPermission, @NonNull TextView tvBodianMusicSelectAll,
      @NonNull TextView tvIMusicSelectAll, @NonNull TextView tvKGMusicSelectAll,
      @NonNull TextView tvKgGainianSelectAll, @NonNull TextView tvKuaiMusicSelectAll,
      @NonNull TextView tvKwMusicSelectAll, @NonNull TextView tvNoMusicStr,
      @NonNull TextView tvQQMusicSelectAll, @NonNull TextView tvQQReceiverSelectAll,
      @NonNull TextView tvViperMusicSelectAll, @NonNull TextView tvWxReceiverSelectAll,
      @NonNull TextView tvWyMusicSelectAll, @NonNull TextView tvXimaMusicSelectAll,
      @NonNull TextView vBodianMusicDefault, @NonNull View vBodianMusicFindLine,
      @NonNull TextView vIMusicDefault, @NonNull View vIMusicFindLine,
      @NonNull TextView vKGMusicDefault, @NonNull View vKGMusicFindLine,
      @NonNull TextView vKgGainianDefault, @NonNull View vKgGainianFindLine,
      @NonNull TextView vKuaiMusicDefault, @NonNull View vKuaiMusicFindLine,
      @NonNull TextView vKwMusicDefault, @NonNull View vKwMusicFindLine,
      @NonNull TextView vQQMusicDefault, @NonNull View vQQMusicFineLine,
      @NonNull TextView vQQReceiverDefault, @NonNull View vQQReceiverFindLine,
      @NonNull TextView vViperMusicDefault, @NonNull View vViperMusicFindLine,
      @NonNull TextView vWxReceiverDefault, @NonNull View vWxReceiverFindLine,
      @NonNull TextView vWyMusicDefault, @NonNull View vWyMusicFindLine,
      @NonNull TextView vXimaMusicDefault, @NonNull View vXimaMusicFindLine,
      @NonNull TextView viperMusicTv, @NonNull RecyclerView viperMusicView,
      @NonNull ImageView wxMusic, @NonNull TextView wxMusicTv, @NonNull TextView wyyMusicTv,
      @NonNull TextView ximaMusicTv, @NonNull RecyclerView ximaMusicView) {
    // Stored as given. The constructor does not re-check that the other views sit under this root,
    // because bind found each of them by searching from it.
    this.rootView = rootView;
    this.KGMusic = KGMusic;
    this.KGMusicView = KGMusicView;
    this.KwMusic = KwMusic;
    this.KwMusicView = KwMusicView;
    this.QQMusic = QQMusic;
    this.QQMusicView = QQMusicView;
    this.QQReceiver = QQReceiver;
    this.QQReceiverTv = QQReceiverTv;
    this.QQReceiverView = QQReceiverView;
    this.WxReceiver = WxReceiver;
    this.WxReceiverView = WxReceiverView;
    this.WyMusic = WyMusic;
    this.WyMusicView = WyMusicView;
    this.bodianMusicTv = bodianMusicTv;
    this.bodianMusicView = bodianMusicView;
    // Stores the nested binding object, not a View, so callers reach the loading widgets through
    // that object's fields.
    this.fgMusicLoading = fgMusicLoading;
    this.iMusicTv = iMusicTv;
    this.iMusicView = iMusicView;
    this.imgMineEvaluate = imgMineEvaluate;
    this.imgMineOnline = imgMineOnline;
    this.imgMineTutorial = imgMineTutorial;
    this.imgMineUs = imgMineUs;
    this.imgQQMusic = imgQQMusic;
    this.ivBodianMusic = ivBodianMusic;
    this.ivBodianMusicItem = ivBodianMusicItem;
    this.ivBodianMusicSelectAll = ivBodianMusicSelectAll;
    this.ivIMusic = ivIMusic;
    this.ivIMusicItem = ivIMusicItem;
    this.ivIMusicSelectAll = ivIMusicSelectAll;
    this.ivKGMusicItem = ivKGMusicItem;
    this.ivKGMusicSelectAll = ivKGMusicSelectAll;
    this.ivKgGainian = ivKgGainian;
    this.ivKgGainianItem = ivKgGainianItem;
    this.ivKgGainianSelectAll = ivKgGainianSelectAll;
    this.ivKuaiMusic = ivKuaiMusic;
    this.ivKuaiMusicItem = ivKuaiMusicItem;
    this.ivKuaiMusicSelectAll = ivKuaiMusicSelectAll;
    this.ivKwMusicItem = ivKwMusicItem;
    this.ivKwMusicSelectAll = ivKwMusicSelectAll;
    this.ivQQMusicItem = ivQQMusicItem;
    this.ivQQMusicSelectAll = ivQQMusicSelectAll;
    this.ivQQReceiverItem = ivQQReceiverItem;
    this.ivQQReceiverSelectAll = ivQQReceiverSelectAll;
    this.ivViper = ivViper;
    this.ivViperMusicItem = ivViperMusicItem;
    this.ivViperMusicSelectAll = ivViperMusicSelectAll;
    this.ivWxReceiverItem = ivWxReceiverItem;
    this.ivWxReceiverSelectAll = ivWxReceiverSelectAll;
    this.ivWyMusicItem = ivWyMusicItem;
    this.ivWyMusicSelectAll = ivWyMusicSelectAll;
    this.ivXimaMusic = ivXimaMusic;
    this.ivXimaMusicItem = ivXimaMusicItem;
    this.ivXimaMusicSelectAll = ivXimaMusicSelectAll;
    this.kgGainianTv = kgGainianTv;
    this.kgGainianView = kgGainianView;
    this.kgMusicTv = kgMusicTv;
    this.kuaiMusicTv = kuaiMusicTv;
    this.kuaiMusicView = kuaiMusicView;
    this.kwMusicTv = kwMusicTv;
    this.llMineFunction1 = llMineFunction1;
    this.qqMusicTv = qqMusicTv;
    this.rlBodianMusic = rlBodianMusic;
    this.rlBodianMusicSelectAll = rlBodianMusicSelectAll;
    this.rlIMusic = rlIMusic;
    this.rlIMusicSelectAll = rlIMusicSelectAll;
    this.rlKGMusicSelectAll = rlKGMusicSelectAll;
    this.rlKgGainianMusic = rlKgGainianMusic;
    this.rlKgGainianSelectAll = rlKgGainianSelectAll;
    this.rlKuaiMusic = rlKuaiMusic;
    this.rlKuaiMusicSelectAll = rlKuaiMusicSelectAll;
    this.rlKwMusicSelectAll = rlKwMusicSelectAll;
    this.rlQQMusicSelectAll = rlQQMusicSelectAll;
    this.rlQQReceiverSelectAll = rlQQReceiverSelectAll;
    this.rlViperMusic = rlViperMusic;
    this.rlViperMusicSelectAll = rlViperMusicSelectAll;
    this.rlWxReceiverSelectAll = rlWxReceiverSelectAll;
    this.rlWyMusicSelectAll = rlWyMusicSelectAll;
    this.rlXimaMusic = rlXimaMusic;
    this.rlXimaMusicSelectAll = rlXimaMusicSelectAll;
    this.scMusicLibrary = scMusicLibrary;
    this.tvApplyPermission = tvApplyPermission;
    this.tvBodianMusicSelectAll = tvBodianMusicSelectAll;
    this.tvIMusicSelectAll = tvIMusicSelectAll;
    this.tvKGMusicSelectAll = tvKGMusicSelectAll;
    this.tvKgGainianSelectAll = tvKgGainianSelectAll;
    this.tvKuaiMusicSelectAll = tvKuaiMusicSelectAll;
    this.tvKwMusicSelectAll = tvKwMusicSelectAll;
    this.tvNoMusicStr = tvNoMusicStr;
    this.tvQQMusicSelectAll = tvQQMusicSelectAll;
    this.tvQQReceiverSelectAll = tvQQReceiverSelectAll;
    this.tvViperMusicSelectAll = tvViperMusicSelectAll;
    this.tvWxReceiverSelectAll = tvWxReceiverSelectAll;
    this.tvWyMusicSelectAll = tvWyMusicSelectAll;
    this.tvXimaMusicSelectAll = tvXimaMusicSelectAll;
    this.vBodianMusicDefault = vBodianMusicDefault;
    this.vBodianMusicFindLine = vBodianMusicFindLine;
    this.vIMusicDefault = vIMusicDefault;
    this.vIMusicFindLine = vIMusicFindLine;
    this.vKGMusicDefault = vKGMusicDefault;
    this.vKGMusicFindLine = vKGMusicFindLine;
    this.vKgGainianDefault = vKgGainianDefault;
    this.vKgGainianFindLine = vKgGainianFindLine;
    this.vKuaiMusicDefault = vKuaiMusicDefault;
    this.vKuaiMusicFindLine = vKuaiMusicFindLine;
    this.vKwMusicDefault = vKwMusicDefault;
    this.vKwMusicFindLine = vKwMusicFindLine;
    this.vQQMusicDefault = vQQMusicDefault;
    this.vQQMusicFineLine = vQQMusicFineLine;
    this.vQQReceiverDefault = vQQReceiverDefault;
    this.vQQReceiverFindLine = vQQReceiverFindLine;
    this.vViperMusicDefault = vViperMusicDefault;
    this.vViperMusicFindLine = vViperMusicFindLine;
    this.vWxReceiverDefault = vWxReceiverDefault;
    this.vWxReceiverFindLine = vWxReceiverFindLine;
    this.vWyMusicDefault = vWyMusicDefault;
    this.vWyMusicFindLine = vWyMusicFindLine;
    this.vXimaMusicDefault = vXimaMusicDefault;
    this.vXimaMusicFindLine = vXimaMusicFindLine;
    this.viperMusicTv = viperMusicTv;
    this.viperMusicView = viperMusicView;
    this.wxMusic = wxMusic;
    this.wxMusicTv = wxMusicTv;
    this.wyyMusicTv = wyyMusicTv;
    this.ximaMusicTv = ximaMusicTv;
    // Construction ends here. Only references are stored; no listeners, adapters or view state are
    // touched, so all setup of these views is left to the caller.
    this.ximaMusicView = ximaMusicView;
  }

  /**
   * Meets ViewBinding.getRoot with a narrower return type, which Java allows for overrides.
   * Callers holding this class get the ConstraintLayout without a cast, while code holding only a
   * ViewBinding still sees a View. It returns the same object on every call, the one bind
   * received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, by passing null and false to the three-argument
   * form. With a null parent the inflater has nothing to build layout params from, so the layout
   * attributes on the root element are not turned into params. The caller must add getRoot() to a
   * container itself, or hand it to something that does.
   */
  @NonNull
  public static MusicLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it, optionally adding the root to parent. attachToParent set to
   * true needs a non-null parent, because parent.addView is called on it directly; a null parent
   * with true throws a NullPointerException after inflation. With false, the parent, if given,
   * only supplies layout params and is not changed.
   */
  @NonNull
  public static MusicLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here whatever attachToParent says. When asked to attach, LayoutInflater returns
    // the parent rather than the inflated view, and bind must search from and store the layout's
    // own root. Handing over the parent still lets the inflater build layout params for the root
    // from it.
    View root = inflater.inflate(R.layout.music_library_fragment, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation, carrying the layout params the inflater derived from
      // parent. This gives the same tree as attaching during inflation, while root keeps pointing
      // at the inflated view.
      parent.addView(root);
    }
    // bind runs after any addView. So when a view is missing, this method throws while the root is
    // already a child of parent, and the caller receives no binding.
    return bind(root);
  }

  /**
   * Builds a binding over a view tree that is already inflated, whether by the inflate methods or
   * elsewhere; it neither attaches nor detaches rootView. Preconditions: rootView must be a
   * ConstraintLayout, and each id looked up below must resolve under it to a view of the field's
   * type. A missing id ends in an exception, never a null result, so callers need no null check on
   * the return value.
   */
  @NonNull
  public static MusicLibraryFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first missing one breaks out with its id.
    int id;
    // A labeled block, not a loop: break missingId leaves the block at once, skipping the return,
    // and control resumes at the exception code after it. id is declared outside the block and set
    // before each lookup, so at that point it still holds the id whose lookup failed.
    missingId: {
      id = R.id.KGMusic;
      // findChildViewById is generic, and its result type is inferred from the variable, so the
      // cast to RelativeLayout happens at this assignment. If the layout gave R.id.KGMusic to a
      // view of an unrelated class, this line throws ClassCastException rather than reaching the
      // null check and the missing-view message.
      RelativeLayout KGMusic = ViewBindings.findChildViewById(rootView, id);
      if (KGMusic == null) {
        break missingId;
      }

      id = R.id.KGMusicView;
      // Worked case: R.id.KGMusic is found, R.id.KGMusicView is not. id was just set to
      // R.id.KGMusicView, the check below breaks out, and getResourceName turns that id into a
      // name of the form package:id/KGMusicView, which ends the exception message. No later id is
      // tried, so further missing views come to light one at a time.
      RecyclerView KGMusicView = ViewBindings.findChildViewById(rootView, id);
      if (KGMusicView == null) {
        break missingId;
      }

      id = R.id.KwMusic;
      RelativeLayout KwMusic = ViewBindings.findChildViewById(rootView, id);
      if (KwMusic == null) {
        break missingId;
      }

      id = R.id.KwMusicView;
      RecyclerView KwMusicView = ViewBindings.findChildViewById(rootView, id);
      if (KwMusicView == null) {
        break missingId;
      }

      id = R.id.QQMusic;
      RelativeLayout QQMusic = ViewBindings.findChildViewById(rootView, id);
      if (QQMusic == null) {
        break missingId;
      }

      id = R.id.QQMusicView;
      RecyclerView QQMusicView = ViewBindings.findChildViewById(rootView, id);
      if (QQMusicView == null) {
        break missingId;
      }

      id = R.id.QQReceiver;
      RelativeLayout QQReceiver = ViewBindings.findChildViewById(rootView, id);
      if (QQReceiver == null) {
        break missingId;
      }

      // The id spells QQReceiver_tv with an underscore, while the lookup after it uses
      // QQReceiverView without one. The field names that come out are QQReceiverTv and
      // QQReceiverView.
      id = R.id.QQReceiver_tv;
      TextView QQReceiverTv = ViewBindings.findChildViewById(rootView, id);
      if (QQReceiverTv == null) {
        break missingId;
      }

      id = R.id.QQReceiverView;
      RecyclerView QQReceiverView = ViewBindings.findChildViewById(rootView, id);
      if (QQReceiverView == null) {
        break missingId;
      }

      id = R.id.WxReceiver;
      RelativeLayout WxReceiver = ViewBindings.findChildViewById(rootView, id);
      if (WxReceiver == null) {
        break missingId;
      }

      id = R.id.WxReceiverView;
      RecyclerView WxReceiverView = ViewBindings.findChildViewById(rootView, id);
      if (WxReceiverView == null) {
        break missingId;
      }

      id = R.id.WyMusic;
      RelativeLayout WyMusic = ViewBindings.findChildViewById(rootView, id);
      if (WyMusic == null) {
        break missingId;
      }

      id = R.id.WyMusicView;
      RecyclerView WyMusicView = ViewBindings.findChildViewById(rootView, id);
      if (WyMusicView == null) {
        break missingId;
      }

      id = R.id.bodianMusic_tv;
      TextView bodianMusicTv = ViewBindings.findChildViewById(rootView, id);
      if (bodianMusicTv == null) {
        break missingId;
      }

      id = R.id.bodianMusicView;
      RecyclerView bodianMusicView = ViewBindings.findChildViewById(rootView, id);
      if (bodianMusicView == null) {
        break missingId;
      }

      // The include is fetched as a plain View because only its presence is checked here. The
      // typed widgets inside it are resolved by LoadingViewCommonBinding.bind in the next step,
      // with this view as that binding's root.
      id = R.id.fg_music_loading;
      View fgMusicLoading = ViewBindings.findChildViewById(rootView, id);
      if (fgMusicLoading == null) {
        break missingId;
      }
      // Runs in the middle of the lookups. Anything LoadingViewCommonBinding.bind throws
      // propagates out of this method uncaught, before the ids after fg_music_loading are checked
      // and without going through the missing-id message below.
      LoadingViewCommonBinding binding_fgMusicLoading = LoadingViewCommonBinding.bind(fgMusicLoading);

      id = R.id.iMusic_tv;
      TextView iMusicTv = ViewBindings.findChildViewById(rootView, id);
      if (iMusicTv == null) {
        break missingId;
      }

      id = R.id.iMusicView;
      RecyclerView iMusicView = ViewBindings.findChildViewById(rootView, id);
      if (iMusicView == null) {
        break missingId;
      }

      id = R.id.img_mine_evaluate;
      ImageView imgMineEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (imgMineEvaluate == null) {
        break missingId;
      }

      id = R.id.img_mine_online;
      ImageView imgMineOnline = ViewBindings.findChildViewById(rootView, id);
      if (imgMineOnline == null) {
        break missingId;
      }

      id = R.id.img_mine_tutorial;
      ImageView imgMineTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgMineTutorial == null) {
        break missingId;
      }

      id = R.id.img_mine_us;
      ImageView imgMineUs = ViewBindings.findChildViewById(rootView, id);
      if (imgMineUs == null) {
        break missingId;
      }

      id = R.id.img_QQMusic;
      ImageView imgQQMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgQQMusic == null) {
        break missingId;
      }

      // Ids mix separators freely, for example iv_bodian_Music beside iv_bodianMusic_select_all.
      // Both still map to fields with the same stem, ivBodianMusic and ivBodianMusicSelectAll, so
      // check the id here rather than deriving it from the field name.
      id = R.id.iv_bodian_Music;
      ImageView ivBodianMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivBodianMusic == null) {
        break missingId;
      }

      id = R.id.iv_bodian_Music_item;
      ImageView ivBodianMusicItem = ViewBindings.findChildViewById(rootView, id);
      if (ivBodianMusicItem == null) {
        break missingId;
      }

      id = R.id.iv_bodianMusic_select_all;
      ImageView ivBodianMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivBodianMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_iMusic;
      ImageView ivIMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivIMusic == null) {
        break missingId;
      }

      id = R.id.iv_iMusic_item;
      ImageView ivIMusicItem = ViewBindings.findChildViewById(rootView, id);
      if (ivIMusicItem == null) {
        break missingId;
      }

      id = R.id.iv_iMusic_select_all;
      ImageView ivIMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivIMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_KGMusic_item;
      ImageView ivKGMusicItem = ViewBindings.findChildViewById(rootView, id);
      if (ivKGMusicItem == null) {
        break missingId;
      }

      id = R.id.iv_KGMusic_select_all;
      ImageView ivKGMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivKGMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_kg_gainian;
      ImageView ivKgGainian = ViewBindings.findChildViewById(rootView, id);
      if (ivKgGainian == null) {
        break missingId;
      }

      id = R.id.iv_kg_gainian_item;
      ImageView ivKgGainianItem = ViewBindings.findChildViewById(rootView, id);
      if (ivKgGainianItem == null) {
        break missingId;
      }

      id = R.id.iv_kg_gainian_select_all;
      ImageView ivKgGainianSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivKgGainianSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_kuaiMusic;
      ImageView ivKuaiMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivKuaiMusic == null) {
        break missingId;
      }

      id = R.id.iv_kuaiMusic_item;
      ImageView ivKuaiMusicItem = ViewBindings.findChildViewById(rootView, id);
      if (ivKuaiMusicItem == null) {
        break missingId;
      }

      id = R.id.iv_kuaiMusic_select_all;
      ImageView ivKuaiMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivKuaiMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_KwMusic_item;
      ImageView ivKwMusicItem = ViewBindings.findChildViewById(rootView, id);
      if (ivKwMusicItem == null) {
        break missingId;
      }

      id = R.id.iv_KwMusic_select_all;
      ImageView ivKwMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivKwMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_QQMusic_item;
      ImageView ivQQMusicItem = ViewBindings.findChildViewById(rootView, id);
      if (ivQQMusicItem == null) {
        break missingId;
      }

      id = R.id.iv_QQMusic_select_all;
      ImageView ivQQMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivQQMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_QQReceiver_item;
      ImageView ivQQReceiverItem = ViewBindings.findChildViewById(rootView, id);
      if (ivQQReceiverItem == null) {
        break missingId;
      }

      id = R.id.iv_QQReceiver_select_all;
      ImageView ivQQReceiverSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivQQReceiverSelectAll == null) {
        break missingId;
      }

      // R.id.iv_viper maps to the short field ivViper, unlike the ids of its neighbours
      // ivViperMusicItem and ivViperMusicSelectAll, which carry viperMusic.
      id = R.id.iv_viper;
      ImageView ivViper = ViewBindings.findChildViewById(rootView, id);
      if (ivViper == null) {
        break missingId;
      }

      id = R.id.iv_viperMusic_item;
      ImageView ivViperMusicItem = ViewBindings.findChildViewById(rootView, id);
      if (ivViperMusicItem == null) {
        break missingId;
      }

      id = R.id.iv_viperMusic_select_all;
      ImageView ivViperMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivViperMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_WxReceiver_item;
      ImageView ivWxReceiverItem = ViewBindings.findChildViewById(rootView, id);
      if (ivWxReceiverItem == null) {
        break missingId;
      }

      id = R.id.iv_WxReceiver_select_all;
      ImageView ivWxReceiverSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivWxReceiverSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_WyMusic_item;
      ImageView ivWyMusicItem = ViewBindings.findChildViewById(rootView, id);
      if (ivWyMusicItem == null) {
        break missingId;
      }

      id = R.id.iv_WyMusic_select_all;
      ImageView ivWyMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivWyMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_xima_Music;
      ImageView ivXimaMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivXimaMusic == null) {
        break missingId;
      }

      id = R.id.iv_xima_Music_item;
      ImageView ivXimaMusicItem = ViewBindings.findChildViewById(rootView, id);
      if (ivXimaMusicItem == null) {
        break missingId;
      }

      id = R.id.iv_ximaMusic_select_all;
      ImageView ivXimaMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivXimaMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.kgGainian_tv;
      TextView kgGainianTv = ViewBindings.findChildViewById(rootView, id);
      if (kgGainianTv == null) {
        break missingId;
      }

      id = R.id.kgGainianView;
      RecyclerView kgGainianView = ViewBindings.findChildViewById(rootView, id);
      if (kgGainianView == null) {
        break missingId;
      }

      id = R.id.kgMusic_tv;
      TextView kgMusicTv = ViewBindings.findChildViewById(rootView, id);
      if (kgMusicTv == null) {
        break missingId;
      }

      id = R.id.kuaiMusic_tv;
      TextView kuaiMusicTv = ViewBindings.findChildViewById(rootView, id);
      if (kuaiMusicTv == null) {
        break missingId;
      }

      id = R.id.kuaiMusicView;
      RecyclerView kuaiMusicView = ViewBindings.findChildViewById(rootView, id);
      if (kuaiMusicView == null) {
        break missingId;
      }

      id = R.id.kwMusic_tv;
      TextView kwMusicTv = ViewBindings.findChildViewById(rootView, id);
      if (kwMusicTv == null) {
        break missingId;
      }

      // Typed LinearLayout, so the element with this id must be a LinearLayout or a subclass. Any
      // other layout class here would still compile, but would throw ClassCastException at this
      // line.
      id = R.id.ll_mine_function1;
      LinearLayout llMineFunction1 = ViewBindings.findChildViewById(rootView, id);
      if (llMineFunction1 == null) {
        break missingId;
      }

      id = R.id.qqMusic_tv;
      TextView qqMusicTv = ViewBindings.findChildViewById(rootView, id);
      if (qqMusicTv == null) {
        break missingId;
      }

      id = R.id.rl_bodian_Music;
      RelativeLayout rlBodianMusic = ViewBindings.findChildViewById(rootView, id);
      if (rlBodianMusic == null) {
        break missingId;
      }

      id = R.id.rl_bodianMusic_select_all;
      RelativeLayout rlBodianMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlBodianMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_iMusic;
      RelativeLayout rlIMusic = ViewBindings.findChildViewById(rootView, id);
      if (rlIMusic == null) {
        break missingId;
      }

      id = R.id.rl_iMusic_select_all;
      RelativeLayout rlIMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlIMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_KGMusic_select_all;
      RelativeLayout rlKGMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlKGMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_kg_gainian_Music;
      RelativeLayout rlKgGainianMusic = ViewBindings.findChildViewById(rootView, id);
      if (rlKgGainianMusic == null) {
        break missingId;
      }

      id = R.id.rl_kg_gainian_select_all;
      RelativeLayout rlKgGainianSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlKgGainianSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_kuaiMusic;
      RelativeLayout rlKuaiMusic = ViewBindings.findChildViewById(rootView, id);
      if (rlKuaiMusic == null) {
        break missingId;
      }

      id = R.id.rl_kuaiMusic_select_all;
      RelativeLayout rlKuaiMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlKuaiMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_KwMusic_select_all;
      RelativeLayout rlKwMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlKwMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_QQMusic_select_all;
      RelativeLayout rlQQMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlQQMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_QQReceiver_select_all;
      RelativeLayout rlQQReceiverSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlQQReceiverSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_viperMusic;
      RelativeLayout rlViperMusic = ViewBindings.findChildViewById(rootView, id);
      if (rlViperMusic == null) {
        break missingId;
      }

      id = R.id.rl_viperMusic_select_all;
      RelativeLayout rlViperMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlViperMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_WxReceiver_select_all;
      RelativeLayout rlWxReceiverSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlWxReceiverSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_WyMusic_select_all;
      RelativeLayout rlWyMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlWyMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_xima_Music;
      RelativeLayout rlXimaMusic = ViewBindings.findChildViewById(rootView, id);
      if (rlXimaMusic == null) {
        break missingId;
      }

      id = R.id.rl_ximaMusic_select_all;
      RelativeLayout rlXimaMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlXimaMusicSelectAll == null) {
        break missingId;
      }

      // Searched from rootView like every other view. findChildViewById looks through the whole
      // subtree, so views nested inside this ScrollView are found by the same calls as views
      // beside it.
      id = R.id.scMusicLibrary;
      ScrollView scMusicLibrary = ViewBindings.findChildViewById(rootView, id);
      if (scMusicLibrary == null) {
        break missingId;
      }

      id = R.id.tv_apply_permission;
      TextView tvApplyPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyPermission == null) {
        break missingId;
      }

      id = R.id.tv_bodianMusic_select_all;
      TextView tvBodianMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvBodianMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_iMusic_select_all;
      TextView tvIMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvIMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_KGMusic_select_all;
      TextView tvKGMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvKGMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_kg_gainian_select_all;
      TextView tvKgGainianSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvKgGainianSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_kuaiMusic_select_all;
      TextView tvKuaiMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvKuaiMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_KwMusic_select_all;
      TextView tvKwMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvKwMusicSelectAll == null) {
        break missingId;
      }

      // Like every lookup here, a missing view is fatal. A layout variant that leaves out any
      // listed element makes bind throw, rather than return a binding with a gap.
      id = R.id.tv_noMusic_str;
      TextView tvNoMusicStr = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMusicStr == null) {
        break missingId;
      }

      id = R.id.tv_QQMusic_select_all;
      TextView tvQQMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvQQMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_QQReceiver_select_all;
      TextView tvQQReceiverSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvQQReceiverSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_viperMusic_select_all;
      TextView tvViperMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViperMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_WxReceiver_select_all;
      TextView tvWxReceiverSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvWxReceiverSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_WyMusic_select_all;
      TextView tvWyMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvWyMusicSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_ximaMusic_select_all;
      TextView tvXimaMusicSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvXimaMusicSelectAll == null) {
        break missingId;
      }

      // Default fields are looked up as TextView even though their ids start with v_ like the
      // FindLine views. The element behind each Default id must therefore be a TextView or a
      // subclass.
      id = R.id.v_bodian_Music_default;
      TextView vBodianMusicDefault = ViewBindings.findChildViewById(rootView, id);
      if (vBodianMusicDefault == null) {
        break missingId;
      }

      // FindLine fields are looked up as plain View, so an element of any type with this id
      // passes. Only its absence stops bind.
      id = R.id.v_bodian_Music_findLine;
      View vBodianMusicFindLine = ViewBindings.findChildViewById(rootView, id);
      if (vBodianMusicFindLine == null) {
        break missingId;
      }

      id = R.id.v_iMusic_default;
      TextView vIMusicDefault = ViewBindings.findChildViewById(rootView, id);
      if (vIMusicDefault == null) {
        break missingId;
      }

      id = R.id.v_iMusic_findLine;
      View vIMusicFindLine = ViewBindings.findChildViewById(rootView, id);
      if (vIMusicFindLine == null) {
        break missingId;
      }

      id = R.id.v_KGMusic_default;
      TextView vKGMusicDefault = ViewBindings.findChildViewById(rootView, id);
      if (vKGMusicDefault == null) {
        break missingId;
      }

      id = R.id.v_KGMusic_findLine;
      View vKGMusicFindLine = ViewBindings.findChildViewById(rootView, id);
      if (vKGMusicFindLine == null) {
        break missingId;
      }

      id = R.id.v_kg_gainian_default;
      TextView vKgGainianDefault = ViewBindings.findChildViewById(rootView, id);
      if (vKgGainianDefault == null) {
        break missingId;
      }

      id = R.id.v_kg_gainian_findLine;
      View vKgGainianFindLine = ViewBindings.findChildViewById(rootView, id);
      if (vKgGainianFindLine == null) {
        break missingId;
      }

      id = R.id.v_kuaiMusic_default;
      TextView vKuaiMusicDefault = ViewBindings.findChildViewById(rootView, id);
      if (vKuaiMusicDefault == null) {
        break missingId;
      }

      id = R.id.v_kuaiMusic_findLine;
      View vKuaiMusicFindLine = ViewBindings.findChildViewById(rootView, id);
      if (vKuaiMusicFindLine == null) {
        break missingId;
      }

      id = R.id.v_KwMusic_default;
      TextView vKwMusicDefault = ViewBindings.findChildViewById(rootView, id);
      if (vKwMusicDefault == null) {
        break missingId;
      }

      id = R.id.v_KwMusic_findLine;
      View vKwMusicFindLine = ViewBindings.findChildViewById(rootView, id);
      if (vKwMusicFindLine == null) {
        break missingId;
      }

      id = R.id.v_QQMusic_default;
      TextView vQQMusicDefault = ViewBindings.findChildViewById(rootView, id);
      if (vQQMusicDefault == null) {
        break missingId;
      }

      // Looks up the Fine spelling of the line id for this set; the field keeps the same spelling.
      id = R.id.v_QQMusic_fineLine;
      View vQQMusicFineLine = ViewBindings.findChildViewById(rootView, id);
      if (vQQMusicFineLine == null) {
        break missingId;
      }

      id = R.id.v_QQReceiver_default;
      TextView vQQReceiverDefault = ViewBindings.findChildViewById(rootView, id);
      if (vQQReceiverDefault == null) {
        break missingId;
      }

      id = R.id.v_QQReceiver_findLine;
      View vQQReceiverFindLine = ViewBindings.findChildViewById(rootView, id);
      if (vQQReceiverFindLine == null) {
        break missingId;
      }

      id = R.id.v_viperMusic_default;
      TextView vViperMusicDefault = ViewBindings.findChildViewById(rootView, id);
      if (vViperMusicDefault == null) {
        break missingId;
      }

      id = R.id.v_viperMusic_findLine;
      View vViperMusicFindLine = ViewBindings.findChildViewById(rootView, id);
      if (vViperMusicFindLine == null) {
        break missingId;
      }

      id = R.id.v_WxReceiver_default;
      TextView vWxReceiverDefault = ViewBindings.findChildViewById(rootView, id);
      if (vWxReceiverDefault == null) {
        break missingId;
      }

      id = R.id.v_WxReceiver_findLine;
      View vWxReceiverFindLine = ViewBindings.findChildViewById(rootView, id);
      if (vWxReceiverFindLine == null) {
        break missingId;
      }

      id = R.id.v_WyMusic_default;
      TextView vWyMusicDefault = ViewBindings.findChildViewById(rootView, id);
      if (vWyMusicDefault == null) {
        break missingId;
      }

      id = R.id.v_WyMusic_findLine;
      View vWyMusicFindLine = ViewBindings.findChildViewById(rootView, id);
      if (vWyMusicFindLine == null) {
        break missingId;
      }

      id = R.id.v_xima_Music_default;
      TextView vXimaMusicDefault = ViewBindings.findChildViewById(rootView, id);
      if (vXimaMusicDefault == null) {
        break missingId;
      }

      id = R.id.v_xima_Music_findLine;
      View vXimaMusicFindLine = ViewBindings.findChildViewById(rootView, id);
      if (vXimaMusicFindLine == null) {
        break missingId;
      }

      id = R.id.viperMusic_tv;
      TextView viperMusicTv = ViewBindings.findChildViewById(rootView, id);
      if (viperMusicTv == null) {
        break missingId;
      }

      id = R.id.viperMusicView;
      RecyclerView viperMusicView = ViewBindings.findChildViewById(rootView, id);
      if (viperMusicView == null) {
        break missingId;
      }

      // Looked up as ImageView, while KGMusic, KwMusic, QQMusic and WyMusic are RelativeLayout
      // lookups. The element type in the layout must match each of them.
      id = R.id.wxMusic;
      ImageView wxMusic = ViewBindings.findChildViewById(rootView, id);
      if (wxMusic == null) {
        break missingId;
      }

      id = R.id.wxMusic_tv;
      TextView wxMusicTv = ViewBindings.findChildViewById(rootView, id);
      if (wxMusicTv == null) {
        break missingId;
      }

      id = R.id.wyyMusic_tv;
      TextView wyyMusicTv = ViewBindings.findChildViewById(rootView, id);
      if (wyyMusicTv == null) {
        break missingId;
      }

      id = R.id.ximaMusic_tv;
      TextView ximaMusicTv = ViewBindings.findChildViewById(rootView, id);
      if (ximaMusicTv == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every field's view was found with the
      // expected type.
      id = R.id.ximaMusicView;
      RecyclerView ximaMusicView = ViewBindings.findChildViewById(rootView, id);
      if (ximaMusicView == null) {
        break missingId;
      }

      // The only place rootView is cast, after every lookup; the root itself was never searched
      // for an id. The nested binding, not the raw include view, fills the fgMusicLoading slot.
      // Arguments follow the constructor's parameter order, and since many neighbours share a
      // type, a swap would still compile.
      return new MusicLibraryFragmentBinding((ConstraintLayout) rootView, KGMusic, KGMusicView,
          KwMusic, KwMusicView, QQMusic, QQMusicView, QQReceiver, QQReceiverTv, QQReceiverView,
          WxReceiver, WxReceiverView, WyMusic, WyMusicView, bodianMusicTv, bodianMusicView,
          binding_fgMusicLoading, iMusicTv, iMusicView, imgMineEvaluate, imgMineOnline,
          imgMineTutorial, imgMineUs, imgQQMusic, ivBodianMusic, ivBodianMusicItem,
          ivBodianMusicSelectAll, ivIMusic, ivIMusicItem, ivIMusicSelectAll, ivKGMusicItem,
          ivKGMusicSelectAll, ivKgGainian, ivKgGainianItem, ivKgGainianSelectAll, ivKuaiMusic,
          ivKuaiMusicItem, ivKuaiMusicSelectAll, ivKwMusicItem, ivKwMusicSelectAll, ivQQMusicItem,
          ivQQMusicSelectAll, ivQQReceiverItem, ivQQReceiverSelectAll, ivViper, ivViperMusicItem,
          ivViperMusicSelectAll, ivWxReceiverItem, ivWxReceiverSelectAll, ivWyMusicItem,
          ivWyMusicSelectAll, ivXimaMusic, ivXimaMusicItem, ivXimaMusicSelectAll, kgGainianTv,
          kgGainianView, kgMusicTv, kuaiMusicTv, kuaiMusicView, kwMusicTv, llMineFunction1,
          qqMusicTv, rlBodianMusic, rlBodianMusicSelectAll, rlIMusic, rlIMusicSelectAll,
          rlKGMusicSelectAll, rlKgGainianMusic, rlKgGainianSelectAll, rlKuaiMusic,
          rlKuaiMusicSelectAll, rlKwMusicSelectAll, rlQQMusicSelectAll, rlQQReceiverSelectAll,
          rlViperMusic, rlViperMusicSelectAll, rlWxReceiverSelectAll, rlWyMusicSelectAll,
          rlXimaMusic, rlXimaMusicSelectAll, scMusicLibrary, tvApplyPermission, tvBodianMusicSelectAll,
          tvIMusicSelectAll, tvKGMusicSelectAll, tvKgGainianSelectAll, tvKuaiMusicSelectAll,
          tvKwMusicSelectAll, tvNoMusicStr, tvQQMusicSelectAll, tvQQReceiverSelectAll,
          tvViperMusicSelectAll, tvWxReceiverSelectAll, tvWyMusicSelectAll, tvXimaMusicSelectAll,
          vBodianMusicDefault, vBodianMusicFindLine, vIMusicDefault, vIMusicFindLine, vKGMusicDefault,
          vKGMusicFindLine, vKgGainianDefault, vKgGainianFindLine, vKuaiMusicDefault,
          vKuaiMusicFindLine, vKwMusicDefault, vKwMusicFindLine, vQQMusicDefault, vQQMusicFineLine,
          vQQReceiverDefault, vQQReceiverFindLine, vViperMusicDefault, vViperMusicFindLine,
          vWxReceiverDefault, vWxReceiverFindLine, vWyMusicDefault, vWyMusicFindLine,
          vXimaMusicDefault, vXimaMusicFindLine, viperMusicTv, viperMusicView, wxMusic, wxMusicTv,
          wyyMusicTv, ximaMusicTv, ximaMusicView);
    }
    // Reached only through break missingId, never after a successful pass, because the block ends
    // in a return. getResourceName turns the failed id back into its resource name, so the message
    // names the layout element rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the name appended by concat. Nothing in this class
    // catches it, so bind and both inflate methods pass it on to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
