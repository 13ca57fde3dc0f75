/*
 * Wraps runtime permission checks and requests, plus intents for system settings pages and screen
 * capture. The two request helpers go through PermissionX and report through PermissionCallBack.
 * The check helpers ask the PackageManager about the app's own package. The intent helpers only
 * build intents, except goSettingPage(), which also starts its activity.
 */
package com.jx.jzaudioeditor.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import java.util.List;

public class UtilsPermission {


    public static void applyFgPermission(@NonNull FragmentActivity activity, @NonNull List<String> permission
            , PermissionCallBack permissionCallBack) {
        // success() runs only when every requested permission is granted; any denial calls fail().
        PermissionX.init(activity).permissions(permission).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                permissionCallBack.success();
            } else {
                permissionCallBack.fail();
            }
        });

    }

    public static boolean hasPermissions(@NonNull Context context, String permission) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        // Only two alias keys are recognised, each mapped to one manifest permission; any other
        // string returns false, even a real permission name.
        if (permission.equals("WRITE_PERMISSION")) {
            int state = pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", packageName);
            return state == PackageManager.PERMISSION_GRANTED;
        } else if (permission.equals("AUDIO_PERMISSION")) {
            int state = pm.checkPermission("android.permission.RECORD_AUDIO", packageName);
            return state == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }


    public static void applyAcPermission(@NonNull AppCompatActivity activity, @NonNull List<String> permission
            , PermissionCallBack permissionCallBack) {
        // Before requesting, a dialog says the permissions are required; after a permanent denial,
        // a second dialog offers to send the user to the app settings.
        PermissionX.init(activity).permissions(permission).onExplainRequestReason((scope, deniedList, beforeRequest) ->
                        scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "确定", "拒绝"))
                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList,
                        "您需要去应用设置界面手动开启权限", "确定", "拒绝"))
                .request((allGranted, grantedList, deniedList) -> {
                    // Only the all-granted case reaches the callback here; a denial ends with no
                    // callback.
                    if (allGranted) {
                        permissionCallBack.success();
                    }
                });
    }

    public interface PermissionCallBack {
        void fail();

        void success();

        void sdkINT_over_11(boolean isOpen);
    }

    /**
     * Builds the all-files-access settings intent for the given package; the caller must start it.
     */
    public static Intent getFullWriteRequest(@NonNull String packageName) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + packageName));
        return intent;
    }

    /**
     * Returns the system screen-capture consent intent, to be started for a result.
     */
    public static Intent getProjectionIntent(@NonNull Activity activity) {
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        return mediaProjectionManager.createScreenCaptureIntent();
    }

    public static void goSettingPage(@NonNull Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getApplicationContext().getPackageName()));
        activity.startActivity(intent);
    }


    /**
     * Unlike hasPermissions(), this takes a full permission name such as
     * android.permission.RECORD_AUDIO.
     */
    public static boolean checkHasPermission(@NonNull Context context, @NonNull String permission) {
        int result = context.getPackageManager().checkPermission(permission, context.getPackageName());
        return result == PackageManager.PERMISSION_GRANTED;
    }

}
