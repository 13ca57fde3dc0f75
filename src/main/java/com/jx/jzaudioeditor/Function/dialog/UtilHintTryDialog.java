/*
 * Builds a centered dialog with a hint message and two buttons, one to keep trying and one to go
 * to payment. Each button calls the optional NextBtnEvent and then finish. createHorizontalDialog
 * must run before show, setCancelable or setCanceledOnTouchOutside, because those act on the
 * dialog it creates. finish discards the dialog, so after any button tap the next use needs
 * createHorizontalDialog again.
 */
package com.jx.jzaudioeditor.Function.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jx.jzaudioeditor.R;

public class UtilHintTryDialog {
    private AlertDialog coverDialog;
    private final Activity activity;
    private NextBtnEvent nextBtnEvent;

    public void setNextBtnEvent(NextBtnEvent nextBtnEvent) {
        this.nextBtnEvent = nextBtnEvent;
    }

    public UtilHintTryDialog(Activity activity) {
        this.activity = activity;
    }

    public void createHorizontalDialog(String hintText, String tryLeft) {
        // An existing dialog is reused and its view replaced, so calling this again only updates
        // the texts and listeners.
        if (coverDialog == null) {
            coverDialog = new AlertDialog.Builder(activity).create();
        }
        View view = activity.getLayoutInflater().inflate(R.layout.hint_try_dialog, null);
        coverDialog.setView(view);
        TextView textView = view.findViewById(R.id.hint_try_hint_text);
        textView.setText(hintText);

        TextView continueView = view.findViewById(R.id.hint_try_continue);
        continueView.setText(tryLeft);
    // The callback runs first, then finish dismisses the dialog and drops it.
    continueView.setOnClickListener(v -> {
            if (nextBtnEvent != null) {
                nextBtnEvent.nextTryBtn();
            }
            finish();
        });

        View goPay = view.findViewById(R.id.hint_try_go_vip);
    goPay.setOnClickListener(v -> {
            if (nextBtnEvent != null) {
                nextBtnEvent.goToPayBtn();
            }
            finish();
        });
    }


    public void show() {
        if (coverDialog != null) {
            // Window attributes are set after show so they apply to the created window. The width
            // is the screen width divided by 1.1, truncated: 1080px gives 981px.
            coverDialog.show();
            Window dialogWindow = coverDialog.getWindow();
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            lp.x = 0; 
            lp.y = 0; 
            lp.width = (int) (activity.getResources().getDisplayMetrics().widthPixels / 1.1);
            dialogWindow.setAttributes(lp);

        }
    }

    /**
     * Hiding keeps the instance, so show can display it again.
     */
    public void hide() {
        if (coverDialog != null) {
            coverDialog.hide();
        }
    }

    /**
     * After this, show does nothing until createHorizontalDialog builds a new dialog.
     */
    public void finish() {
        if (coverDialog != null) {
            coverDialog.dismiss();
            coverDialog = null;
        }
    }

    /**
     * Only valid between createHorizontalDialog and finish, while coverDialog is set.
     */
    public void setCanceledOnTouchOutside(boolean b) {
        coverDialog.setCanceledOnTouchOutside(b);
    }

    public void setCancelable(boolean b) {
        coverDialog.setCancelable(b);
    }

    public interface NextBtnEvent {
        void nextTryBtn();

        void goToPayBtn();
    }

}
