/*
 * Shows a small loading dialog that the user cannot dismiss, with an image that spins at a steady
 * rate. The hint flag is read only while loadDialog() builds the dialog, so setChangeHintText()
 * must be called before it to have any effect. finish() dismisses and forgets the dialog, so a
 * later loadDialog() builds a fresh one.
 */
package com.jx.jzaudioeditor.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jx.jzaudioeditor.R;

public class UtilsLoading {
    private Context context;
    private LayoutInflater layoutInflater;
    private AlertDialog dialogLoading;
    /**
     * When true, loadDialog() replaces the hint label with a fixed "audio processing" message.
     */
    private boolean isChangeHintText = false;  //是否修改提示文本

    public UtilsLoading(Context context, LayoutInflater layoutInflater) {
        this.context = context;
        this.layoutInflater = layoutInflater;
    }

    public void setChangeHintText(boolean changeHintText) {
        isChangeHintText = changeHintText;
    }

    @SuppressLint("InflateParams")
    public void loadDialog() {  //显示音频加载对话框
        dialogLoading = new AlertDialog.Builder(context).create();
        dialogLoading.getWindow().setDimAmount(0);  //设置dialog的背景阴影
        View view = layoutInflater.inflate(R.layout.dialog_loading, null);
        dialogLoading.setView(view);
        dialogLoading.show();
        Window window = dialogLoading.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        attributes.x = 0;
        attributes.y = 0;
        // Width is 32% of the screen width, truncated, e.g. 1080 px gives 345 px.
        attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.32f);
        window.setAttributes(attributes);
        if (isChangeHintText) {
            //设置提示文本
            TextView tv_hint_text = view.findViewById(R.id.tv_hint_text);
            tv_hint_text.setText("音频处理中");
        }
        ImageView iv_loading = view.findViewById(R.id.iv_loading);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.loading);
        LinearInterpolator linearInterpolator = new LinearInterpolator(); // 设置匀速旋转
        animation.setInterpolator(linearInterpolator);
        iv_loading.startAnimation(animation);
        // The back key and outside taps are both ignored, so finish() is the only way this dialog
        // goes away.
        dialogLoading.setCancelable(false);
        dialogLoading.setCanceledOnTouchOutside(false);
    }

    public void finish() {
        if (dialogLoading != null) {
            dialogLoading.dismiss();
            // Clearing the reference makes a second finish() do nothing.
            dialogLoading = null;
        }
    }
}
