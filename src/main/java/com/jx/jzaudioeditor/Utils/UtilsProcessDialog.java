/*
 * Shows an undimmed progress dialog that the user cannot dismiss, with a title, a bar, a percent
 * label and an optional cancel button. loadDialog(needCancel) must run first, because it builds
 * the dialog and finds the views that progress(), setTitle(), show() and hide() rely on. Bar
 * updates run on the calling thread, while label text is posted through a Handler bound to the
 * thread that built the object. finish() dismisses the dialog and drops that Handler.
 */
package com.jx.jzaudioeditor.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jx.jzaudioeditor.R;

public class UtilsProcessDialog {
    private AlertDialog dialogLoading;
    private final Context context;
    private final LayoutInflater layoutInflater;
    private TextView tv_process;
    private ProgressBar progressBar;
    private TextView tv_cancel_change;
    private TextView tv_percent;
    private Handler handler = new Handler();

    public UtilsProcessDialog(Context context, LayoutInflater layoutInflater) {
        this.context = context;
        this.layoutInflater = layoutInflater;
    }

    @SuppressLint("InflateParams")
    public void loadDialog(boolean needCancel) {  //显示音频加载对话框
        dialogLoading = new AlertDialog.Builder(context).create();
        dialogLoading.getWindow().setDimAmount(0);  //设置dialog的背景阴影
        View view = layoutInflater.inflate(R.layout.dialog_process_loading, null);
        tv_process = view.findViewById(R.id.tv_process);

        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setProgress(0);

        tv_percent = view.findViewById(R.id.tv_percent);
        tv_percent.setText("0%");

        // Only when needCancel is true does it replace the title with the speed- and pitch-change
        // message and show and wire the cancel button; otherwise neither is touched.
        if (needCancel) {
            //设置提示文本
            tv_process.setText("变速变调中，请耐心等待...");
            tv_cancel_change = view.findViewById(R.id.tv_cancel_change);
            tv_cancel_change.setVisibility(View.VISIBLE);
            tv_cancel_change.setOnClickListener(view1 -> {
                // The button disables itself before calling back, so repeated taps cannot fire
                // cancel twice, and it is passed along so the callback can enable it again.
                // setCancelCallback() must have been called before this tap.
                tv_cancel_change.setClickable(false);
                callback.cancel(tv_cancel_change);
            });
        }
        dialogLoading.setView(view);
        dialogLoading.show();
        Window window = dialogLoading.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        attributes.x = 0;
        attributes.y = 0;
        // Width is the screen width divided by 1.34 and truncated: 1440 px gives 1074 px.
        attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels / 1.34);
        window.setAttributes(attributes);
        dialogLoading.setCancelable(false);
        dialogLoading.setCanceledOnTouchOutside(false);
    }

    public void finish() {
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void show() {
        dialogLoading.show();
    }

    public void progress(int progress) {
        // A value equal to the bar's current one is skipped, so only real changes post a label
        // update.
        if (progressBar.getProgress() != progress) {
            progressBar.setProgress(progress);
            if (handler != null) {
                handler.post(() -> tv_percent.setText(progress + "%"));
            }

        }
    }

    public void hide() {
        if (dialogLoading != null) {
            dialogLoading.hide();
        }
    }

    public CancelCallback callback;

    public void setTitle(String title) {
        // Needs loadDialog() first, since tv_process is assigned only there.
        tv_process.setText(title);
    }

    public void setCancelCallback(CancelCallback callback) {
        this.callback = callback;
    }

    public interface CancelCallback {
        void cancel(TextView tv_cancel_change);
    }
}
