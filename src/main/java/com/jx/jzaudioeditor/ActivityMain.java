/*
 * Hosts the app's bottom-tab shell: a radio group switches among three fragments, each added once
 * to a shared container and afterwards only hidden or shown. Choosing the file tab first runs a
 * storage-permission chain: a runtime read/write request, then on Android 11+ the all-files access
 * settings screen. The outcome of each step is remembered in the "userdata" preferences, so a
 * refused request leads to a settings dialog instead of a repeat prompt. On creation it also fills
 * the music library table on a worker thread when that table is empty. On each resume it decides
 * from stored counters and timestamps whether to show a rating invitation.
 */
package com.jx.jzaudioeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.jx.jzaudioeditor.AppPay.ActivityNewPay;
import com.jx.jzaudioeditor.AppPay.ActivitySalePay;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.MusicInfoBean;
import com.jx.jzaudioeditor.Dao.MusicLibDao;
import com.jx.jzaudioeditor.Database.AudioDatabase;
import com.jx.jzaudioeditor.Fragment.FragmentFileNew;
import com.jx.jzaudioeditor.Fragment.FragmentMain;
import com.jx.jzaudioeditor.Fragment.FragmentPersonNew;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.Other.FloatDialogActivity;
import com.jx.jzaudioeditor.Utils.BitmapUtil;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.Utils.HttpServerTime;
import com.jx.jzaudioeditor.Utils.PermissionFloatDialog;
import com.jx.jzaudioeditor.Utils.TopActivityManager;
import com.jx.jzaudioeditor.Utils.UtilLog;
import com.jx.jzaudioeditor.Utils.UtilOneStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilTwoStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilsPermission;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.pgyupdate.UpdateChecker;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The tab buttons, fragment fields and preference handle are shared by the tab listener, the
 * permission callbacks and the intent handlers, so views must be bound before any tab is checked.
 */
public class ActivityMain extends AppCompatActivity {
    private static final String TAG = "ActivityMain";
    private RadioGroup rg_tabs_bottom;
    private RadioButton rb_tab_main, rb_tab_file, rb_tab_personal;
    private FragmentMain fg_main;
    private FragmentFileNew fg_file;
    private FragmentPersonNew fg_personal;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means none yet, so
     * the first press always shows the hint.
     */
    private long lastPressTime = 0;
    private SharedPreferences sharedPreferences;
    private Context mainContext;
    /**
     * Request code passed to startActivityForResult for the all-files access settings screen and
     * matched again in onActivityResult.
     */
    private final int code = 0x007a;//全文件权限的请求码
    /**
     * Runtime permissions requested when the file tab is opened; filled once by initPermission
     * during onCreate.
     */
    private final List<String> permission = new ArrayList<String>();
    /**
     * Explanation overlay shown while a runtime permission prompt is open; null whenever no
     * overlay is showing, and each permission callback closes it and clears it.
     */
    private PermissionFloatDialog writeDialog;
    private MusicLibDao musicLibDao;

    static {
        // Runs once, when the class is first initialized; if the native library cannot be loaded,
        // System.loadLibrary throws UnsatisfiedLinkError and the activity class cannot be used.
        System.loadLibrary("ffmpeg_ceshi");
        Log.d(TAG, "Separator initializer: success");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of the saved bundle keeps the framework from restoring earlier
        // fragments, so the fragment fields, which start null after recreation, match what is
        // actually in the container.
        super.onCreate(null);
        setContentView(R.layout.activity_bottom);

        //透明状态栏
        UtilsSystem.setTranslucentStatus(this);

        // Kept as an explicit activity context for toasts, dialogs and permission checks inside
        // anonymous listeners.
        mainContext = ActivityMain.this;

        //尚未完成首次启动时
        if (!MyApplication.getInstance().isStartFirst) {
            //进入首次启动界面
            startActivity(new Intent(mainContext, FirstStartActivity.class));
            // When first launch is not yet complete, the activity ends before sharedPreferences
            // and the views are set up, so none of the later code in onCreate runs.
            finish();
            return;
        }

        //获取共享参数文件
        sharedPreferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);

        // Must run before initFragment: checking the main tab fires the group listener, which
        // needs the bound radio buttons.
        initActivity();
        // Checks the main tab, which through the listener adds FragmentMain as the first visible
        // page.
        initFragment();

        //>>>>>检测蒲公英更新
        new UpdateChecker("YOUR_PGYER_API_KEY").check("YOUR_PGYER_APP_KEY", "2.3.4", null, null, new WeakReference<Activity>(ActivityMain.this), true);
        //子线程初始化音乐库数据
        initMusicLib(new Url2BytesCallback() {
            @Override
            public void onBytesReady(ArrayList<MusicInfoBean> musicLibList) {
                // Runs on the worker thread started in initMusicLib, so the database insert
                // happens off the main thread.
                musicLibDao.addAll(musicLibList);
            }
        });


        ///从专门开通VIP的ac跳转至此,点击“开通VIP”按钮,前往FragmentPerson
        if (getIntent() != null) {
            // Extras set by the VIP entry screen; "is_open_config" defaults to true, so only an
            // explicit false takes the special pay path.
            if (getIntent().getBooleanExtra("is_need_top_ac_jump", false)) {
                boolean isOpenConfig = getIntent().getBooleanExtra("is_open_config", true);
                if (isOpenConfig) {
                    // A permanent VIP gets a notice and lands on the personal tab instead of a
                    // purchase screen.
                    if (BeanUserInfo.isForeverVip()) {
                        new UtilsToast(mainContext, "账号类型已是永久会员，无需再购买").show(Toast.LENGTH_LONG, Gravity.CENTER);
                        rb_tab_personal.setChecked(true);
                    } else {
                        startActivity(new Intent(mainContext, ActivitySalePay.class));
                    }
                } else {

                    // The pay screen is created from whatever activity the top-activity tracker
                    // reports as current, not necessarily this one.
                    ActivityNewPay.sSpecialCreatePayAc(TopActivityManager.getInstance().getCurrentActivity(), null);
                }

            }
        }

    }

    /**
     * Reads the library table synchronously; only when it holds no rows does it start a thread
     * that builds the default entries and hands them to the callback.
     */
    private void initMusicLib(Url2BytesCallback url2BytesCallback) {
        musicLibDao = AudioDatabase.getInstance(this).getMusicLibDao();
        // findAll runs on the calling thread, which is the main thread when called from onCreate.
        List<MusicInfoBean> musicLibList = musicLibDao.findAll();
        //如果数据库存不存在音乐库，则再初始化
        if (musicLibList.size() <= 0) {
            Log.d(TAG, "initMusicLib: musicLibList为空");
            ArrayList<MusicInfoBean> list = new ArrayList<>();
            // Each Glide submit().get() blocks until the drawable is decoded, which is why the
            // loading happens on this separate thread.
            new Thread(() -> {
                try {
                    Bitmap bitmap = Glide.with(getApplicationContext()).asBitmap().load(R.drawable.kugou_icon).submit().get();
                    // Each entry gets a fixed id (9 through 20 across the list), its icon as
                    // bytes, a folder path, and a running position value 1 through 12.
                    list.add(new MusicInfoBean(9, "kugou", "酷狗音乐下载的音乐", BitmapUtil.getByteFromBitmap(bitmap), AppAudioPath.KGMusicPath,1));
                    Bitmap bitmap1 = Glide.with(getApplicationContext()).asBitmap().load(R.drawable.kg_gainian_icon).submit().get();
                    list.add(new MusicInfoBean(10, "kugou_Concept", "酷狗概念版下载的音乐", BitmapUtil.getByteFromBitmap(bitmap1), AppAudioPath.kgGnMusicPath,2));
                    Bitmap bitmap2 = Glide.with(getApplicationContext()).asBitmap().load(R.drawable.wyu_icon).submit().get();
                    list.add(new MusicInfoBean(11, "NetEase_Cloud", "网易云音乐下载的音乐", BitmapUtil.getByteFromBitmap(bitmap2), AppAudioPath.NeteaseCloudPath,3));
                    Bitmap bitmap3 = Glide.with(getApplicationContext()).asBitmap().load(R.drawable.kuwo_icon).submit().get();
                    list.add(new MusicInfoBean(12, "kuwo", "酷我音乐下载的音乐", BitmapUtil.getByteFromBitmap(bitmap3), AppAudioPath.KuWoMusicPath,4));
                    Bitmap bitmap4 = Glide.with(getApplicationContext()).asBitmap().load(R.drawable.qq_audio_icon).submit().get();
                    list.add(new MusicInfoBean(13, "QQMusic", "QQ音乐下载的音乐", BitmapUtil.getByteFromBitmap(bitmap4), AppAudioPath.QQMusicPath,5));
                    Bitmap bitmap5 = Glide.with(getApplicationContext()).asBitmap().load(R.drawable.imusic_audio_icon).submit().get();
                    list.add(new MusicInfoBean(14, "I_Music", "i音乐下载的音乐", BitmapUtil.getByteFromBitmap(bitmap5), AppAudioPath.iMusicPath,6));
                    Bitmap bitmap6 = Glide.with(getApplicationContext()).asBitmap().load(R.drawable.bodian_audio_icon).submit().get();
                    list.add(new MusicInfoBean(15, "point_Music", "波点音乐下载的音乐", BitmapUtil.getByteFromBitmap(bitmap6), AppAudioPath.bodianMusicPath,7));
                    Bitmap bitmap7 = Glide.with(getApplicationContext()).asBitmap().load(R.drawable.wx_receive_icon).submit().get();
                    // This entry stores two directories in a single path string joined by a comma;
                    // the entry at the viperHiFi line does the same.
                    list.add(new MusicInfoBean(16, "WeChat", "微信接收的音乐", BitmapUtil.getByteFromBitmap(bitmap7), AppAudioPath.WxPath + "," + AppAudioPath.WxPath2,8));
                    Bitmap bitmap8 = Glide.with(getApplicationContext()).asBitmap().load(R.drawable.qq_receive_icon_68).submit().get();
                    list.add(new MusicInfoBean(17, "QQ", "QQ接收的音乐", BitmapUtil.getByteFromBitmap(bitmap8), AppAudioPath.QQPath,9));
                    Bitmap bitmap9 = Glide.with(getApplicationContext()).asBitmap().load(R.drawable.kuaimusic_audio_icon).submit().get();
                    list.add(new MusicInfoBean(18, "ky_Music", "快音app下载的音乐", BitmapUtil.getByteFromBitmap(bitmap9), AppAudioPath.kuaiMusicPath,10));
                    Bitmap bitmap10 = Glide.with(getApplicationContext()).asBitmap().load(R.drawable.viper_audio_icon).submit().get();
                    list.add(new MusicInfoBean(19, "viperHiFi", "viperHiFi下载的音乐", BitmapUtil.getByteFromBitmap(bitmap10), AppAudioPath.viperMusicPath + "," + AppAudioPath.viperPath2,11));
                    Bitmap bitmap11 = Glide.with(getApplicationContext()).asBitmap().load(R.drawable.ximalaya_audio_icon).submit().get();
                    list.add(new MusicInfoBean(20, "Himalayan", "喜马拉雅下载的音乐", BitmapUtil.getByteFromBitmap(bitmap11), AppAudioPath.ximaMusicPath,12));
                    // Called only after all twelve icons have loaded; the list is handed over as a
                    // whole.
                    url2BytesCallback.onBytesReady(list);

                } catch (Exception e) {
                    // If any icon load fails, the whole list is dropped and nothing is saved; the
                    // table stays empty, so the next onCreate tries again.
                    e.printStackTrace();
                }
            }).start();
        }
    }

    /**
     * Permissions are listed before the tab is checked, since the file tab path reads the list.
     */
    private void initFragment() {

        initPermission();
        // Setting the checked state fires mOnCheckedChangeListener, which adds and shows
        // FragmentMain.
        rb_tab_main.setChecked(true);
    }

    private void initPermission() {
        //添加存储读写权限
        permission.add("android.permission.WRITE_EXTERNAL_STORAGE");
        permission.add("android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * Binds the tab views and attaches the listener; the listener only fires on later check
     * changes, so binding order here is free.
     */
    private void initActivity() {

        //查找底部导航控件
        rg_tabs_bottom = (RadioGroup) findViewById(R.id.rg_tabs_bottom);
        //为底部导航控件添加监听事件，点击后可开启碎片跳转
        rg_tabs_bottom.setOnCheckedChangeListener(mOnCheckedChangeListener);

        //获取导航分支控件,为了最后处理 显示
        rb_tab_main = (RadioButton) findViewById(R.id.rb_tab_main);
        rb_tab_file = (RadioButton) findViewById(R.id.rb_tab_file);
        rb_tab_personal = (RadioButton) findViewById(R.id.rb_tab_personal);

    }

    /**
     * Central tab switch: main and personal tabs swap fragments directly, while the file tab only
     * reaches the file page through the permission chain, which calls enterFgFile.
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // RadioGroup reports only changes, so re-checking the already checked button does not
            // run this again.
            switch (checkedId) {
                // Fragments are created lazily on first selection and later only shown, so each
                // keeps its state across tab switches.
                case R.id.rb_tab_main:
                    //获取fragment管理器,使用这个去实现fragment的显示和隐藏
                    FragmentTransaction ft_main = getSupportFragmentManager().beginTransaction();
                    //隐藏所有的fragment
                    hideAllFragment(ft_main);
                    if (fg_main == null) {
                        //如果碎片尚未创建,则初始化打开
                        fg_main = new FragmentMain(getApplicationContext());
                        ft_main.add(R.id.fragment_container, fg_main);
                    } else {
                        //如果碎片已创建，则显示
                        ft_main.show(fg_main);
                    }
                    //事务提交 //一定要写！！！
                    ft_main.commit();
                    break;
                case R.id.rb_tab_file:

                    // With the permission already granted, the stored refusal flag is cleared so a
                    // later revocation prompts again instead of going straight to the settings
                    // dialog.
                    if (UtilsPermission.hasPermissions(mainContext, "WRITE_PERMISSION")) {

                        //有写全外部存储空间权限时,取消拒绝标志位
                        sharedPreferences.edit().putBoolean("write_refuse", false).apply();
                        // On Android 11+ without all-files access this switches the tab back to
                        // main and opens the settings screen; otherwise it goes straight into the
                        // file page.
                        requestAllFilePermission();
                    } else {

                        //是否已拒绝过写权限  false: 未拒绝过     true：已拒绝写权限
                        boolean fg_refused = sharedPreferences.getBoolean("write_refuse", false);

                        // A prior refusal stored in "write_refuse" skips the system prompt, since
                        // once it is stored the user is sent to the settings dialog instead.
                        if (!fg_refused) {//未拒绝过该权限
                            //对读写权限集合执行 '已禁止询问下检测权限和请求授权' 操作
                            UtilsPermission.PermissionCallBack permissionCallBack = new UtilsPermission.PermissionCallBack() {
                                @Override
                                public void success() {

                                    // The overlay opened by loadFloatDialog is closed in every
                                    // callback so it never outlives the system prompt.
                                    if (writeDialog != null) {
                                        //权限执行完毕，关闭悬浮框
                                        writeDialog.finish();
                                        writeDialog = null;
                                    }

                                    // On Android 11+ this may still divert to the all-files
                                    // settings screen; enterFgFile then also shows the file page.
                                    requestAllFilePermission();
                                    enterFgFile();
                                }

                                @Override
                                public void fail() {
                                    //如果拒绝授权了写权限
                                    if (writeDialog != null) {
                                        //权限执行完毕，关闭悬浮框
                                        writeDialog.finish();
                                        writeDialog = null;
                                    }
                                    //改变拒绝字段
                                    sharedPreferences.edit().putBoolean("write_refuse", true).apply();

                                    // Switching back to the main tab keeps the file page from
                                    // showing without storage access.
                                    rb_tab_main.setChecked(true);
                                    loadSettingDialog();
                                }

                                @Override
                                public void sdkINT_over_11(boolean flag) {
                                    //当安卓版本为11 以上时 的回调
                                    if (writeDialog != null) {
                                        //权限执行完毕，关闭悬浮框
                                        writeDialog.finish();
                                        writeDialog = null;
                                    }
                                    // flag reports whether access was granted on Android 11+; on
                                    // false the user is sent to the settings dialog and the main
                                    // tab.
                                    if (flag) {
                                        enterFgFile();
                                    } else {
                                        loadSettingDialog();
                                        rb_tab_main.setChecked(true);
                                    }
                                }
                            };
                            // The explanation overlay is shown first so it sits beside the system
                            // prompt that applyFgPermission brings up.
                            loadFloatDialog();
                            UtilsPermission.applyFgPermission(ActivityMain.this, permission, permissionCallBack);

                        } else {//已拒绝过，引导前往设置页
                            // Previously refused: the tab falls back to main and the user is
                            // offered the system settings page.
                            rb_tab_main.setChecked(true);
                            loadSettingDialog();
                        }
                    }


                    break;
                // Same add-once, then show pattern as the main tab.
                case R.id.rb_tab_personal:
                    FragmentTransaction ft_personal = getSupportFragmentManager().beginTransaction();
                    //隐藏所有的fragment
                    hideAllFragment(ft_personal);
                    if (fg_personal == null) {
                        //如果碎片尚未创建,则初始化打开
                        fg_personal = new FragmentPersonNew(getApplicationContext());
                        ft_personal.add(R.id.fragment_container, fg_personal);
                    } else {
                        //如果碎片已创建，则显示
                        ft_personal.show(fg_personal);
                    }
                    ft_personal.commit();

                    break;
            }
        }
    };

    /**
     * Shows the file page, creating FragmentFileNew on first use; callers reach it only once
     * storage access is settled.
     */
    private void enterFgFile() {
        //将老版专属文件夹重命名为新版专属
        renameAppFolder();
        // If the file button was not already checked, checking it fires the listener's file
        // branch, so the permission checks run again before the transaction below.
        rb_tab_file.setChecked(true);//再次调用自动执行这个点击事件
        FragmentTransaction ft_file = getSupportFragmentManager().beginTransaction();
        //隐藏所有的fragment
        hideAllFragment(ft_file);
        if (fg_file == null) {
            //如果碎片尚未创建,则初始化打开

            fg_file = new FragmentFileNew();

            ft_file.add(R.id.fragment_container, fg_file);
        } else {
            //如果碎片已创建，则显示
            ft_file.show(fg_file);
        }
        ft_file.commit();
    }


    /**
     * Non-cancelable two-button dialog: the left button only closes it, the right one opens this
     * app's system details page, where the permission can be switched on by hand.
     */
    private void loadSettingDialog() {

        UtilTwoStyleDialog utilTwoStyleDialog = new UtilTwoStyleDialog(ActivityMain.this);
        utilTwoStyleDialog.create("读写存储权限被关闭，您可以在\n“系统设置”中开启", "拒绝", "去设置");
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

                //打开应用设置界面
                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" URI scheme tells the settings screen which app's details to open.
                Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
                i.setData(uri);
                startActivity(i);
            }
        });
        utilTwoStyleDialog.show();

    }


    /**
     * Hides every created fragment in the given transaction so the caller's following add or show
     * leaves exactly one visible.
     */
    public void hideAllFragment(FragmentTransaction ft) {
        //将底部栏设为悬浮在最上层
        rg_tabs_bottom.bringToFront();
        if (fg_main != null) {
            ft.hide(fg_main);
        }
        if (fg_file != null) {
            ft.hide(fg_file);
        }
        if (fg_personal != null) {
            ft.hide(fg_personal);
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms send the user home. Example: a press at t=0 shows the hint, a
        // press at t=1500 opens the home screen, while a press at t=2500 only shows the hint again
        // and restarts the window.
        if (System.currentTimeMillis() - lastPressTime > 2000) {
            new UtilsToast(mainContext, "再按一次退出本程序").show(Toast.LENGTH_SHORT, Gravity.BOTTOM);
            lastPressTime = System.currentTimeMillis();
        } else {
            // Starting the home screen keeps this activity alive in its task instead of finishing
            // it.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras.
        setIntent(intent);
        // Only 1 (main tab) and 3 (personal tab) change the tab; the default 0 and any other value
        // leave it as it is.
        int index = intent.getIntExtra("index", 0);
        if (index == 1) {
            rb_tab_main.setChecked(true);
        }
        if (index == 3) {
            rb_tab_personal.setChecked(true);
        }
        //点击音乐功能
        if (intent.getBooleanExtra("is_function", false)) {
            // With no file page yet, it is added here directly; checking the file button
            // afterwards still fires the listener, which runs the permission chain.
            if (fg_file == null) {

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                hideAllFragment(transaction);
                fg_file = new FragmentFileNew();
                transaction.add(R.id.fragment_container, fg_file);
                transaction.commit();
                rb_tab_file.setChecked(true);
            } else {
                rb_tab_file.setChecked(true);
                // An existing file page is re-initialised with true; the record extra below takes
                // exactly the same path.
                fg_file.init(true);
            }
        }
        //点击录音
        if (intent.getBooleanExtra("is_record", false)) {
            if (fg_file == null) {

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                hideAllFragment(transaction);
                fg_file = new FragmentFileNew();
                transaction.add(R.id.fragment_container, fg_file);
                transaction.commit();
                rb_tab_file.setChecked(true);
            } else {
                rb_tab_file.setChecked(true);
                fg_file.init(true);
            }
        }

    }

    //是否弹出好评邀请
    private void IsShowEvaluateDialog() {
        //判断登录成功
        if (BeanUserInfo.isSuccessLogin()) {

            //判断是VIP
            if (BeanUserInfo.isVIP()) {

                // Reassigned here although onCreate already set it, so this method works against
                // the same "userdata" file either way.
                sharedPreferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
                //成功登陆后,获取好评间隔时间戳
                SharedPreferences.Editor edit = sharedPreferences.edit();
                int openTimes = sharedPreferences.getInt("open_times", 0);
                long intervalTime = sharedPreferences.getLong("interval_Time", 0);

                Log.d(TAG, "IsShowEvaluateDialog: openTimesCount = " + openTimes);

                // interval_Time 0 means no cooldown is running; the invitation then waits until
                // open_times reaches 3.
                if (intervalTime == 0) {

                    if (openTimes >= 3) {
                        showInvitationDialog(edit);
                    }
                } else {
                    boolean isGoGood = sharedPreferences.getBoolean("is_go_good", false);
                    // With a cooldown running, once it has passed the timestamp is cleared and the
                    // counter restarts at 1, so the invitation appears again only after it reaches
                    // 3.
                    if (isOVerDate(new Date(intervalTime), isGoGood)) {
                        edit.putLong("interval_Time", 0);
                        edit.putInt("open_times", 1);
                        edit.apply();
                    }
                }

            }

        }

    }


    private void showInvitationDialog(SharedPreferences.Editor edit) {
        // The dialog is shown before setContentView so its window exists when the custom layout
        // and window attributes are applied.
        AlertDialog alertDialog = new AlertDialog.Builder(ActivityMain.this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_please, null);
        alertDialog.show();
        alertDialog.setContentView(view);
        Window win = alertDialog.getWindow();
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.x = 0;
        lp.y = 0;
        int width = getResources().getDisplayMetrics().widthPixels;
        // The dialog takes the screen width divided by 1.28, truncated; for a 1080-pixel-wide
        // screen, 1080 / 1.28 = 843.75, giving 843.
        lp.width = (int) (width / 1.28);
        win.setAttributes(lp);
        win.setDimAmount(0.1f);

        Button btn_please_ok = view.findViewById(R.id.btn_please_ok);
        Button btn_please_cancel = view.findViewById(R.id.btn_please_cancel);
        btn_please_cancel.setOnClickListener(view1 -> {

            // Declining starts the 7-day cooldown from the device clock and resets the open
            // counter.
            edit.putBoolean("is_go_good", false);
            edit.putLong("interval_Time", new Date().getTime());
            edit.putInt("open_times", 0).apply();

            alertDialog.dismiss();

        });

        btn_please_ok.setOnClickListener(view1 -> {

            edit.putBoolean("is_go_good", true);
            // Accepting stores a timestamp from the time service and sets is_go_good, which makes
            // isOVerDate use the 90-day cooldown.
            edit.putLong("interval_Time", new HttpServerTime(null, "http://quan.suning.com/getSysTime.do").getServerTimestamp());
            edit.putInt("open_times", 0).apply();

            alertDialog.dismiss();

            Uri uri;
            try {
                // 跳转到应用市场
                uri = Uri.parse("market://details?id=" + getPackageName());// 启动用户的Android手机中自带的应用市场
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // FLAG_ACTIVITY_NEW_TASK opens the store in its own task rather than on top of
                // this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            } catch (Exception e) {
                new UtilsToast(ActivityMain.this, "您的手机没有安装Android应用市场").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                e.printStackTrace();
            }

        });

        // With cancelation off, back and outside taps do not close the dialog; only its two
        // buttons do.
        alertDialog.setCancelable(false);

    }


    @Override
    protected void onResume() {
        // The rating check runs on every resume, including returns from the settings or store
        // screens.
        super.onResume();
        //显示好评邀请
        IsShowEvaluateDialog();
    }


    /**
     * Returns true once the cooldown that began at oldDate has ended: 90 days after a rating, 7
     * days after a decline. Example: declined on day 1, the end is day 8, so a check on day 9
     * returns true.
     */
    private boolean isOVerDate(Date oldDate, boolean isGoGood) {

        //以东八区时间计算
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT + 8"));
        calendar.setTime(oldDate);
        //时间间隔
        if (isGoGood) {
            //如果为好评,间隔天数设为90天
            calendar.add(Calendar.DATE, 90);
        } else {
            // Adding to DAY_OF_WEEK moves the date by whole days, so this adds seven days.
            calendar.add(Calendar.DAY_OF_WEEK, 7);
        }
        //比较时间间隔结束时间和当前时间
        Calendar calendar2 = Calendar.getInstance(TimeZone.getTimeZone("GMT + 8"));
        calendar2.setTime(new Date());
        // before compares the two instants in milliseconds.
        return calendar.before(calendar2);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for request code 123 are passed on to the main fragment, when it exists.
        if (requestCode == 123) {
            if (fg_main != null) {
                fg_main.onActivityResult(requestCode, resultCode, data);
            }
        }

        // Only the all-files settings request is handled here, and only on Android 11+ where that
        // permission exists.
        if (requestCode == code && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //安卓11全文件权限申请
            if (Environment.isExternalStorageManager()) {
                //有该权限
                sharedPreferences.edit().putBoolean("all_refuse", false).apply();

                // Granted access clears "all_refuse" and opens the file page directly.
                enterFgFile();
            } else {
                //没有该权限
                sharedPreferences.edit().putBoolean("all_refuse", true).apply();
            }
        }
    }

    //安卓11申请全文件权限
    private void requestAllFilePermission() {

        //判断安卓11以上 且权限文件为限制
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {


            // The tab falls back to main while the settings screen is open; onActivityResult
            // brings the user to the file page if access is granted.
            rb_tab_main.setChecked(true);

            //上一次文件权限管理是否已拒绝
            boolean all_refuse = sharedPreferences.getBoolean("all_refuse", false);

            // After one refusal the settings screen is not opened right away; a hint dialog offers
            // it instead.
            if (!all_refuse) {
                //安卓11全文件权限申请
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + getApplication().getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, code);
                //500毫秒后打开透明弹窗
                new Handler().postDelayed(() -> runOnUiThread(() -> startActivity(new Intent(mainContext, FloatDialogActivity.class))), 500);
            } else {
                //之前拒绝,不可以跳至设置页
                loadAllHintDialog();
            }


        } else {

            enterFgFile();
        }
    }

    /**
     * Cancelable hint shown after an earlier all-files refusal; its button opens the same settings
     * screen with the same request code, so onActivityResult handles the outcome.
     */
    private void loadAllHintDialog() {
        UtilOneStyleDialog dialog = new UtilOneStyleDialog(ActivityMain.this);
        dialog.create("权限请求", "需要授权所有文件访问权限，以便我们能扫描全盘文件提供更好的服务。\n请您点击“去设置”进行开启", "去设置", () -> {

            dialog.finish();

            //安卓11全文件权限申请
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            Uri uri = Uri.parse("package:" + getApplication().getPackageName());
            intent.setData(uri);
            startActivityForResult(intent, code);

        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * Closes any overlay still open before creating a new one, so at most one explanation overlay
     * is tracked in writeDialog.
     */
    private void loadFloatDialog() {
        if (writeDialog != null) {
            writeDialog.finish();
        }
        writeDialog = new PermissionFloatDialog(ActivityMain.this);
        writeDialog.create(R.drawable.write_logo, "用于读取音频文件及保存处理后的音频文件。", "存储权限");
        writeDialog.setCancelable(true);
        writeDialog.setCanceledOnTouchOutside(true);
        writeDialog.show();
    }

    /**
     * If the old app folder exists, it is renamed to the current folder name; when it is absent
     * nothing happens.
     */
    public void renameAppFolder() {
        //老版本专属文件夹名
        String oldName = AppAudioPath.oldAllFile + "/";
        //是否存在旧版文件夹
        File oldFile = new File(oldName);
        if (oldFile.exists()) {
            //新版本名
            String newName = AppAudioPath.AllFile + "/";
            UtilLog.debug(TAG, "进行APP文件夹重命名");
            // Both names carry a trailing slash, added above, before they are passed to
            // renameFile.
            FileUtils.renameFile(oldName,newName);
        }
    }


    /**
     * Receives the built library list; initMusicLib calls it from its worker thread, not the main
     * thread.
     */
    public interface Url2BytesCallback {
        void onBytesReady(ArrayList<MusicInfoBean> musicLibList);
    }
}
