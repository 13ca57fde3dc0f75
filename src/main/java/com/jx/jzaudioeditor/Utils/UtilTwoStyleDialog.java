/*
 * Shows a centered AlertDialog with one message and two buttons, passing the clicks to a
 * BtnOnclickListen. Call create, then show; show and the two cancel setters read the dialog
 * without a null check, so they need create first and again after finish.
 */
package com.jx.jzaudioeditor.Utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jx.jzaudioeditor.R;

public class UtilTwoStyleDialog {
    private final Activity activity;
    private AlertDialog coverDialog;

    private BtnOnclickListen listen;

    public void setBtnOnclickListen(BtnOnclickListen listen) {
        this.listen = listen;
    }

    public interface BtnOnclickListen {
         void leftBtn();
         void rightBtn();
    }

    public UtilTwoStyleDialog(Activity activity) {
        this.activity = activity;
    }

    public void create(String tipsContent, String leftBtnName, String rightBtnName) {
        // Each call builds a new dialog and overwrites the field, so hide and finish act only on
        // the latest one.
        coverDialog = new AlertDialog.Builder(activity).create();

        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_common_two, null);
        coverDialog.setView(view);
        TextView contentText = view.findViewById(R.id.dialog_content_twoStyle);
        contentText.setText(tipsContent);
        Button leftBtn = view.findViewById(R.id.dialog_leftBtn_twoStyle);
        leftBtn.setText(leftBtnName);
        Button rightBtn = view.findViewById(R.id.dialog_rightBtn_twoStyle);
        rightBtn.setText(rightBtnName);
        // Clicks read listen at click time; setBtnOnclickListen must run before the user taps.
        leftBtn.setOnClickListener((view1) -> listen.leftBtn());
        rightBtn.setOnClickListener((view1) -> listen.rightBtn());
    }

    public void show() {
        // Window attributes are applied after show, with a transparent background and centered
        // gravity.
        coverDialog.show();
        Window window = coverDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.x = 0;
        lp.y = 0;
        // Screen width over 1.28, truncated: a 720-pixel width gives 562.
        lp.width = (int) (activity.getResources().getDisplayMetrics().widthPixels / 1.28);
        window.setAttributes(lp);
    }

    public void hide() {
        if (coverDialog != null) {
            coverDialog.hide();
        }
    }

    /**
     * After finish the field is null, so another create is needed before show.
     */
    public void finish() {
        if (coverDialog != null) {
            coverDialog.dismiss();
            coverDialog = null;
        }
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        coverDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setCancelable(boolean cancelable) {
        coverDialog.setCancelable(cancelable);
    }
}
