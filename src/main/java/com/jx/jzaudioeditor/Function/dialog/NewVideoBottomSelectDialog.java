/*
 * Creates and shows a VideoCustomBottomDialog as a full-width bottom sheet with a light dim, wired
 * to the caller's count label and button. The height is set after show, from the number of
 * selected videos. The event callback sets the height back to wrap when the list shrinks to ten,
 * and forwards the extract action to the caller's VideoCallNext. Each createDialog call builds a
 * new sheet.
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

public class NewVideoBottomSelectDialog {

    private VideoCustomBottomDialog customBottomDialog;
    private final Activity activity;
    private final TextView countRight;
    private final TextView nextButton;
    private final VideoCallNext callNext;
    /**
     * Set in createDialog and read by callDialogWrap, which only runs later when the user removes
     * a row.
     */
    private Window window;

    public NewVideoBottomSelectDialog(Activity activity, TextView countRight, TextView nextButton, VideoCallNext callNext) {
        this.activity = activity;
        this.countRight = countRight;
        this.nextButton = nextButton;
        this.callNext = callNext;
    }

    public void createDialog() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        // Past 10 selected videos the sheet is fixed at 549dp. Otherwise it wraps its content.
        if (APPSelectData.getInstance().getSelectVideos().size() > 10) {
            dialogHeight = UtilsSystem.dp2px(activity, 549);
        }
        customBottomDialog = new VideoCustomBottomDialog(activity, R.style.style_dialog, countRight, nextButton, new VideoCustomBottomDialog.IDialogEvent() {
            @Override
            public void callDialogWrap() {
                // Same attributes as the first setup except the height, so the sheet fits ten or
                // fewer rows.
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT; 
                lp.gravity = Gravity.BOTTOM;
                lp.dimAmount = 0.2f; 
                window.setAttributes(lp);
            }

            @Override
            public void callDialogNext() {
                // Runs when the sheet's extract button is tapped, before the sheet closes.
                callNext.callNext();
            }
        });
        window = customBottomDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customBottomDialog.setCancelable(true);
        // Attributes are applied after show(), once onCreate has set the content, so the height
        // chosen above takes effect.
        customBottomDialog.show();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = dialogHeight;
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.2f; 
        window.setAttributes(lp);
    }

    /**
     * The caller's step to run with the selected videos.
     */
    public interface VideoCallNext {
        void callNext();
    }
}
