/*
 * Shows a permission explanation as an AlertDialog pinned near the top of the screen, with an
 * icon, title and body taken from dialog_common_permission. create must run before show,
 * setCancelable or setCanceledOnTouchOutside, because those use floatDialog without a null check;
 * hide and finish do check it. finish dismisses the dialog and clears the field, so create is
 * needed again before another show.
 */
package com.jx.jzaudioeditor.Utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jx.jzaudioeditor.R;

/**
 * 自定义权限dialog
 */
public class PermissionFloatDialog {

    private final Activity activity;
    private AlertDialog floatDialog;

    public PermissionFloatDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new AlertDialog and stores it in floatDialog, replacing the previous
     * reference.
     */
    public void create(int resourceId, String content, String title) {
        floatDialog = new AlertDialog.Builder(activity)
                .create();
        //选择展示布局
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_common_permission, null);
        floatDialog.setView(view);
        ImageView logo = view.findViewById(R.id.iv_permission_logo);
        // The icon is applied as the ImageView background, not its source drawable.
        logo.setBackgroundResource(resourceId);
        //标题
        TextView titleTo = view.findViewById(R.id.tv_permission_title);
        titleTo.setText(title);
        TextView contentTo = view.findViewById(R.id.tv_permission_content);
        contentTo.setText(content);

    }

    public void show() {
        floatDialog.show();
        // Window attributes are changed after show(), so they apply to the dialog as it is
        // displayed.
        Window window = floatDialog.getWindow();
        //设置window属性
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // With TOP gravity, y places the dialog 50 px below the top edge.
        lp.y = 50;
        //获取屏幕宽度
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Example: a 1080 px wide screen gives (int)(1080 / 1.05) = 1028 px.
        lp.width = (int) (dm.widthPixels / 1.05);
        window.setAttributes(lp);
    }

    public void hide() {
        if (floatDialog != null) {
            // hide keeps the dialog object, so show() can display it again without calling create.
            floatDialog.hide();
        }
    }

    public void finish() {
        if (floatDialog != null) {
            floatDialog.dismiss();
            floatDialog = null;
        }
    }

    /**
     * 点击其他退出，还是按返回键退出
     *
     * @param flag
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        floatDialog.setCanceledOnTouchOutside(flag);
    }

    public void setCancelable(boolean flag) {
        floatDialog.setCancelable(flag);
    }


}
