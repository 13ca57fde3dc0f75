/*
 * Hosts the app's home screen: a rotating banner and a grid of audio and video tool tiles, each of
 * which opens a selection screen. Every tap except recording builds an Intent and passes it to
 * apply(), which makes sure storage access is granted before launching it. On Android 11 and later
 * a second gate requires all-files access: the pending Intent is kept in lastSelectIntent, the
 * system settings page is opened with request code 123, and onActivityResult relaunches the Intent
 * once access is granted. Denials are remembered in the "userdata" preferences as write_refuse and
 * all_refuse, so later taps show a dialog pointing to settings instead of asking again.
 */
package com.jx.jzaudioeditor.Fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.jx.jzaudioeditor.AppPay.ActivityNewPay;
import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Function.ActivityRecordNew;
import com.jx.jzaudioeditor.Function.AudioSelectActivity;
import com.jx.jzaudioeditor.Function.VideoSelectActivity;
import com.jx.jzaudioeditor.Other.FloatDialogActivity;
import com.jx.jzaudioeditor.Productservice.ProServiceInfo;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.Utils.PermissionFloatDialog;
import com.jx.jzaudioeditor.Utils.UtilLog;
import com.jx.jzaudioeditor.Utils.UtilOneStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilTwoStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilsPermission;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for all tool tiles itself; bindView registers this instance as the listener on
 * each tile.
 */
public class FragmentMain extends Fragment implements View.OnClickListener {

    /**
     * Supplied by the constructor and used for preferences, the status bar height and the settings
     * URI, while screens are started through getActivity().
     */
    private final Context context;

    /**
     * Storage permissions passed to applyFgPermission; filled by initPermission during
     * onCreateView, before any tap can reach apply().
     */
    private final List<String> permission = new ArrayList<>();
    /**
     * Explanation dialog shown while the system permission prompt is up; each permission callback
     * finishes it and sets it to null, and onDestroy finishes it if still set.
     */
    private PermissionFloatDialog writeDialog;
    private final static String TAG = "FragmentMain";
    private final static String jumpActivity = "com.jx.jzaudioeditor.AppPay.ActivityNewPay";


    private View rootView;
    private Banner banner;
    private LinearLayout ll_get_audio;
    private LinearLayout ll_audio_cut;
    private LinearLayout ll_audio_merge;
    private LinearLayout ll_audio_mix;
    private LinearLayout ll_audio_record;
    private LinearLayout ll_audio_compress;
    private LinearLayout audio_formatChange;
    private LinearLayout ll_audio_get_voice;
    private LinearLayout audio_fade;
    private LinearLayout ll_audio_get_acc;
    private LinearLayout ll_video_get_voice;
    private LinearLayout ll_video_get_acc;
    private LinearLayout ll_audio_reduction;
    private LinearLayout ll_transposition;
    private LinearLayout ll_audio_uprun;



    /**
     * Drawable resource ids shown by the banner, in order; the banner click position indexes into
     * this order.
     */
    private final ArrayList<Integer> imagePath = new ArrayList<>();
    private float widthBanner = 0f;
    private float heightBanner = 0f;
    private RelativeLayout ad_main_banner_container;

    /**
     * Request code for the all-files access settings page; apply(), loadAllHintDialog and
     * onActivityResult all rely on this same value.
     */
    private final int code = 123;




    public FragmentMain(Context context) {
        this.context = context;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the instance is retained, fields such as lastSelectIntent keep their value
        // across a configuration change while onCreateView runs again on the new view.
        setRetainInstance(true);//方法可以用来保存fragment的一些特定的状态,即使切换横竖屏
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_main_new, container, false);
        // Order matters: the status bar spacer is sized first, the permission list is filled
        // before any tap can call apply(), and views are bound before displayBanner uses the
        // banner field.
        setRootView();
        initPermission();
        bindView();
        displayBanner();
        return rootView;
    }


    /**
     * Each cast assumes the layout declares that id as a LinearLayout (or RelativeLayout for the
     * ad container); a mismatched type throws ClassCastException here.
     */
    private void bindView() {
        banner = (Banner) rootView.findViewById(R.id.banner);
        ll_audio_cut = (LinearLayout) rootView.findViewById(R.id.ll_audio_cut);
        ll_audio_merge = (LinearLayout) rootView.findViewById(R.id.ll_audio_merge);
        ll_audio_mix = (LinearLayout) rootView.findViewById(R.id.ll_audio_mix);
        ll_audio_record = (LinearLayout) rootView.findViewById(R.id.ll_audio_record);
        ll_get_audio = (LinearLayout) rootView.findViewById(R.id.ll_get_audio);
        audio_formatChange = (LinearLayout) rootView.findViewById(R.id.audio_formatChange);
        audio_fade = (LinearLayout) rootView.findViewById(R.id.audio_fade);
        ad_main_banner_container = (RelativeLayout) rootView.findViewById(R.id.ad_main_banner_container);
        ll_audio_get_voice = (LinearLayout) rootView.findViewById(R.id.ll_audio_get_voice);
        ll_audio_get_acc = (LinearLayout) rootView.findViewById(R.id.ll_audio_get_acc);
        ll_video_get_voice = (LinearLayout) rootView.findViewById(R.id.ll_video_get_voice);
        ll_video_get_acc = (LinearLayout) rootView.findViewById(R.id.ll_video_get_acc);
        ll_audio_reduction = (LinearLayout) rootView.findViewById(R.id.ll_audio_reduction);
        ll_transposition = (LinearLayout) rootView.findViewById(R.id.ll_transposition);
        ll_audio_compress = (LinearLayout) rootView.findViewById(R.id.ll_audio_compress);
        ll_audio_uprun = (LinearLayout) rootView.findViewById(R.id.ll_audio_uprun);


        audio_fade.setOnClickListener(this);
        ll_audio_cut.setOnClickListener(this);
        ll_audio_merge.setOnClickListener(this);
        ll_audio_mix.setOnClickListener(this);
        ll_audio_record.setOnClickListener(this);
        ll_get_audio.setOnClickListener(this);
        audio_formatChange.setOnClickListener(this);
        ll_audio_get_voice.setOnClickListener(this);
        ll_audio_get_acc.setOnClickListener(this);
        ll_video_get_voice.setOnClickListener(this);
        ll_video_get_acc.setOnClickListener(this);
        ll_audio_reduction.setOnClickListener(this);
        ll_transposition.setOnClickListener(this);
        ll_audio_compress.setOnClickListener(this);
        ll_audio_uprun.setOnClickListener(this);
    }

    /**
     * 设置与主页面的距离  状态栏的高度
     */
    private void setRootView() {
        // Only the height is overwritten, so the width and other params from the layout stay as
        // declared.
        View view = rootView.findViewById(R.id.ll_main_view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(context);
        view.setLayoutParams(layoutParams);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reset only when the fragment becomes visible again, so the counts and selections held in
        // the shared APPSelectData singleton start empty each time the home tab is shown again.
        if (!hidden) {
            APPSelectData.getInstance().clearCountMap();
            APPSelectData.getInstance().clearHashMap();
        }
    }

    private void displayBanner() {
        imagePath.add(R.drawable.banner_1);
        imagePath.add(R.drawable.banner_2);

        // The third slide, which opens the payment screen, is added only when getDoLogin() returns
        // exactly "1"; otherwise the banner has two slides and position 2 never occurs.
        if (ProServiceInfo.getInstance().getDoLogin().equals("1")) {
            imagePath.add(R.drawable.banner_3);
        }

        MyImageLoader loader = new MyImageLoader();

        banner.setBannerStyle(1);
        banner.setImageLoader(loader);
        banner.setBannerAnimation(Transformer.ZoomOutSlide);
        banner.setDelayTime(4000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        banner.setImages(imagePath)
                .setOnBannerListener(position -> {
                    // Positions 0 and 1 build the same Intents as the cut and merge tiles (status
                    // 0 and 1) and go through apply(), so the banner gets the same permission
                    // checks as the grid.
                    switch (position) {
                        case 0:
                            Intent intent2 = new Intent(getActivity(), AudioSelectActivity.class);
                            intent2.putExtra("status", 0);
                            apply(intent2);
                            break;
                        case 1:
                            Intent intent21 = new Intent(getActivity(), AudioSelectActivity.class);
                            intent21.putExtra("status", 1);
                            apply(intent21);
                            break;
                        case 2:
                            //vip
                            ActivityNewPay.sFragmentCreatePayAc(this);
                            break;
                    }
                })
                .start();
    }

    //授权返回后要打开的功能页面
    private Intent lastSelectIntent = null;

    //所有文件访问权限设置页返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the all-files settings page on Android 11 and later; other request codes
        // and older versions are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (requestCode == code) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                // Access is read from Environment.isExternalStorageManager() rather than from
                // resultCode.
                if (Environment.isExternalStorageManager()) {
                    sharedPreferences.edit().putBoolean("all_refuse", false).apply();
                    //重新打开所选功能
                    if (lastSelectIntent != null) {
                        startActivity(lastSelectIntent);
                    }
                } else {
                    // Recording the denial makes the next apply() show loadAllHintDialog instead
                    // of opening the settings page directly.
                    sharedPreferences.edit().putBoolean("all_refuse", true).apply();
                }
                // Cleared in both branches so a later return from settings cannot relaunch a stale
                // tool screen.
                lastSelectIntent = null;
            }
        }
    }

    /**
     * 申请存储权限后打开所选功能
     */
    public void apply(Intent intent) {
        // onClick passes null when the clicked id matches no case, so nothing is launched then.
        if (intent == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        // Granted path: clear any remembered write denial, so if the permission is later revoked
        // the system prompt is requested again rather than the settings dialog.
        if (UtilsPermission.hasPermissions(context, "WRITE_PERMISSION")) {
            sharedPreferences.edit().putBoolean("write_refuse", false).apply();
            //Android 11 及以上需要所有文件访问权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                // Saved before leaving for settings so onActivityResult can open the chosen tool
                // once access is granted.
                lastSelectIntent = intent;
                boolean isAllRefuse = sharedPreferences.getBoolean("all_refuse", false);
                if (!isAllRefuse) {
                    // First denial not yet recorded: go straight to the system all-files page for
                    // this package.
                    Intent intentSet = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:" + getActivity().getApplication().getPackageName());
                    intentSet.setData(uri);
                    getActivity().startActivityForResult(intentSet, code);

                    //延时显示授权提示
                    Handler mHandler = new Handler();
                    // After a 500 ms delay FloatDialogActivity is started to show the
                    // authorization hint while the settings page is opening.
                    Runnable mRunnable = () -> getActivity().runOnUiThread(() ->
                            getActivity().startActivity(new Intent(getActivity(), FloatDialogActivity.class)));
                    mHandler.postDelayed(mRunnable, 500);
                } else {
                    loadAllHintDialog();
                }
                // Returns without launching; the tool opens only from onActivityResult after
                // access is granted.
                return;
            }
            // The old app folder is renamed before each tool launch, once storage access is
            // confirmed.
            renameAppFolder();
            startActivity(intent);
            return;
        }
        // Not granted: if the user has denied before, show the settings dialog instead of
        // requesting the system prompt again.
        boolean writeRefuse = sharedPreferences.getBoolean("write_refuse", false);
        if (writeRefuse) {
            loadSettingDialog();
        } else {
            // Callbacks from UtilsPermission; each one first closes the explanation dialog shown
            // by loadFloatDialog.
            UtilsPermission.PermissionCallBack callBack = new UtilsPermission.PermissionCallBack() {
                @Override
                public void success() {
                    if (writeDialog != null) {
                        writeDialog.finish();
                        writeDialog = null;
                    }

                    // Same Android 11 all-files gate as the granted path above, applied after the
                    // permission has just been given.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                        lastSelectIntent = intent;
                        boolean isAllRefuse = sharedPreferences.getBoolean("all_refuse", false);
                        if (!isAllRefuse) {
                            Intent intentSet = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            Uri uri = Uri.parse("package:" + getActivity().getApplication().getPackageName());
                            intentSet.setData(uri);
                            getActivity().startActivityForResult(intentSet, code);

                            //延时显示授权提示
                            Handler mHandler = new Handler();
                            Runnable mRunnable = () -> getActivity().runOnUiThread(() ->
                                    getActivity().startActivity(new Intent(getActivity(), FloatDialogActivity.class)));
                            mHandler.postDelayed(mRunnable, 500);
                        } else {
                            loadAllHintDialog();
                        }
                        return;
                    }
                    renameAppFolder();
                    startActivity(intent);
                }

                @Override
                public void fail() {//拒绝
                    if (writeDialog != null) {
                        writeDialog.finish();
                        writeDialog = null;
                    }
                    // Remember the denial so the next tap goes to loadSettingDialog.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("write_refuse", true);
                    editor.apply();
                }

                // When isSuccess is true this launches the Intent directly, without the folder
                // rename or the all-files check done in success().
                @Override
                public void sdkINT_over_11(boolean isSuccess) {
                    if (writeDialog != null) {
                        writeDialog.finish();
                        writeDialog = null;
                    }
                    if (isSuccess) {
                        startActivity(intent);
                    }
                }
            };
            // The explanation dialog is shown just before the request; whichever callback fires
            // closes it.
            loadFloatDialog();
            UtilsPermission.applyFgPermission(getActivity(), permission, callBack);
        }
    }


    /**
     * Moves the folder at AppAudioPath.oldAllFile to AppAudioPath.AllFile when the old one exists,
     * and does nothing when it is absent.
     */
    public void renameAppFolder() {
        String appFolder = AppAudioPath.oldAllFile + "/";
        if (new File(appFolder).exists()) {
            Log.d(TAG, "renameAppFolder: ");
            String appFolderNew = AppAudioPath.AllFile + "/";
            UtilLog.debug(TAG, "进行APP文件夹重命名");
            FileUtils.renameFile(appFolder, appFolderNew);
        }
    }

    /**
     * Banner entries are drawable resource ids, which Glide loads as resources; the application
     * context ties each request to the app lifecycle rather than to an activity.
     */
    private static class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .into(imageView);
        }
    }

    //存储权限拒绝后提示dialog
    private void loadSettingDialog() {
        // Returns when the fragment is detached, since the dialog needs an Activity.
        if (getActivity() == null) {
            return;
        }
        UtilTwoStyleDialog utilTwoStyleDialog = new UtilTwoStyleDialog(getActivity());
        utilTwoStyleDialog.create("读写存储权限被关闭，您可以在\n“系统设置”中开启", "拒绝", "去设置");
        // Not dismissable by back or an outside tap; the user must pick one of the two buttons.
        utilTwoStyleDialog.setCancelable(false);
        utilTwoStyleDialog.setCanceledOnTouchOutside(false);
        utilTwoStyleDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                utilTwoStyleDialog.finish();
            }

            @Override
            public void rightBtn() {
                utilTwoStyleDialog.finish();
                // Opens this app's details page in system settings, where storage permission can
                // be turned on by hand.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + context.getApplicationContext().getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        });
        utilTwoStyleDialog.show();
    }

    /**
     * Runs once per onCreateView, before any tile can be tapped.
     */
    private void initPermission() {
        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    @Override
    public void onClick(View v) {
        // Stays null for an unmatched id; apply() then returns without doing anything.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.ll_audio_cut:
                intent = new Intent(getActivity(), AudioSelectActivity.class);
                intent.putExtra("status", 0);
                break;
            case R.id.ll_audio_merge:
                intent = new Intent(getActivity(), AudioSelectActivity.class);
                intent.putExtra("status", 1);
                break;
            case R.id.ll_audio_mix:
                intent = new Intent(getActivity(), AudioSelectActivity.class);
                intent.putExtra("status", 2);
                break;
            case R.id.ll_get_audio:
                intent = new Intent(getActivity(), VideoSelectActivity.class);
                break;
            // Recording bypasses apply() and its storage checks, starting its screen directly.
            case R.id.ll_audio_record:
                startActivity(new Intent(getActivity(), ActivityRecordNew.class));
                return;
            case R.id.audio_formatChange:
                intent = new Intent(getActivity(), AudioSelectActivity.class);
                intent.putExtra("status", 3);
                break;
            case R.id.audio_fade:
                intent = new Intent(getActivity(), AudioSelectActivity.class);
                intent.putExtra("status", 4);
                break;
            case R.id.ll_audio_get_voice:
                intent = new Intent(getActivity(), AudioSelectActivity.class);
                intent.putExtra("status", 6);
                break;
            case R.id.ll_audio_get_acc:
                intent = new Intent(getActivity(), AudioSelectActivity.class);
                intent.putExtra("status", 7);
                break;
            case R.id.ll_video_get_voice:
                intent = new Intent(getActivity(), VideoSelectActivity.class);
                intent.putExtra("status", 8);
                break;
            case R.id.ll_video_get_acc:
                intent = new Intent(getActivity(), VideoSelectActivity.class);
                intent.putExtra("status", 9);
                break;
            case R.id.ll_audio_reduction:
                intent = new Intent(getActivity(), AudioSelectActivity.class);
                intent.putExtra("status", 10);
                break;
            case R.id.ll_transposition:
                intent = new Intent(getActivity(), AudioSelectActivity.class);
                intent.putExtra("status", 11);
                break;
            case R.id.ll_audio_compress:
                intent = new Intent(getActivity(), AudioSelectActivity.class);
                intent.putExtra("status", 12);
                break;
            case R.id.ll_audio_uprun:
                intent = new Intent(getActivity(), AudioSelectActivity.class);
                intent.putExtra("status", 13);
                break;

        }
        // Every other tile shares the permission flow in apply().
        apply(intent);
    }


    @Override
    public void onDestroy() {
        // Closes the explanation dialog if a permission request is still pending when the fragment
        // is destroyed.
        if (writeDialog != null) {
            writeDialog.finish();
        }
        super.onDestroy();
    }


    //所有文件访问权限被拒绝后提示dialog
    private void loadAllHintDialog() {
        // Same detached guard as loadSettingDialog.
        if (getActivity() == null) {
            return;
        }
        UtilOneStyleDialog utilOneStyleDialog = new UtilOneStyleDialog(getActivity());
        utilOneStyleDialog.create("权限请求", "需要授权所有文件访问权限，以便我们能扫描全盘文件提供更好的服务。\n请您点击“去设置”进行开启", "去设置", new UtilOneStyleDialog.CenterOneClickListen() {
            @Override
            public void centerBtn() {
                utilOneStyleDialog.finish();
                Intent intentSet = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + getActivity().getApplication().getPackageName());
                intentSet.setData(uri);
                // Matches the request code checked in onActivityResult, where the lastSelectIntent
                // saved by apply() is still pending.
                getActivity().startActivityForResult(intentSet, code);
            }
        });
        utilOneStyleDialog.setCancelable(true);
        utilOneStyleDialog.setCanceledOnTouchOutside(true);
        utilOneStyleDialog.show();
    }


    private void loadFloatDialog() {
        if (getActivity() == null) {
            return;
        }
        // Finishes any earlier dialog before replacing the field, so only the newest explanation
        // dialog is tracked.
        if (writeDialog != null) {
            writeDialog.finish();
        }

        writeDialog = new PermissionFloatDialog(getActivity());
        writeDialog.create(R.drawable.write_logo, "用于读取音频文件及保存处理后的音频文件。", "存储权限");
        writeDialog.setCancelable(true);
        writeDialog.setCanceledOnTouchOutside(true);
        writeDialog.show();
    }

}
