/*
 * Sets up Bugly crash reporting and its upgrade module. init first fills Beta's static settings:
 * automatic checking after a 3 second delay, downloads to the public Downloads folder, a custom
 * dialog layout, a listener that fills that layout, and an upgrade state listener that shows
 * toasts through the given context. It then builds a strategy with the app's channel and version
 * and calls Bugly.init with it. Both upgrade callbacks read or write the checkUpgrade field, which
 * records whether a no-new-version result has already arrived.
 */
package com.jx.jzaudioeditor.UMAndBugly;

import android.content.Context;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jx.jzaudioeditor.Productservice.UtilSetParam;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BuglyClass {
    /**
     * False until the first onUpgradeNoVersion call. Only later no-update results show a toast.
     */
    private boolean checkUpgrade = false;//声明成全局对象
    private static final String TAG = "BuglyClass";

    /**
     * @description 方法描述, 初始化Bugly
     */
    public void init(final Context context) {
        // 自动初始化升级模块
        Beta.autoInit = true;
        // 开启自动检查更新策略
        Beta.autoCheckUpgrade = true;
        //延迟3秒初始化
        Beta.initDelay = 3000;
        // 设置更新操作保存的文件存储位置
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // 设置布局的id
        Beta.upgradeDialogLayoutId = R.layout.dialog_tips_upgrade;

        Beta.upgradeDialogLifecycleListener = new UILifecycleListener<UpgradeInfo>() {
            @Override
            public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {
                // With no upgrade info, the dialog views keep their layout defaults and only the
                // log line runs.
                if (upgradeInfo != null) {
                    Beta.strUpgradeDialogInstallBtn = "立即更新";
                    // The cancel label is a single space, so the button shows no visible text.
                    Beta.strUpgradeDialogCancelBtn = " ";

                    //注意：如果需要使用我标记的View、一定要使用我返回来的view、再操作
                    TextView tvAppVersion = view.findViewById(R.id.tv_upgrade_app_version);
                    TextView tvUpgradeTime = view.findViewById(R.id.tv_upgrade_time);
                    TextView tvUpgradeContent = view.findViewById(R.id.tv_upgrade_content);

                    if (upgradeInfo.versionName != null) tvAppVersion.setText(upgradeInfo.versionName);

                    // publishTime is in milliseconds and is formatted in the device's default time
                    // zone. For example, 0 gives 1970-01-01 under UTC.
                    SimpleDateFormat sLongDate = new SimpleDateFormat("yyyy-MM-dd");
                    Date dateNew = new Date(upgradeInfo.publishTime);
                    tvUpgradeTime.setText(sLongDate.format(dateNew));

                    // Lets long release notes scroll inside the text view.
                    tvUpgradeContent.setMovementMethod(ScrollingMovementMethod.getInstance());
                }
                Log.e(TAG, "onCreate");
            }

            @Override
            public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.e(TAG, "onStart");
            }

            @Override
            public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.e(TAG, "onResume");
            }

            @Override
            public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.e(TAG, "onPause");
            }

            @Override
            public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.e(TAG, "onStop");
            }

            @Override
            public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.e(TAG, "onDestroy");
            }
        };


        //监听动作回调
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeFailed(boolean b) {
                // The toast uses the context captured by init, because the listener is not given
                // one.
                new UtilsToast(context, "更新失败").show(Toast.LENGTH_SHORT, Gravity.BOTTOM);
                Log.d(TAG, "更新失败");
            }

            @Override
            public void onUpgradeSuccess(boolean b) {
                Log.d(TAG, "更新成功");
            }

            @Override
            public void onUpgrading(boolean b) {
                // Shown every time the upgrade module reports it is working, whether the check was
                // automatic or manual.
                new UtilsToast(context, "正在检测最新版本").show(Toast.LENGTH_SHORT, Gravity.BOTTOM);
                Log.d(TAG, "正在更新中");
            }

            @Override
            public void onUpgradeNoVersion(boolean b) {
                // Example: the automatic check at startup finds no new version while checkUpgrade
                // is false, so there is no toast and the flag becomes true. A later check with the
                // same result shows the up-to-date toast.
                if (checkUpgrade) {
                    new UtilsToast(context, "您已是最新版本，无需更新").show(Toast.LENGTH_SHORT, Gravity.BOTTOM);
                }
                Log.d(TAG, "checkUpgrade" + checkUpgrade);
                checkUpgrade = true;
                Log.d(TAG, "没有新版本");
            }

            @Override
            public void onDownloadCompleted(boolean b) {
                Log.d(TAG, "下载完成");
            }
        };

        // The strategy tags crash reports with the channel and version read from the app.
        BuglyStrategy strategyBugly = new BuglyStrategy();
        String versionName = UtilSetParam.GetLocalVersionName(context);
        String channelName = UtilSetParam.GetLocalChannelName(context);
        //获取渠道和版本号异常的时候、用error替代
        if (versionName == null || channelName == null) {
            strategyBugly.setAppChannel("error");
            strategyBugly.setAppVersion("error");
        } else {
            strategyBugly.setAppChannel(channelName);
            strategyBugly.setAppVersion(versionName);
        }
        // Called last, so all the Beta settings above are already assigned when Bugly starts.
        // false is the debug-mode flag.
        Bugly.init(context, "YOUR_BUGLY_APP_ID", false, strategyBugly);
    }

}
