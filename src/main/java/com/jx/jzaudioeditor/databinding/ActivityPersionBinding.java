/*
 * Binds the views of the activity_persion layout to typed fields, so callers reach each child
 * without doing their own ID lookups. A binding comes either from inflate, which inflates the
 * layout and hands the new tree to bind, or from bind called directly on a tree that already
 * exists. bind resolves every required ID under the root in a fixed order. It builds the object
 * only once all of them are found; the first absent view ends the search with an exception that
 * names its resource. Every field is final and set once in the private constructor, so a binding
 * always reflects the tree it was built from.
 */
package com.jx.jzaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.jzaudioeditor.R;

/**
 * Holds the root of one activity_persion tree plus one reference per bound child. Because the
 * constructor is private, instances come into being only through bind.
 */
public final class ActivityPersionBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts whatever
   * view it receives to RelativeLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Child references are public and final. None of them is null once the object exists, because
   * bind refuses to construct the binding if any lookup returns null.
   */
  @NonNull
  public final RelativeLayout adPersonalBannerContainer;

  @NonNull
  public final ImageView imgMineAboutUs;

  @NonNull
  public final ImageView imgMineHead;

  @NonNull
  public final ImageView imgMineKefu;

  @NonNull
  public final ImageView imgMineShare;

  @NonNull
  public final ImageView imgMineTutorial;

  @NonNull
  public final ImageView ivCopyId;

  @NonNull
  public final ImageView ivMineApplicationEvaluate;

  @NonNull
  public final ImageView ivMineRlMineSetting;

  @NonNull
  public final RelativeLayout llLogin;

  @NonNull
  public final LinearLayout llMineFunction1;

  /**
   * Held as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View llPersonalView;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final RelativeLayout rlMineAboutUs;

  @NonNull
  public final TextView rlMineAddGroupChat;

  @NonNull
  public final RelativeLayout rlMineApplicationEvaluate;

  @NonNull
  public final RelativeLayout rlMineKefu;

  @NonNull
  public final RelativeLayout rlMineSetting;

  @NonNull
  public final RelativeLayout rlMineShareFriend;

  @NonNull
  public final RelativeLayout rlMineUsingTutorial;

  @NonNull
  public final RelativeLayout rlVipBanner;

  @NonNull
  public final TextView tvPersonalLogin;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipBannerContent;

  @NonNull
  public final TextView tvVipBannerTitle;

  @NonNull
  public final TextView tvVipPayBtn;

  @NonNull
  public final TextView tvVipState;

  @NonNull
  public final ImageView userIsVipLogo;

  /**
   * Only stores the references and does no checks of its own. It relies on bind having already
   * rejected every null, so the argument order here must match the order bind passes them in.
   */
  private ActivityPersionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adPersonalBannerContainer, @NonNull ImageView imgMineAboutUs,
      @NonNull ImageView imgMineHead, @NonNull ImageView imgMineKefu, @NonNull ImageView imgMineShare,
      @NonNull ImageView imgMineTutorial, @NonNull ImageView ivCopyId,
      @NonNull ImageView ivMineApplicationEvaluate, @NonNull ImageView ivMineRlMineSetting,
      @NonNull RelativeLayout llLogin, @NonNull LinearLayout llMineFunction1,
      @NonNull View llPersonalView, @NonNull LinearLayout llUserName,
      @NonNull RelativeLayout rlMineAboutUs, @NonNull TextView rlMineAddGroupChat,
      @NonNull RelativeLayout rlMineApplicationEvaluate, @NonNull RelativeLayout rlMineKefu,
      @NonNull RelativeLayout rlMineSetting, @NonNull RelativeLayout rlMineShareFriend,
      @NonNull RelativeLayout rlMineUsingTutorial, @NonNull RelativeLayout rlVipBanner,
      @NonNull TextView tvPersonalLogin, @NonNull TextView tvUserId, @NonNull TextView tvUserName,
      @NonNull TextView tvVipBannerContent, @NonNull TextView tvVipBannerTitle,
      @NonNull TextView tvVipPayBtn, @NonNull TextView tvVipState, @NonNull ImageView userIsVipLogo) {
    this.rootView = rootView;
    this.adPersonalBannerContainer = adPersonalBannerContainer;
    this.imgMineAboutUs = imgMineAboutUs;
    this.imgMineHead = imgMineHead;
    this.imgMineKefu = imgMineKefu;
    this.imgMineShare = imgMineShare;
    this.imgMineTutorial = imgMineTutorial;
    this.ivCopyId = ivCopyId;
    this.ivMineApplicationEvaluate = ivMineApplicationEvaluate;
    this.ivMineRlMineSetting = ivMineRlMineSetting;
    this.llLogin = llLogin;
    this.llMineFunction1 = llMineFunction1;
    this.llPersonalView = llPersonalView;
    this.llUserName = llUserName;
    this.rlMineAboutUs = rlMineAboutUs;
    this.rlMineAddGroupChat = rlMineAddGroupChat;
    this.rlMineApplicationEvaluate = rlMineApplicationEvaluate;
    this.rlMineKefu = rlMineKefu;
    this.rlMineSetting = rlMineSetting;
    this.rlMineShareFriend = rlMineShareFriend;
    this.rlMineUsingTutorial = rlMineUsingTutorial;
    this.rlVipBanner = rlVipBanner;
    this.tvPersonalLogin = tvPersonalLogin;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvVipBannerContent = tvVipBannerContent;
    this.tvVipBannerTitle = tvVipBannerTitle;
    this.tvVipPayBtn = tvVipPayBtn;
    this.tvVipState = tvVipState;
    this.userIsVipLogo = userIsVipLogo;
  }

  /**
   * Returns the same root object bind received, so displaying it shows exactly the views these
   * fields point to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached
   * for the caller to place.
   */
  @NonNull
  public static ActivityPersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout parameters from parent
    // without being added to it yet. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_persion, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the lookups run on the newly inflated root, so bind
    // sees the same tree either way.
    return bind(root);
  }

  /**
   * Finds each ID among rootView's descendants through ViewBindings.findChildViewById. id is
   * reassigned before every lookup, so after a break it still holds the ID that failed.
   */
  @NonNull
  public static ActivityPersionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as the single failure exit: any null lookup breaks out past the
    // return and skips construction. For example, if img_mine_head is absent, id equals
    // R.id.img_mine_head at the break, the exception text ends with that resource's name, and the
    // later IDs are never searched.
    missingId: {
      id = R.id.ad_personal_banner_container;
      RelativeLayout adPersonalBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adPersonalBannerContainer == null) {
        break missingId;
      }

      id = R.id.img_mine_about_us;
      ImageView imgMineAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (imgMineAboutUs == null) {
        break missingId;
      }

      id = R.id.img_mine_head;
      ImageView imgMineHead = ViewBindings.findChildViewById(rootView, id);
      if (imgMineHead == null) {
        break missingId;
      }

      id = R.id.img_mine_kefu;
      ImageView imgMineKefu = ViewBindings.findChildViewById(rootView, id);
      if (imgMineKefu == null) {
        break missingId;
      }

      id = R.id.img_mine_share;
      ImageView imgMineShare = ViewBindings.findChildViewById(rootView, id);
      if (imgMineShare == null) {
        break missingId;
      }

      id = R.id.img_mine_tutorial;
      ImageView imgMineTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgMineTutorial == null) {
        break missingId;
      }

      id = R.id.iv_copyId;
      ImageView ivCopyId = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyId == null) {
        break missingId;
      }

      id = R.id.iv_mine_application_evaluate;
      ImageView ivMineApplicationEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (ivMineApplicationEvaluate == null) {
        break missingId;
      }

      id = R.id.iv_mine_rl_mine_setting;
      ImageView ivMineRlMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMineRlMineSetting == null) {
        break missingId;
      }

      id = R.id.ll_login;
      RelativeLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_mine_function1;
      LinearLayout llMineFunction1 = ViewBindings.findChildViewById(rootView, id);
      if (llMineFunction1 == null) {
        break missingId;
      }

      id = R.id.ll_personal_view;
      View llPersonalView = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalView == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.rl_mine_about_us;
      RelativeLayout rlMineAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlMineAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_mine_add_groupChat;
      TextView rlMineAddGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (rlMineAddGroupChat == null) {
        break missingId;
      }

      id = R.id.rl_mine_application_evaluate;
      RelativeLayout rlMineApplicationEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rlMineApplicationEvaluate == null) {
        break missingId;
      }

      id = R.id.rl_mine_kefu;
      RelativeLayout rlMineKefu = ViewBindings.findChildViewById(rootView, id);
      if (rlMineKefu == null) {
        break missingId;
      }

      id = R.id.rl_mine_setting;
      RelativeLayout rlMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlMineSetting == null) {
        break missingId;
      }

      id = R.id.rl_mine_share_friend;
      RelativeLayout rlMineShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (rlMineShareFriend == null) {
        break missingId;
      }

      id = R.id.rl_mine_using_tutorial;
      RelativeLayout rlMineUsingTutorial = ViewBindings.findChildViewById(rootView, id);
      if (rlMineUsingTutorial == null) {
        break missingId;
      }

      id = R.id.rl_vip_banner;
      RelativeLayout rlVipBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlVipBanner == null) {
        break missingId;
      }

      id = R.id.tv_personal_login;
      TextView tvPersonalLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalLogin == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip_banner_content;
      TextView tvVipBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBannerContent == null) {
        break missingId;
      }

      id = R.id.tv_vip_banner_title;
      TextView tvVipBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBannerTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_pay_btn;
      TextView tvVipPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPayBtn == null) {
        break missingId;
      }

      id = R.id.tv_vip_state;
      TextView tvVipState = ViewBindings.findChildViewById(rootView, id);
      if (tvVipState == null) {
        break missingId;
      }

      id = R.id.user_is_vip_logo;
      ImageView userIsVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (userIsVipLogo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the root of the tree being
      // bound is a RelativeLayout.
      return new ActivityPersionBinding((RelativeLayout) rootView, adPersonalBannerContainer,
          imgMineAboutUs, imgMineHead, imgMineKefu, imgMineShare, imgMineTutorial, ivCopyId,
          ivMineApplicationEvaluate, ivMineRlMineSetting, llLogin, llMineFunction1, llPersonalView,
          llUserName, rlMineAboutUs, rlMineAddGroupChat, rlMineApplicationEvaluate, rlMineKefu,
          rlMineSetting, rlMineShareFriend, rlMineUsingTutorial, rlVipBanner, tvPersonalLogin,
          tvUserId, tvUserName, tvVipBannerContent, tvVipBannerTitle, tvVipPayBtn, tvVipState,
          userIsVipLogo);
    }
    // Turns the integer ID into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view stops binding right here with a NullPointerException that names the first
    // absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
