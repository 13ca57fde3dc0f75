/*
 * Creates and shows a CustomBottomDialog as a full-width bottom sheet with a light dim, passing
 * along the caller's count label, next button and status. The height is set once, after show:
 * 549dp when more than ten songs are selected, otherwise wrapped. The event callback sets the
 * height back to wrap when the list shrinks to ten, and forwards Next to the caller's CallNext.
 * Each createDialog call builds a new sheet.
 */
package com.jx.jzaudioeditor.Function.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilsSystem;

public class NewBottomSelectDialog {

    private CustomBottomDialog customBottomDialog;
    private final Activity activity;
    private final TextView countRight;
    private final TextView nextButton;
    private final CallNext callNext;
    /**
     * Passed unchanged to CustomBottomDialog, which uses it to pick the list and the button rules.
     */
    private int status = 0;
    /**
     * Set in createDialog and read by callDialogWrap, which only runs later when the user removes
     * a row.
     */
    private Window window;

    public NewBottomSelectDialog(Activity activity, TextView countRight, TextView nextButton, int status, CallNext callNext) {
        this.activity = activity;
        this.countRight = countRight;
        this.nextButton = nextButton;
        this.status = status;
        this.callNext = callNext;
    }

    public void createDialog() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        // The height comes from the getSelectSongs size whatever the status is, so 11 selected
        // songs give 549dp.
        if (APPSelectData.getInstance().getSelectSongs().size() > 10) {
            dialogHeight = UtilsSystem.dp2px(activity, 549);
        }
        customBottomDialog = new CustomBottomDialog(activity, R.style.style_dialog, status, countRight, nextButton, new CustomBottomDialog.IDialogEvent() {
            @Override
            public void callDialogWrap() {
                // Same attributes as the first setup except the height, so the sheet shrinks to
                // fit its content.
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT; 
                lp.gravity = Gravity.BOTTOM;
                lp.dimAmount = 0.2f; 
                window.setAttributes(lp);
            }

            @Override
            public void callDialogNext() {
                callNext.callNext();
            }
        });
        window = customBottomDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customBottomDialog.setCancelable(true);
        // Attributes are applied after show(), once onCreate has set the content.
        customBottomDialog.show();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = dialogHeight;
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.2f; 
        window.setAttributes(lp);
    }

    /**
     * The caller's next step. It runs when the sheet's Next button is tapped, before the sheet
     * closes.
     */
    public interface CallNext {
        void callNext();
    }
}
