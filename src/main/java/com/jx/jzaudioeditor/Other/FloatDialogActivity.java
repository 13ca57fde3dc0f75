/*
 * Shows one of two dialog-styled layouts, chosen by the boolean extra is_float_dialog, in a window
 * 80 percent of the display width at 95 percent opacity. Neither touching outside nor the back key
 * closes it. Only tv_btn_dismiss, which both layouts must contain, finishes the activity.
 */
package com.jx.jzaudioeditor.Other;

import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzaudioeditor.R;

public class FloatDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent().getBooleanExtra("is_float_dialog",false)){
            setContentView(R.layout.activity_float_dialog);
        }else {
            setContentView(R.layout.activity_all_file_dialog);
        }

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // On a 1080 px wide display the window becomes 864 px wide, and the int cast drops any
        // fraction.
        params.width = (int) (display.getWidth() * 0.8);
        params.alpha = 0.95f;//透明度设置
        getWindow().setAttributes(params);
        setFinishOnTouchOutside(false);//点击弹窗外不关闭
        TextView mBtnDismiss = findViewById(R.id.tv_btn_dismiss);
        mBtnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 屏蔽返回键，不关闭Dialog
     * */
    @Override
    public void onBackPressed() {
    }
}
