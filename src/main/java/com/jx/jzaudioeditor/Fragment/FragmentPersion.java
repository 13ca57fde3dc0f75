/*
 * Builds the personal-center screen. It inflates the layout through view binding, looks up its
 * views and wires their click handlers, then switches the header between a signed-in and a
 * signed-out look. The switch follows a Boolean login flag in an activity-scoped MineViewModel
 * kept in a static field: onCreateView seeds the flag from BeanUserInfo, and onResume and
 * onHiddenChanged set it to true whenever a user id exists, so the observer runs either
 * loginSuccess or signOutLogin. A ProServiceInfo do-login value of "0" hides the login row and the
 * VIP banner. Sharing goes through a bottom dialog, and the group row opens a QQ deep link.
 */
package com.jx.jzaudioeditor.Fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.Other.ActivityAboutUs;
import com.jx.jzaudioeditor.Other.ActivityPersonSetting;
import com.jx.jzaudioeditor.Productservice.ProServiceInfo;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.databinding.ActivityPersionBinding;
import com.jx.jzaudioeditor.wxapi.WxAPI;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class FragmentPersion extends Fragment {
    private ActivityPersionBinding binding;
    /**
     * Public and static, so it can be reached without a reference to this fragment. It is
     * reassigned on every onCreateView from the activity's ViewModelProvider, so while the
     * activity lives it keeps pointing at the same instance.
     */
    public static MineViewModel mineViewModel;
    private View rootView;
    private TextView tv_personal_login ,tv_vip_banner,tv_vip_banner_title,tv_vip_state ,tv_user_id,tv_user_name,rl_mine_add_groupChat;
    private RelativeLayout rl_mine_kefu,rl_mine_about_us,rl_mine_application_evaluate,ll_login,rl_mine_share_friend,rl_mine_using_tutorial,rl_mine_setting;
    private RelativeLayout ad_personal_banner_container,rl_vip_banner;
    private View status_view;
    private LinearLayout ll_user_name;
    private float widthBanner=0;
    private float heightBanner=0;
    /**
     * Context supplied through the constructor. Toasts, the clipboard, Glide and several intents
     * use it rather than the fragment's attached context.
     */
    private Context mContext;
    private ImageView img_mine_head,user_is_vip_logo,ivCopyId;
    private String shareUrl = "https://www.studio.example/audioclipapp";
    /**
     * Plain text that the share dialog's copy-link option puts on the clipboard.
     */
    private String shareLink = "【星河音频剪辑转换APP-高效的音频创作软件，下载地址：https://www.studio.example/audioclipapp】";
    /**
     * Created lazily by the first QQ share and reused by later ones.
     */
    private Tencent mTencent;
    private String shareQQImage = "https://www.studio.example/static/Img/goods_logo/PsPuCSTm3iQCjfMc.jpg";

    public FragmentPersion(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so fields such as mContext
        // and mTencent survive while the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity rather than the fragment, so any code that asks this activity for
        // MineViewModel gets the same instance and the same login flag.
        mineViewModel=new ViewModelProvider(requireActivity()).get(MineViewModel.class);
        binding = ActivityPersionBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        // initID must run first because every later setup call reads the view fields it fills.
        // LoginFree runs last so its visibility changes are applied after the listeners are wired.
        initID();
        setRootView();
        initOnClick();
        LoginFree();

        // The value is set before observing, so the observer's first delivery already carries the
        // current login state.
        mineViewModel.setIsLogin(BeanUserInfo.isSuccessLogin());
        // Registered against the activity's lifecycle, not the fragment's view lifecycle, so it
        // stays active for as long as the activity does.
        mineViewModel.getIsLogin().observe(requireActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean aBoolean) {
                if (aBoolean) {
                    loginSuccess();
                } else {
                    signOutLogin();
                }
            }
        });
        return rootView;
    }

    private void LoginFree() {
        // A do-login value of "0" makes the login row INVISIBLE, so it keeps its space, and makes
        // the VIP banner GONE, so it takes none. signOutLogin applies the same rule to the banner.
        if(ProServiceInfo.getInstance().getDoLogin().equals("0")){
            ll_login.setVisibility(View.INVISIBLE);
            rl_vip_banner.setVisibility(View.GONE);
        }
    }

    /**
     * 适配异形顶部
     */
    private void setRootView() {
        // The spacer is sized to the status-bar height from UtilsSystem and then hidden, so it
        // takes no room unless something later makes it visible.
        ViewGroup.LayoutParams layoutParams = status_view.getLayoutParams();
        layoutParams.height= UtilsSystem.getStatusHeight(mContext);
        status_view.setLayoutParams(layoutParams);
        status_view.setVisibility(View.GONE);
    }

    private void initOnClick() {
        ll_login.setOnClickListener(view -> {

        });
        rl_vip_banner.setOnClickListener(view -> {

        });

        //客服与帮助
        rl_mine_kefu.setOnClickListener(view -> {

        });

        //关于我们
        rl_mine_about_us.setOnClickListener(v -> {
            Intent userIntent=new Intent(getActivity(), ActivityAboutUs.class);
            startActivity(userIntent);
        });

        //进QQ群
        ProServiceInfo sInfo=ProServiceInfo.getInstance();
        // The row shows the group text from ProServiceInfo, while a click passes the separate
        // group key to joinQQGroup. The click ignores joinQQGroup's boolean result.
        rl_mine_add_groupChat.setText(sInfo.getQqGroup());
        rl_mine_add_groupChat.setOnClickListener(v -> joinQQGroup(sInfo.getQqGroup_key()));

        //喜欢就好评
        rl_mine_application_evaluate.setOnClickListener(v -> {
            try {
                // The market: URI asks any installed store app to open the listing for this
                // package. If no app can handle it, startActivity throws and the catch shows a
                // toast instead.
                Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(goToMarket);
            } catch (Exception e) {
                new UtilsToast(mContext,"您的手机没有安装Android应用市场").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                e.printStackTrace();
            }
        });

        rl_mine_share_friend.setOnClickListener(v -> initShareDialog());

        //使用教程
        rl_mine_using_tutorial.setOnClickListener(v -> {

        });

        //设置
        rl_mine_setting.setOnClickListener(v -> {
            Intent settingIntent = new Intent(mContext, ActivityPersonSetting.class);
            startActivity(settingIntent);
        });

        //复制ID
        ivCopyId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    ClipboardManager clipboardManager = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the user id from the shared BeanUserInfo singleton, whatever it holds
                    // at the moment of the click.
                    clipboardManager.setText(BeanUserInfo.getInstance().getApp_u_id());
                    new UtilsToast(requireActivity(), "已复制到剪切板").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        });

    }

    private void initShareDialog() {
        // The dialog is created with the activity so it attaches to the activity window. Its
        // layout is inflated with a null parent and installed with zero spacing on every side.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(requireActivity()).create();
        //获取dialog布局
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share_app, null);
        //给对话框设置布局
        mAlertDialog.setView(view,0,0,0,0);
        Window window = mAlertDialog.getWindow();
        //去掉dialog的边框背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing the decor padding together with the transparent background removes the default
        // inset, so the MATCH_PARENT width below really spans the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = window.getAttributes();
        // 将属性设置给窗体
        window.setGravity( Gravity.BOTTOM);
        p.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The window attributes are written back before show(), and the window is pinned to the
        // bottom of the screen.
        window.setAttributes(p);
        mAlertDialog.show();

        RelativeLayout share_wc_group=(RelativeLayout)view.findViewById(R.id.share_wc_group);
        share_wc_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share option dismisses the dialog before acting, so the dialog is gone when
                // an external app or toast appears.
                mAlertDialog.dismiss();
                WxAPI.shareWeChat(1);
            }
        });

        RelativeLayout share_wc=(RelativeLayout)view.findViewById(R.id.share_wc);
        share_wc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                WxAPI.shareWeChat(0);
            }
        });

        RelativeLayout share_qq=(RelativeLayout)view.findViewById(R.id.share_qq);
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                onClickShare_QQ();
            }
        });

        RelativeLayout share_link=(RelativeLayout)view.findViewById(R.id.share_link);
        share_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(shareLink);
                new UtilsToast(mContext, "已复制到剪切板").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        });

        TextView share_cancel=(TextView) view.findViewById(R.id.share_cancel);
        share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });

        // The dialog cannot be closed by the back key or an outside tap; only a share option or
        // the cancel text dismisses it.
        mAlertDialog.setCancelable(false);
}

    private void onClickShare_QQ() {
        if (mTencent==null){
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext());
        }
        // The installation check runs before any share parameters are built. Without the client it
        // shows a toast and returns, so shareToQQ is never called.
        if (!UtilsSystem.isQQClientAvailable(mContext)) {
            new UtilsToast(mContext, "QQ未安装，请安装后重试").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);// 设置分享类型为图文分享
        params.putString(QQShare.SHARE_TO_QQ_TITLE, "星河音频剪辑转换APP");// 标题
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "高效的音频创作软件");// 摘要
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareQQImage);// 分享的图片URL
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);// 这条分享消息被好友点击后的跳转URL。
        // The outcome arrives asynchronously through QQShareListener, which only logs and shows
        // toasts and changes no state.
        mTencent.shareToQQ(getActivity(), params, new QQShareListener());
    }

    private class QQShareListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            new UtilsToast(mContext, "分享成功").show(Toast.LENGTH_SHORT, Gravity.CENTER);
        }

        @Override
        public void onError(UiError uiError) {
            Log.w("QQ分享", "QQ分享失败：" + "code:" + uiError.errorCode +
                    "message:" + uiError.errorMessage + "detail:" + uiError.errorDetail);
            new UtilsToast(mContext, "分享失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
        }

        @Override
        public void onCancel() {
            Log.w("QQ分享", "取消分享");
            new UtilsToast(mContext, "已取消分享").show(Toast.LENGTH_SHORT, Gravity.CENTER);
        }

        @Override
        public void onWarning(int i) {
            // Warnings are only logged, with no toast, unlike the other three outcomes.
            Log.w("QQ分享", "警告");
        }
    }

    /****************
     * 发起手Q客户端申请加群流程。
     *
     * @param key 加群用的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     * ********************
     */

    public boolean joinQQGroup(String key) {
        // The key is appended unescaped to the end of a fixed deep-link URI. If no installed app
        // handles that URI, startActivity throws, and the catch shows a toast and returns false.
        Intent intent = new Intent();
        intent.setData(Uri
                .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"
                        + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            new UtilsToast(mContext,"您的手机没有安装QQ或安装的版本不支持").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            return false;
        }

    }

    //退出登录后，恢复页面UI
    private void signOutLogin() {
        // Does nothing when the fragment is detached, because the preferences and the UI reset
        // both need the activity.
        if (getActivity()!=null){
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("userdata",
                    Context.MODE_PRIVATE);
            String userId = sharedPreferences.getString("user_id", null);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // The key is removed only when present; apply() then writes the change asynchronously.
            if (userId != null) {
                edit.remove("user_id");
            }
            edit.apply();
            // The shared user singleton is cleared before the header is restored to the signed-out
            // avatar, the login prompt and the "立即开通" banner.
            BeanUserInfo.getInstance().resetUser();
            tv_vip_banner_title.setText("开通会员");
            tv_vip_banner.setText("立即开通");
            tv_vip_banner.setVisibility(View.VISIBLE);
            ll_user_name.setVisibility(View.GONE);
            tv_personal_login.setVisibility(View.VISIBLE);
            img_mine_head.setImageResource(R.drawable.mine_pic_avatar);
            if(ProServiceInfo.getInstance().getDoLogin().equals("0")){
                rl_vip_banner.setVisibility(View.GONE);
            }else{
                rl_vip_banner.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Field names and layout ids do not always match: tv_vip_banner is bound to tv_vip_pay_btn and
     * status_view to ll_personal_view.
     */
    private void initID() {
        img_mine_head=rootView.findViewById(R.id.img_mine_head);
        tv_personal_login=rootView.findViewById(R.id.tv_personal_login);
        ll_user_name=rootView.findViewById(R.id.ll_user_name);
        tv_user_name=rootView.findViewById(R.id.tv_user_name);
        user_is_vip_logo=rootView.findViewById(R.id.user_is_vip_logo);
        tv_user_id=rootView.findViewById(R.id.tv_user_id);
        tv_vip_state=rootView.findViewById(R.id.tv_vip_state);

        rl_mine_about_us=rootView.findViewById(R.id.rl_mine_about_us);
        rl_mine_kefu=rootView.findViewById(R.id.rl_mine_kefu);
        rl_mine_add_groupChat=rootView.findViewById(R.id.rl_mine_add_groupChat);
        rl_mine_application_evaluate=rootView.findViewById(R.id.rl_mine_application_evaluate);

        ll_login=rootView.findViewById(R.id.ll_login);
        ad_personal_banner_container=rootView.findViewById(R.id.ad_personal_banner_container);

        rl_vip_banner=rootView.findViewById(R.id.rl_vip_banner);
        tv_vip_banner=rootView.findViewById(R.id.tv_vip_pay_btn);
        status_view=rootView.findViewById(R.id.ll_personal_view);

        rl_mine_share_friend=rootView.findViewById(R.id.rl_mine_share_friend);
        rl_mine_using_tutorial=rootView.findViewById(R.id.rl_mine_using_tutorial);
        rl_mine_setting=rootView.findViewById(R.id.rl_mine_setting);

        ivCopyId=rootView.findViewById(R.id.iv_copyId);

        tv_vip_banner_title=rootView.findViewById(R.id.tv_vip_banner_title);
    }


    /**
     * Returns without touching the UI when either the app user id or the head-portrait URL is
     * null, so the screen keeps whatever look it had before.
     */
    private void loginSuccess() {
        BeanUserInfo mBeanUserInfo= BeanUserInfo.getInstance();
        if (mBeanUserInfo.getApp_u_id()==null||mBeanUserInfo.getHead_portrait()==null){
            return;
        }
        // Glide loads the avatar URL into the header image with a circular crop.
        Glide.with(mContext).load(BeanUserInfo.getInstance().getHead_portrait()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(img_mine_head);
        tv_personal_login.setVisibility(View.GONE);
        ll_user_name.setVisibility(View.VISIBLE);
        tv_user_name.setText(mBeanUserInfo.getU_name());
        tv_user_id.setText("ID："+mBeanUserInfo.getApp_u_id());
        // A permissions value of "1" selects the VIP layout: the badge and the state line are
        // shown, and the id text shrinks to 10dp from the 12dp used for non-VIP users.
        if(mBeanUserInfo.getPermissions().equals("1")){
            user_is_vip_logo.setVisibility(View.VISIBLE);
            tv_vip_state.setVisibility(View.VISIBLE);
            tv_user_id.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
            tv_vip_banner_title.setText("已享全部专属特权");

            //显示会员状态
            if (mBeanUserInfo.getP_type().equals("3")){
                tv_vip_state.setText("会员状态：永久");
                rl_vip_banner.setVisibility(View.VISIBLE);
                tv_vip_banner.setVisibility(View.GONE);
            }else {
                tv_vip_state.setText("会员状态："+mBeanUserInfo.getVipTimeState());
                rl_vip_banner.setVisibility(View.VISIBLE);
                tv_vip_banner.setText("续费会员");
                tv_vip_banner.setVisibility(View.VISIBLE);
            }
        }else {
            tv_user_id.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            user_is_vip_logo.setVisibility(View.GONE);
            tv_vip_state.setVisibility(View.GONE);
            rl_vip_banner.setVisibility(View.VISIBLE);
            tv_vip_banner.setText("立即开通");
            tv_vip_banner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            // Only true is pushed here. Within this class the flag becomes false only through the
            // isSuccessLogin() value seeded in onCreateView.
            if (BeanUserInfo.getInstance().getU_id()!=null){
                mineViewModel.setIsLogin(true);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the logged-in flag is asserted again when a u_id is
        // present, so the header can be redrawn from the current user data.
        if (BeanUserInfo.getInstance().getU_id()!=null){
            mineViewModel.setIsLogin(true);
        }
    }

    @Override
    public void onDestroy() {
        // Only the binding reference is dropped here. The other view fields still point at views
        // from the last inflated layout.
        binding = null;
        super.onDestroy();
    }
}
