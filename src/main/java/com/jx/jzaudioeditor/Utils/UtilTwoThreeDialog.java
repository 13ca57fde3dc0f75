/*
 * Shows a centered framework AlertDialog with a message and up to three buttons, forwarding each
 * click to the matching BtnOnclickListen method. A null button label removes that button from the
 * layout, so one class serves one-, two- and three-button prompts. create must precede show and
 * the two cancel setters, which do not check for null.
 */
package com.jx.jzaudioeditor.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.jx.jzaudioeditor.R;

public class UtilTwoThreeDialog {
    private final Activity activity;
    private AlertDialog dialog;

    private BtnOnclickListen listen;

    public void setBtnOnclickListen(BtnOnclickListen listen) {
        this.listen = listen;
    }

    public interface BtnOnclickListen {
         void leftBtn();
         void middleBtn();
         void rightBtn();
    }

    public UtilTwoThreeDialog(Activity activity) {
        this.activity = activity;
    }

    public void create(String tipsContent, String leftBtn, String middleBtn, String rightBtn) {
        // Uses android.app.AlertDialog, not the AppCompat one used by the two-button and
        // three-style dialogs; each create replaces the field with a new dialog.
        dialog = new AlertDialog.Builder(activity).create();

        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_preserve, null);
        dialog.setView(view);
        // 设置内容
        TextView contentText = view.findViewById(R.id.tv_dialog_content);
        // A null message keeps whatever text the layout defines.
        if (tipsContent != null){
            contentText.setText(tipsContent);
        }
        // 设置按钮
        Button leftBtnView = view.findViewById(R.id.dialog_leftBtn_twothree);
        // GONE rather than INVISIBLE, so the remaining buttons close up the space. Example: null,
        // "Save", "Cancel" shows only the middle and right buttons.
        if (leftBtn == null){
            leftBtnView.setVisibility(View.GONE);
        } else {
            leftBtnView.setText(leftBtn);
        }
        Button middleBtnView = view.findViewById(R.id.dialog_middleBtn_twothree);
        if (middleBtn == null){
            middleBtnView.setVisibility(View.GONE);
        } else {
            middleBtnView.setText(middleBtn);
        }
        Button rightBtnView = view.findViewById(R.id.dialog_rightBtn_twothree);
        if (rightBtn == null){
            rightBtnView.setVisibility(View.GONE);
        } else {
            rightBtnView.setText(rightBtn);
        }

        // Listeners are set on all three buttons, but a GONE button cannot be tapped; listen must
        // be set before a visible button is tapped.
        leftBtnView.setOnClickListener((view1) -> listen.leftBtn());
        middleBtnView.setOnClickListener((view1) -> listen.middleBtn());
        rightBtnView.setOnClickListener((view1) -> listen.rightBtn());
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.x = 0;
        lp.y = 0;
        // Width is the screen width divided by 1.28 and truncated, e.g. 1440 pixels gives 1125.
        lp.width = (int) (activity.getResources().getDisplayMetrics().widthPixels / 1.28);
        window.setAttributes(lp);
    }

    public void hide() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    /**
     * Clears the field, so show needs a new create after this.
     */
    public void finish() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }
}
