/*
 * Builds a centered AlertDialog from a layout with a title, a message and two buttons, and
 * forwards the two button clicks to a BtnOnclickListen. create can be called again on the same
 * instance to swap in new text: the dialog object is kept and its previous content view is
 * replaced in place. show sizes the window only after it is shown, and does nothing if create has
 * not run or finish has cleared the dialog.
 */
package com.jx.jzaudioeditor.Utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jx.jzaudioeditor.R;

public class UtilThreeStyleDialog {
    private final Activity activity;
    private AlertDialog coverDialog;
    /**
     * The view last passed to setView, used by the next create to find the slot for the new view.
     */
    private View contentView;

    private BtnOnclickListen listen;

    public void setBtnOnclickListen(BtnOnclickListen listen) {
        this.listen = listen;
    }

    public interface BtnOnclickListen {
        void leftBtn();

        void rightBtn();
    }

    public UtilThreeStyleDialog(Activity activity) {
        this.activity = activity;
    }

    public void create(String title, String tipsContent, String leftBtnName, String rightBtnName) {
        // Reuse the existing dialog; only the first call or a call after finish builds one, and
        // then there is no old view to replace.
        if (coverDialog == null) {
            coverDialog = new AlertDialog.Builder(activity).create();
            contentView = null;
        }

        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_common_three, null);
        View oldView = contentView;
        contentView = view;
        // When the old view already sits in the dialog's hierarchy, the new one takes its slot
        // with the same layout params, so a visible dialog shows the new text at once.
        if (oldView != null && oldView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) oldView.getParent();
            parent.removeView(oldView);
            parent.addView(view, oldView.getLayoutParams());
        }
        coverDialog.setView(view);
        TextView contentText1 = view.findViewById(R.id.dialog_content_threeStyle1);
        contentText1.setText(title);
        TextView contentText2 = view.findViewById(R.id.dialog_content_threeStyle2);
        contentText2.setText(tipsContent);
        Button leftBtn = view.findViewById(R.id.dialog_leftBtn_threeStyle);
        leftBtn.setText(leftBtnName);
        Button rightBtn = view.findViewById(R.id.dialog_rightBtn_threeStyle);
        rightBtn.setText(rightBtnName);
        // The handlers read listen when clicked, so setBtnOnclickListen must have been called
        // before any click.
        leftBtn.setOnClickListener((view1) -> listen.leftBtn());
        rightBtn.setOnClickListener((view1) -> listen.rightBtn());
    }

    public void show() {
        if (coverDialog != null) {
            coverDialog.show();
            Window window = coverDialog.getWindow();
            // Transparent window background so only the layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            lp.x = 0;
            lp.y = 0;
            // Width is the screen width divided by 1.28; on a 1080-pixel-wide screen that is
            // 843.75, truncated to 843.
            lp.width = (int) (activity.getResources().getDisplayMetrics().widthPixels / 1.28);
            window.setAttributes(lp);
        }
    }

    public void hide() {
        if (coverDialog != null) {
            coverDialog.hide();
        }
    }

    public void finish() {
        if (coverDialog != null) {
            coverDialog.dismiss();
            coverDialog = null;
        }
    }

    /**
     * These two setters need create first; they do not check for null.
     */
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        coverDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setCancelable(boolean cancelable) {
        coverDialog.setCancelable(cancelable);
    }
}
