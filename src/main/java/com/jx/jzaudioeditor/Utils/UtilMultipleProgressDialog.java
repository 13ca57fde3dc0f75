/*
 * Shows an undimmed, centered progress dialog for work over a list of files, with a percentage
 * bar, the current file name, its position out of a total, an error line and a cancel button.
 * loadMultipleDialog must run first, since it creates the dialog and binds every view the other
 * methods write to. loopInitPosition, initTotal and showErrorHint post their changes through a
 * Handler bound to the constructing thread's looper, so worker threads may call them, while
 * updateProgress and setTitle write the views directly. finish dismisses the dialog and drops the
 * handler, after which the posting methods do nothing.
 */
package com.jx.jzaudioeditor.Utils;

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

public class UtilMultipleProgressDialog {
    private final Context context;
    private final LayoutInflater layoutInflater;
    private AlertDialog multipleDialog;
    private ProgressBar multipleProgressBar;
    private TextView tv_errorHint;
    private TextView tv_position;
    private TextView tv_dialog_tittle;
    private TextView tv_progress;
    private TextView tv_total;
    private TextView tvChangeProgress;
    private TextView tv_cancel;
    private CancelCallback cancelCallback;
    private Handler handler = new Handler();

    public UtilMultipleProgressDialog(Context context, LayoutInflater layoutInflater){
        this.context = context;
        this.layoutInflater = layoutInflater;
    }

    public void loadMultipleDialog() {
        //用来显示多文件处理的进度条和基本状况
        multipleDialog = new AlertDialog.Builder(context).create();
        // A dim amount of 0 leaves the screen behind the dialog undarkened.
        multipleDialog.getWindow().setDimAmount(0);
        View view = layoutInflater.inflate(R.layout.dialog_multiple_progress, null);
        initDialogView(view);
        multipleDialog.setView(view);
        // Background, gravity and width are set on the window after show(); the width is the
        // screen width divided by 1.34, so 1080 px gives (int) 805.97 = 805 px.
        multipleDialog.show();
        Window window = multipleDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        wl.x = 0;
        wl.y = 0;
        wl.width=(int)(context.getResources().getDisplayMetrics().widthPixels/1.34);
        window.setAttributes(wl);
        // Neither the back key nor an outside touch closes the dialog, so it goes away only
        // through finish or hide.
        multipleDialog.setCancelable(false);
        multipleDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 初始化文件格式转换进度条布局
     * @param view
     */
    private void initDialogView(View view) {
        multipleProgressBar = view.findViewById(R.id.progressBar);
        multipleProgressBar.setProgress(0);
        tvChangeProgress = view.findViewById(R.id.tv_progress);
        tvChangeProgress.setText("0%");
        tv_progress = view.findViewById(R.id.tv_process);
        tv_position = view.findViewById(R.id.tv_list_position);
        tv_total = view.findViewById(R.id.tv_list_total);
        tv_errorHint = view.findViewById(R.id.tv_fail);
        tv_dialog_tittle = view.findViewById(R.id.tv_dialog_tittle);
        tv_cancel = view.findViewById(R.id.tv_cancel_change);
        // A tap does nothing until a callback is set; once handled, the button is made unclickable
        // so further taps cannot call cancel again, and the callback receives the button view
        // itself.
        tv_cancel.setOnClickListener(v -> {
            if(cancelCallback != null){
                tv_cancel.setClickable(false);
                cancelCallback.cancel(tv_cancel);
            }
        });
    }

    /**
     * 更新进度条显示
     * @param progress 进度条显示百分比
     */
    public void updateProgress(int progress) {
        // The value is a percent that drives both the bar and the "n%" text; it touches views
        // directly, so it must run on the UI thread.
        multipleProgressBar.setProgress(progress);
        tvChangeProgress.setText(progress + "%");
    }

    /**
     * 更新文件转换进度条信息
     * @param filePath 当前转换的文件名称
     * @param filePosition 当前转换的文件在整个列表中的位置
     */
    public void loopInitPosition(String filePath,int filePosition) {
        // The handler is null after finish, so calls made after it are silently dropped.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Each new file clears any earlier error line and resets the bar to 0.
                    tv_errorHint.setVisibility(View.GONE);
                    multipleProgressBar.setVisibility(View.VISIBLE);
                    multipleProgressBar.setProgress(0);
                    ellipsizeText(tv_progress, filePath);
                    // Position is zero-based on input and shown one-based, so position 0 displays
                    // "1".
                    tv_position.setText((filePosition + 1) + "");
                }
            });
        }
    }

    /**
     * 关闭多文件转换进度条
     */
    public void finish() {
        if (multipleDialog != null) {
            multipleDialog.dismiss();
        }
        if (handler != null) {
            // Pending posted updates are removed so none run after the dialog is dismissed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
    public void show(){
        multipleDialog.show();
    }
    public void hide(){
        if (multipleDialog != null){
            // Unlike finish, hide keeps the dialog and handler so show() can bring it back.
            multipleDialog.hide();        }
    }

    /**
     * 更新文件转换成功数量
     * @param total 更新的数量
     */
    public void initTotal(int total) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Written with a leading slash so it reads with the position text, e.g. "1"
                    // and "/5" show as 1/5.
                    tv_total.setText("/" + total);
                }
            });
        }
    }

    /**
     * 显示文件转换错误提示
     * @param isHide 是否隐藏
     * @param msPara 错误提示信息
     */
    public void showErrorHint(boolean isHide, String msPara){
        if(handler != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // When isHide is true the message is ignored and the line is only hidden.
                    if(isHide){
                        tv_errorHint.setVisibility(View.GONE);
                    }else {
                        tv_errorHint.setVisibility(View.VISIBLE);
                        tv_errorHint.setText(msPara);
                    }
                }
            });
        }
    }

    /**
     * 设置文件格式转换进度条显示标题
     * @param title 标题名称
     */
    public void setTitle(String title){
        tv_dialog_tittle.setText(title);
    }

    public interface CancelCallback{
        void cancel(TextView tipsView);
    }
    public void setCancelCallback(CancelCallback cancelCallback){
        this.cancelCallback = cancelCallback;
    }


    //文本超过两行时在扩展名前用省略号截断
    private void ellipsizeText(TextView tv, String content) {
        // The text may use two lines of the view's width; if it needs more and has a dot, the
        // extension from the last dot is kept and characters are cut from the end of the base name
        // until the room left is at least 1.5 times the width of "... " plus the extension.
        // Example: width 300 gives 600, "... .mp3" measuring 80 gives 120, so the name is trimmed
        // until it measures at most 480. Before layout getWidth() is 0, so that reserve exceeds 0
        // and the full text is set.
        float contentWidth = tv.getPaint().measureText(content);
        float width = tv.getWidth() * 2.0f; //有两行
        if (width >= contentWidth) {
            tv.setText(content);
        } else {
            int lastDotIndex = content.lastIndexOf(".");
            if (lastDotIndex == -1) {
                tv.setText(content);
            } else {
                String backText = content.substring(lastDotIndex);
                String fileName = content.substring(0, lastDotIndex);
                String ellipsis = "... ";
                float ellipsisWidth = tv.getPaint().measureText(ellipsis + backText);
                float fileNameWidth = tv.getPaint().measureText(fileName);
                float textLen = ellipsisWidth * 1.5f;
                if (textLen > width) {
                    tv.setText(content);
                } else {
                    while (width - fileNameWidth < textLen) {
                        fileName = fileName.substring(0, fileName.length() - 1);
                        fileNameWidth = tv.getPaint().measureText(fileName);
                    }
                    tv.setText(fileName + ellipsis + backText);
                }
            }
        }
    }


}
