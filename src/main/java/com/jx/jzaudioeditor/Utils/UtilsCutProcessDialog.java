/*
 * Shows an undimmed progress dialog for a cut operation that the user cannot dismiss, with a bar,
 * a percent label and a cancel button whose taps go to a CancelEvent listener. loadDialog() must
 * run first, because it builds the dialog and finds the views that show(), progress() and hide()
 * use. progress() sets the bar directly but posts the label text through a Handler bound to the
 * thread that built the object. finish() dismisses the dialog and drops that Handler, so later
 * progress() calls still move the bar but leave the label alone.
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

public class UtilsCutProcessDialog {
    private AlertDialog dialogLoading;
    private final Context context;
    private final LayoutInflater layoutInflater;
    private ProgressBar progressBar;
    private TextView tv_percent;
    /**
     * Bound to the Looper of the constructing thread, so label updates run there; finish() sets it
     * to null.
     */
    private Handler handler = new Handler();

    public UtilsCutProcessDialog(Context context, LayoutInflater layoutInflater) {
        this.context = context;
        this.layoutInflater = layoutInflater;
    }

    @SuppressLint("InflateParams")
    public void loadDialog() {  //显示音频加载对话框
        dialogLoading = new AlertDialog.Builder(context).create();
        dialogLoading.getWindow().setDimAmount(0);  //设置dialog的背景阴影
        View view = layoutInflater.inflate(R.layout.cut_dialog_process, null);

        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setProgress(0);

        tv_percent = view.findViewById(R.id.tv_percent);
        tv_percent.setText("0%");

        TextView tv_cancel_cutting = view.findViewById(R.id.tv_cancel_cutting);
        // The listener is read at tap time, so setCancelEvent() may come before or after
        // loadDialog(); with no listener set, a tap does nothing.
        tv_cancel_cutting.setOnClickListener(v -> {
            if (cancelEvent != null) {
                cancelEvent.cancelCallback();
            }
        });
        dialogLoading.setView(view);
        dialogLoading.show();
        Window window = dialogLoading.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        attributes.x = 0;
        attributes.y = 0;
        // Dialog width is the screen width divided by 1.34 and truncated, e.g. 1080 px gives 805
        // px.
        attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels / 1.34);
        window.setAttributes(attributes);
        // Neither the back key nor an outside tap closes it; only finish() or hide() remove it.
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
        // A value equal to the bar's current one is skipped, so repeated percents queue no extra
        // label updates.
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

    public CancelEvent cancelEvent;

    public void setCancelEvent(CancelEvent cancelEvent) {
        this.cancelEvent = cancelEvent;
    }

    public interface CancelEvent {
        void cancelCallback();
    }
}
