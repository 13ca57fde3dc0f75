/*
 * Shows a centered, non-cancellable loading dialog inflated from loading_dialog, on a transparent
 * background, sized to the screen width divided by 1.28. One AlertDialog is created lazily and
 * reused by both create methods until finish dismisses it and drops the reference. setCancelable
 * and setCanceledOnTouchOutside act on that dialog, so they only work after a create call and
 * before finish.
 */
package com.jx.jzaudioeditor.Utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jx.jzaudioeditor.R;

public class UtilCancelingDialog {
    private final Activity activity;
    private AlertDialog coverDialog;

    public UtilCancelingDialog(Activity activity) {
        this.activity = activity;
    }

    public void createHorizontalDialog() {
        if (coverDialog == null) {
            coverDialog = new AlertDialog.Builder(activity).create();
        }
        // Each call inflates a fresh view and replaces the reused dialog's content.
        View view = activity.getLayoutInflater().inflate(R.layout.loading_dialog, null);
        coverDialog.setView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        coverDialog.show();
        // The window attributes are changed after show(), so they apply to the dialog already on
        // screen.
        Window window = coverDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams param = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        param.x = 0;
        param.y = 0;
        // For a 1080-pixel-wide screen, 1080 / 1.28 = 843.75, which the cast truncates to 843
        // pixels.
        param.width = (int) (activity.getResources().getDisplayMetrics().widthPixels / 1.28);
        window.setAttributes(param);
    }

    /**
     * Dropping the reference makes the next create call build a new AlertDialog.
     */
    public void finish() {
        if (coverDialog != null) {
            coverDialog.dismiss();
            coverDialog = null;
        }
    }

    /**
     * Throws NullPointerException if no dialog exists yet or finish has already cleared it.
     */
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        coverDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setCancelable(boolean cancelable) {
        coverDialog.setCancelable(cancelable);
    }

    public void createSetTextDialog(String name) {
        if (coverDialog == null) {
            coverDialog = new AlertDialog.Builder(activity).create();
        }
        View view = activity.getLayoutInflater().inflate(R.layout.loading_dialog, null);
        ((TextView) view.findViewById(R.id.fg_gain_tv_loading)).setText(name);
        coverDialog.setView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        coverDialog.show();
        Window window = coverDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams param = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        param.x = 0;
        param.y = 0;
        param.width = (int) (activity.getResources().getDisplayMetrics().widthPixels / 1.28);
        window.setAttributes(param);
    }

}
