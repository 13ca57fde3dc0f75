/*
 * Shows custom-layout toasts and keeps one static Toast, so each new message cancels the one still
 * on screen. The two-argument show() moves to the main Looper when needed before building the
 * toast. The three-argument show() builds a payment-result toast on the calling thread.
 */
package com.jx.jzaudioeditor.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jx.jzaudioeditor.R;

public class UtilsToast {  ///工具类
    /**
     * Static, so every instance shares it; each new toast first cancels whatever this field holds.
     */
    private static Toast toast;
    private final Context context;
    private final String message;

    public UtilsToast(Context context, String message) {
        this.context = context;
        this.message = message;

    }

    public void show(final int time, final int gravity) {
        // On the main thread the toast is built at once; from any other thread the work is posted
        // to a Handler on the main Looper.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showHandle(time, gravity);
        } else {
            // 切换到主线程显示
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showHandle(time, gravity);
                }
            });
        }

    }

    private void showHandle(int time, int gravity) {
        try {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            toast = new Toast(context);
            View toast_content = LayoutInflater.from(context).inflate(R.layout.activity_toast, null);
            TextView tv_notify_content = toast_content.findViewById(R.id.tv_notify_content);
            tv_notify_content.setText(message);
            toast.setDuration(time);
            // Center gravity uses no offset; any other gravity is shifted 200 px on the y axis,
            // e.g. Gravity.BOTTOM places it 200 px above the bottom edge.
            if (gravity == Gravity.CENTER) {
                toast.setGravity(gravity, 0, 0);
            } else {
                toast.setGravity(gravity, 0, 200);
            }
            toast.setView(toast_content);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show(int time, int gravity, boolean paySuccess) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = new Toast(context);
        View toast_content = LayoutInflater.from(context).inflate(R.layout.toast_pay_status, null);
        TextView tv_notify_content = toast_content.findViewById(R.id.tv_pay_status_content);
        // paySuccess chooses both the text (payment succeeded or failed) and the matching icon.
        tv_notify_content.setText(paySuccess ? "支付成功" : "支付失败");
        ImageView iv_pay_status = toast_content.findViewById(R.id.iv_pay_status);
        iv_pay_status.setBackgroundResource(paySuccess ? R.drawable.pay_success : R.drawable.pay_fail);
        toast.setDuration(time);
        if (gravity == Gravity.CENTER) {
            toast.setGravity(gravity, 0, 0);
        } else {
            toast.setGravity(gravity, 0, 200);
        }
        toast.setView(toast_content);
        toast.show();
    }
}
