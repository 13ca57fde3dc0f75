/*
 * Dialog anchored at the bottom, full screen width, with height capped at 60% of the screen.
 * setHeight runs in the constructor and again on every window focus change. Before layout the
 * decor view reports no height, so the cap can only take effect on the later calls.
 */
package com.jx.jzaudioeditor.Utils;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自适应高度弹窗
 */

public class FlexDialog extends Dialog {

    Context context;

    public FlexDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setHeight();
    }

    /**
     * 设置对话框的宽度和高度
     */
    public void setHeight() {
        Window mWindow = getWindow();
        //获取手机中宽高数值
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        //设置宽度
        params.width = dm.widthPixels;
        //高度不超过屏幕的60%
        if (mWindow.getDecorView().getHeight() >= (int) (dm.heightPixels * 0.6)) {
            params.height = (int) (dm.heightPixels * 0.6);
        }
        mWindow.setGravity(Gravity.BOTTOM);
        //设置x,y偏移量
        params.x = 0;
        // With BOTTOM gravity, y lifts the dialog 44 dp above the bottom edge.
        params.y = UtilsSystem.dp2px(context, 44);
        mWindow.setAttributes(params);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This re-measures once the window has content and a real decor height.
        setHeight();
    }

}
