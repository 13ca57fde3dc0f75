/*
 * Builds a one-button dialog with a title, a message and a button label, and shows it centered on
 * a transparent background. create must run before show, setCancelable and
 * setCanceledOnTouchOutside, because they use the dialog it builds. finish dismisses and clears
 * the dialog, so showing it again needs a new create, while hide keeps it.
 */
package com.jx.jzaudioeditor.Utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jx.jzaudioeditor.R;

public class UtilOneStyleDialog {
    private final Activity activity;
    private AlertDialog coverDialog;

    public UtilOneStyleDialog(Activity activity){
        this.activity = activity;
    }

    public void create(String tittle,String content,String oneBtnName,CenterOneClickListen centerOneClickListen){
        coverDialog = new AlertDialog.Builder(activity).create();
        View coverView = activity.getLayoutInflater().inflate(R.layout.dialog_common_one,null);
        coverDialog.setView(coverView);
        TextView coverEditName = coverView.findViewById(R.id.dialog_title_oneStyle);
        coverEditName.setText(tittle);
        TextView oneContent = coverView.findViewById(R.id.dialog_content_oneStyle);
        oneContent.setText(content);

        Button sureBtn = coverView.findViewById(R.id.dialog_btn_oneStyle);
        sureBtn.setText(oneBtnName);
        // The button only calls the listener and does not close the dialog, so the listener must
        // call hide or finish itself.
        sureBtn.setOnClickListener(v -> {
            centerOneClickListen.centerBtn();
        });
    }

    public interface CenterOneClickListen{
        void centerBtn();
    }

    public void show(){
        coverDialog.show();
        Window window = coverDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        wl.x = 0;
        wl.y = 0;
        // The width is the screen width divided by 1.28, so 1080 px gives (int) 843.75 = 843 px.
        wl.width=(int)(activity.getResources().getDisplayMetrics().widthPixels/1.28);
        window.setAttributes(wl);
    }
    public void hide(){
        if(coverDialog != null){
            coverDialog.hide();
        }
    }
    public void finish(){
        if(coverDialog != null){
            coverDialog.dismiss();
            // Clearing the reference turns later hide and finish calls into no-ops.
            coverDialog = null;
        }
    }
    public void setCanceledOnTouchOutside(boolean cancelable){
        coverDialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setCancelable(boolean cancelable){
        coverDialog.setCancelable(cancelable);
    }
}
