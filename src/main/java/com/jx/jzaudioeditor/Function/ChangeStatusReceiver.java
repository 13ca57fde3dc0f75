/*
 * Relays format-conversion status broadcasts to one static FormatStatusCallback. Senders put an
 * int "status" extra, a callbackWay string naming the method to call, and that method's argument
 * extras, all keyed by the interface's constants. onReceive drops intents whose status is 0, 1, 2
 * or 4, then dispatches on callbackWay to the matching method. The listener is a static field, so
 * it must be set through setFormatStatusCallback before broadcasts arrive, and every receiver
 * instance shares it.
 */
package com.jx.jzaudioeditor.Function;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 用于界面上状态变化的回调获取
 */
public class ChangeStatusReceiver extends BroadcastReceiver {

    public interface FormatStatusCallback {
        /**
         * Key of the extra that selects the method; its value must be one of the selector
         * constants below.
         */
        String callbackWay = "callbackWay";
        String initTotal = "initTotal";
        String loopInitPosition = "loopInitPosition";
        String showErrorHint = "showErrorHint";
        String startSaveHint = "startSaveHint";
        String finishChange = "finishChange";
        /**
         * The value differs from the constant's name, so senders must use the constant rather than
         * write the string by hand.
         */
        String updateProgress = "update_progress";

        /**
         * Keys of the argument extras that the selected method reads.
         */
        String songName = "songName";
        String position = "position";
        String totalSize = "totalSize";
        String isSuccessChange = "isSuccessChange";
        String progress_i = "progress_i";

        //初始化总数
        void initTotal(int totalSize);

        //遍历到第几首进行编辑了
        void loopInitPosition(String songName, int position);

        //显示错误的视图
        void showErrorHint();

        //开始显示保存提示
        void startSaveHint();

        //更新进度
        void updateProgress(int progress);

        //改转格式结束了
        void finishChange(boolean isSuccessChange);
    }

    /**
     * Each call to setFormatStatusCallback replaces the previous listener. While it is null, every
     * event is dropped.
     */
    private static FormatStatusCallback formatStatusCallback;

    /**
     * 设置回调监听
     */
    public static void setFormatStatusCallback(FormatStatusCallback formatStatusCallback) {
        ChangeStatusReceiver.formatStatusCallback = formatStatusCallback;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        //状态为0、1、2、4时不处理回调
        int status = intent.getIntExtra("status", 3);

        if (status == 0
                || status == 1
                || status == 2
                || status == 4) {
            return;
        }
        String str_callbackWay = intent.getStringExtra(FormatStatusCallback.callbackWay);

        // A value that matches none of the cases falls through without any action.
        switch (str_callbackWay) {
            //初始化总数
            case FormatStatusCallback.initTotal: {
                int totalSize = intent.getIntExtra(FormatStatusCallback.totalSize, 0);
                // A missing or zero total is ignored.
                if (totalSize > 0 && formatStatusCallback != null) {
                    formatStatusCallback.initTotal(totalSize);
                }
            }
            break;

            //初始化的时候遍历到哪里了
            case FormatStatusCallback.loopInitPosition: {
                String songName = intent.getStringExtra(FormatStatusCallback.songName);
                int position = intent.getIntExtra(FormatStatusCallback.position, 0);
                // A missing or empty name is ignored; position defaults to 0.
                if (songName != null && !songName.isEmpty() && formatStatusCallback != null) {
                    formatStatusCallback.loopInitPosition(songName, position);
                }
            }
            break;

            //显示错误提示
            case FormatStatusCallback.showErrorHint: {
                if (formatStatusCallback == null) {
                    // A return here has the same effect as break, because nothing follows the
                    // switch.
                    return;
                }
                formatStatusCallback.showErrorHint();
            }
            break;

            //显示开始保存提示
            case FormatStatusCallback.startSaveHint: {
                if (formatStatusCallback == null) {
                    return;
                }
                formatStatusCallback.startSaveHint();
            }
            break;

            //更新progress值显示
            case FormatStatusCallback.updateProgress: {
                // A missing progress value is passed on as 0.
                int progress_i = intent.getIntExtra(FormatStatusCallback.progress_i, 0);
                if (formatStatusCallback == null) {
                    return;
                }
                formatStatusCallback.updateProgress(progress_i);
            }
            break;

            //转换结束，回调结果
            case FormatStatusCallback.finishChange: {
                // A missing flag is reported as success.
                boolean isSuccessChange = intent.getBooleanExtra(FormatStatusCallback.isSuccessChange, true);
                if (formatStatusCallback == null) {
                    return;
                }
                formatStatusCallback.finishChange(isSuccessChange);
            }
            break;
        }
    }
}
