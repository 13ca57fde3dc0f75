/*
 * Runs the "mine" tab: it shows either the signed-in profile with its membership banner or a
 * signed-out placeholder, and it routes taps to login, payment, redeem-code, invoice, support, QQ
 * group, sharing, help and settings screens. Login state flows through the activity-scoped
 * MineViewModel. Its observer, registered in onCreateView, redraws the profile through
 * loginSuccess or signOutLogin. onResume, onHiddenChanged and the static updateLoginState all feed
 * that same value, so every redraw goes through one path. Actions that need an account remember
 * the request, send the user to ActivityLogin, and carry the request out once the user comes back
 * signed in.
 */
package com.jx.jzaudioeditor.Fragment;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jx.jzaudioeditor.APPInfo;
import com.jx.jzaudioeditor.AppPay.ActivityNewPay;
import com.jx.jzaudioeditor.AppPay.ExchangeActivity;
import com.jx.jzaudioeditor.AppPay.HandleUninstallPayUtil;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.KeFu.UtilKeFu;
import com.jx.jzaudioeditor.Login.ActivityLogin;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.Login.ILogin;
import com.jx.jzaudioeditor.MyApplication;
import com.jx.jzaudioeditor.Other.ActivityAboutUs;
import com.jx.jzaudioeditor.Other.ActivityPersonSetting;
import com.jx.jzaudioeditor.Other.ActivityTutorialTitleNew;
import com.jx.jzaudioeditor.Productservice.ProServiceInfo;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;
import com.jx.jzaudioeditor.databinding.FragmentPersonNewBinding;
import com.jx.jzaudioeditor.wxapi.WxAPI;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class FragmentPersonNew extends Fragment {

    /**
     * Context given to the constructor; intents, toasts, Glide and the clipboard in the share
     * dialog use it instead of the fragment's own context.
     */
    private Context mContext;
    /**
     * View binding created in onCreateView and cleared in onDestroy; every view update goes
     * through it.
     */
    private FragmentPersonNewBinding personNewBinding;
    // 未登录时点击开发票，登录返回后再打开
    private boolean needOpenInvoice = false;

    //ViewModel
    static public MineViewModel mineViewModel;


    /**
     * Only stores the context; the view and the ViewModel are set up later in onCreateView.
     */
    public FragmentPersonNew(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across activity recreation, so mContext and the
        // pending-invoice flag survive it.
        setRetainInstance(true);
    }

    // 供外部更新登录状态
    static public void updateLoginState(boolean isLogin) {
        // Before the first onCreateView the ViewModel is still null, so calls made that early are
        // ignored.
        if (null != mineViewModel) mineViewModel.setIsLogin(isLogin);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Scoped to the activity, so the static reference and the observer below share one
        // instance with the rest of the activity.
        mineViewModel = new ViewModelProvider(requireActivity()).get(MineViewModel.class);
        personNewBinding = FragmentPersonNewBinding.inflate(inflater,container,false);

        initClickEvent();

        // VM
        mineViewModel.setIsLogin(BeanUserInfo.isSuccessLogin());
        // Login state is seeded from BeanUserInfo just before observing, so the first emission
        // already draws the right profile. Each later change redraws it again.
        mineViewModel.getIsLogin().observe(requireActivity(), isLogin -> {
            if (isLogin) {
                loginSuccess();
            } else {
                signOutLogin();
            }

            // 根据卸载状态更新快捷方式
            JobExecutor.getInstance().execute(new JobExecutor.Task<Void>() {
                @Override
                public Void run() {
                    // Runs on the JobExecutor thread, so the uninstall check does not block the UI
                    // thread; it re-runs on every login-state emission.
                    MyApplication.judgeShortcut(HandleUninstallPayUtil.checkUninstallAPI(mContext));
                    return null;
                }
            });
        });

        return personNewBinding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    private void initClickEvent() {

        //直接跳转登录
        personNewBinding.mineIdPart.setOnClickListener(v -> {
            //未登录跳转登录页面
            if (!BeanUserInfo.isSuccessLogin()) startActivity(new Intent(mContext, ActivityLogin.class));
        });

        // 发票开具跳转
        personNewBinding.tvOpenInvoice.setOnClickListener(v -> {
            // 未登录先登录，已登录直接打开发票页面
            if (!BeanUserInfo.isSuccessLogin()) {
                // The flag is consumed in onResume after login returns; without it the invoice
                // page would not open after a successful login.
                needOpenInvoice = true;
                startActivity(new Intent(mContext, ActivityLogin.class));
            } else {
                openInvoiceWeb();
            }
        });

        //升级跳转
        personNewBinding.mineIvPayBg.setOnClickListener(v -> ActivityNewPay.sFragmentCreatePayAc(this));

        //客服
        personNewBinding.tvMineService.setOnClickListener(v -> {
            // Opens the support page with the source tag "android_button".
            UtilKeFu.openInWebView(getContext(),"android_button");
        });

        //关于
        personNewBinding.tvMineAbout.setOnClickListener(v -> startActivity(new Intent(getActivity(),ActivityAboutUs.class)));

        //QQ群
        personNewBinding.tvMineQq2.setText(ProServiceInfo.getInstance().getQqGroup());
        // The icon and both QQ text views lead to the same group-join intent.
        personNewBinding.ivQq.setOnClickListener(v -> joinQQGroup());
        personNewBinding.tvMineQq2.setOnClickListener(v -> joinQQGroup());
        personNewBinding.tvMineQq1.setOnClickListener(v -> joinQQGroup());

        // 分享
        personNewBinding.tvMineShare.setOnClickListener(v -> initShareDialog());

        //帮助
        personNewBinding.tvMineHelp.setOnClickListener(v -> startActivity(new Intent(mContext, ActivityTutorialTitleNew.class)));


        //设置
        personNewBinding.tvMineSetting.setOnClickListener(v -> startActivity(new Intent(mContext, ActivityPersonSetting.class)));

        //复制ID
        personNewBinding.mineIvCopyId.setOnClickListener(view -> {
            // Copies the current user's app ID; the copy button sits inside the login group, which
            // is only visible after login.
            ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(BeanUserInfo.getInstance().getApp_u_id());
            new UtilsToast(requireActivity(), "已复制到剪切板").show(Toast.LENGTH_SHORT, Gravity.CENTER);
        });

        // 兑换页点击
        personNewBinding.tvMineExchange.setOnClickListener(v -> {
            // Network is checked first. Permanent members are then stopped with a toast, since
            // redeeming cannot upgrade them further. Logged-in users go straight to
            // ExchangeActivity, and anyone else is sent to login with a deferred action.
            if (UtilsSystem.isNetWorkConn(mContext)) {
                if (BeanUserInfo.isForeverVip()) {
                    new UtilsToast(mContext, "账号类型已是永久会员，无需使用兑换").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                } else {
                    if (BeanUserInfo.isSuccessLogin()) {
                        startActivity(new Intent(mContext, ExchangeActivity.class));
                    } else {
                        ActivityLogin.doSomethingAfterLogin = true;
                        // The callback checks for a permanent membership again, because the
                        // account's membership is only known once login has finished.
                        ActivityLogin.loginBehavior = () -> {
                            if (BeanUserInfo.isForeverVip()) {
                                new UtilsToast(mContext, "账号类型已是永久会员，无需使用兑换").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                            } else {
                                startActivity(new Intent(mContext, ExchangeActivity.class));
                            }
                        };
                        startActivity(new Intent(mContext, ActivityLogin.class));
                    }
                }
            } else {
                new UtilsToast(mContext, "打开失败，请检查您的网络").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        });
    }

    public void joinQQGroup() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The group key from ProServiceInfo is appended to a URL-encoded link that QQ opens
        // through its custom scheme. NEW_TASK lets the intent start QQ as a separate app.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + ProServiceInfo.getInstance().getQqGroup_key()));
        try {
            startActivity(intent);
        } catch (Exception e) {
            // startActivity throws when no installed app handles the scheme, which covers both a
            // missing QQ and a version that does not support it.
            new UtilsToast(mContext, "您的手机没有安装QQ或安装的版本不支持").show(Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    }

    private void initShareDialog() {
        // Builds a bottom sheet from a plain AlertDialog: transparent background, no decor
        // padding, bottom gravity and full width.
        final AlertDialog shareDialog = new AlertDialog.Builder(requireActivity()).create();
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share_app, null);
        shareDialog.setView(dialogView, 0, 0, 0, 0);
        Window window = shareDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setPadding(0, 0, 0, 0);//设置屏幕间距为0
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        shareDialog.show();
        RelativeLayout shareWC_group = dialogView.findViewById(R.id.share_wc_group);
        RelativeLayout shareWC = dialogView.findViewById(R.id.share_wc);
        RelativeLayout shareQQ = dialogView.findViewById(R.id.share_qq);
        RelativeLayout shareLink = dialogView.findViewById(R.id.share_link);
        TextView shareCancel = dialogView.findViewById(R.id.share_cancel);
        shareWC_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                // The WeChat-group button passes 1 and the plain WeChat button below passes 0.
                // Both dismiss the dialog before the share starts.
                WxAPI.shareWeChat(1);
            }
        });

        shareWC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                WxAPI.shareWeChat(0);
            }
        });

        shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                onClickShare_QQ();
            }
        });

        shareLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies shareLink, the full promotional sentence with the download URL, rather
                // than the bare shareUrl.
                clipboard.setText(FragmentPersonNew.this.shareLink);
                //开启提示
                new UtilsToast(mContext, "已复制到剪切板").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        });

        shareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

        // With cancel disabled, Back and outside taps leave the sheet open; only its buttons
        // dismiss it.
        shareDialog.setCancelable(false);
    }

    /**
     * Created on the first QQ share and then reused for later ones.
     */
    private Tencent mTencent;

    /**
     * shareUrl is the page QQ opens from the share card. shareLink is the clipboard text, and
     * shareQQImage is the card thumbnail.
     */
    private String shareUrl = "https://www.audioapp.example/download";
    private String shareLink = "【云帆音频剪辑转换APP-高效的音频创作软件，下载地址：https://www.audioapp.example/download】";
    private String shareQQImage = "https://www.audioapp.example/static/logo.jpg";
    private void onClickShare_QQ() {
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext());
        }
        // Stops with a toast before any bundle is built if QQ is absent.
        if (!mTencent.isQQInstalled(mContext)){
            new UtilsToast(mContext,"QQ未安装，请安装后重试").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        final Bundle bundle = new Bundle();

        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        //分享的标题
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, "云帆音频剪辑转换APP");
        //分享的描述
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, "高效的音频创作软件");
        //分享app图片（图片需要是联网图片）
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareQQImage);
        // Tapping the shared card opens shareUrl.
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
        // Results come back through QQShareListener, which shows a toast for success, error and
        // cancel.
        mTencent.shareToQQ(getActivity(), bundle, new QQShareListener());
    }


    /**
     * QQ官方分享回调
     */
    private class QQShareListener implements IUiListener {

        @Override
        public void onComplete(Object object) {
            new UtilsToast(mContext,"分享成功").show(Toast.LENGTH_SHORT, Gravity.CENTER);
        }

        @Override
        public void onError(UiError e) {
            // Logs the error code, message and detail together so a failed share can be diagnosed;
            // the user only sees a short toast.
            Log.w("QQ分享", "QQ分享失败：" + "code:" + e.errorCode + "message:" + e.errorMessage + "detail:" + e.errorDetail);
            new UtilsToast(mContext,"分享失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
        }

        @Override
        public void onCancel() {
            Log.w("QQ分享", "取消分享");
            new UtilsToast(mContext, "已取消分享").show(Toast.LENGTH_SHORT, Gravity.CENTER);
        }

        @Override
        public void onWarning(int warningCode) {
            // Warnings are only logged and show no toast.
            Log.w("QQ分享", "警告");
        }

    }

    @SuppressLint("SetTextI18n")
    private void loginSuccess() {
        BeanUserInfo userInfo = BeanUserInfo.getInstance();
        // If either the ID or the avatar URL is null, nothing is changed and the views keep their
        // previous state.
        if (userInfo.getApp_u_id() != null && userInfo.getHead_portrait() != null) {
            Glide.with(mContext).load(BeanUserInfo.getInstance().getHead_portrait())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(personNewBinding.mineHeadImage);

            personNewBinding.mineUnsignTv.setVisibility(View.GONE);
            personNewBinding.mineLoginGroup.setVisibility(View.VISIBLE);

            personNewBinding.mineUserName.setText(userInfo.getU_name());
            personNewBinding.mineId.setText(userInfo.getApp_u_id());

            // A permissions value of exactly "1" counts as a member; any other value draws the
            // non-member banner.
            setVipBannerState(userInfo.getPermissions().equals("1"));
        }
    }


    private void signOutLogin() {
        if (getActivity() == null) return;

        // Removes "user_id" from the "userdata" preferences, and does so only when a value is
        // present, so an already signed-out user causes no write.
        SharedPreferences sp = getActivity().getSharedPreferences("userdata", Context.MODE_PRIVATE);
        String permissions = sp.getString("user_id", null);
        if (permissions != null) sp.edit().remove("user_id").apply();

        // 重置BeanUserInfo
        BeanUserInfo.getInstance().resetUser();

        // Non-member banner state is applied before the login group is hidden, so the banner is
        // right before the user signs in again.
        setVipBannerState(false);

        personNewBinding.mineUnsignTv.setVisibility(View.VISIBLE);
        personNewBinding.mineLoginGroup.setVisibility(View.GONE);
        personNewBinding.mineHeadImage.setImageResource(R.drawable.mine_pic_avatar);
    }

    @SuppressLint("SetTextI18n")
    private void setVipBannerState(boolean isVip) {
        // Three banner states: non-member (upgrade prompt, redeem visible), permanent member (no
        // pay button, redeem hidden) and time-limited member (expiry text, renew button, redeem
        // visible).
        if(!isVip) { //非会员
            // exchange 可显示
            personNewBinding.exchangeGroup.setVisibility(View.VISIBLE);

            personNewBinding.mineUserStateIv.setVisibility(View.GONE);
            personNewBinding.tvVipBannerTitle.setText("开通会员权益");
            personNewBinding.tvVipBannerContent.setText(BeanUserInfo.getInstance().getCards());
            personNewBinding.tvVipPayBtn.setVisibility(View.VISIBLE);
            personNewBinding.tvVipPayBtn.setText("立即开通");
        } else {
            personNewBinding.mineUserStateIv.setVisibility(View.VISIBLE);
            personNewBinding.tvVipBannerTitle.setText("已享全部专属特权");


            // Permanent members get the svip badge and the cards text, and cannot pay or redeem.
            if (BeanUserInfo.isForeverVip()) {
                personNewBinding.exchangeGroup.setVisibility(View.GONE);
                personNewBinding.mineUserStateIv.setImageResource(R.drawable.mine_svip);
                personNewBinding.tvVipBannerContent.setText(BeanUserInfo.getInstance().getCards());
                personNewBinding.tvVipPayBtn.setVisibility(View.GONE);
            } else {
                personNewBinding.exchangeGroup.setVisibility(View.VISIBLE);
                personNewBinding.mineUserStateIv.setImageResource(R.drawable.mine_vip);

                String vipTip = "获取到期时间失败";
                // The expiry date is shown only when it contains "-". Each "-" becomes "/" and
                // "到期" is appended, so a value "A-B-C" shows as "A/B/C到期". Any other value shows
                // the fallback text.
                if (BeanUserInfo.getInstance().getPackage_validity().contains("-")) {
                    vipTip = BeanUserInfo.getInstance().getPackage_validity().replace("-", "/") + "到期";
                }
                personNewBinding.tvVipBannerContent.setText(vipTip);
                personNewBinding.tvVipPayBtn.setVisibility(View.VISIBLE);
                personNewBinding.tvVipPayBtn.setText("会员续费");
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When the tab becomes visible again through show/hide, a logged-in state is pushed again
        // so the observer redraws with the latest user data.
        if (!hidden && BeanUserInfo.isSuccessLogin()) mineViewModel.setIsLogin(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a logged-in state is pushed here; a logged-out screen is left as drawn by the
        // observer.
        if (BeanUserInfo.isSuccessLogin()) {
            mineViewModel.setIsLogin(true);

            // The flag is cleared before opening so later resumes do not reopen the page. If login
            // was abandoned, the flag stays set until a resume that finds the user logged in.
            if (needOpenInvoice) {
                needOpenInvoice = false;
                openInvoiceWeb();
            }

        }
    }

    @Override
    public void onDestroy() {
        // Clears the binding in onDestroy; any view update that runs after this would find it
        // null.
        personNewBinding = null;
        super.onDestroy();
    }

    // =============== functional ==============

    private void openInvoiceWeb() {
        // Asks for a password-free login URL under the tag "openInvoiceWeb" and the myCenter app
        // ID. On success the invoice page opens through an ACTION_VIEW intent; on failure the
        // given reason is shown as a toast.
        UtilsUrlParam.secfreeLogin("openInvoiceWeb", APPInfo.AppID.myCenter, new ILogin.SecFreeLoginCall() {
            @Override
            public void success(String freeUrl) {
                // …… secfree 成功
                Uri uri = Uri.parse(freeUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            @Override
            public void fail(String reason) {
                new UtilsToast(mContext, reason).show(Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        });
    }
}
