/*
 * Wraps an AlertDialog with a title, an edit field, an error label and two buttons for entering a
 * name. create must run before show and the setters, since it builds the dialog and looks up the
 * views. show fills the field, selects all of its text, centres and sizes the window and raises
 * the keyboard after a delay. Button taps go to the BtnOnclickListen given to setBtnOnclickListen,
 * and the right button passes the current text. The caller may then call display_rename_error,
 * whose label hides again on the next edit.
 */
package com.jx.jzaudioeditor.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jx.jzaudioeditor.R;

public class UtilRenameStyleDialog {

    private AlertDialog Dialog;
    private final Activity activity;
    private EditText editText;
    private TextView tv_rename_error;
    public void setBtnOnclickListen(BtnOnclickListen listen) {
        this.listen = listen;
    }
    /**
     * Must be set before either button is tapped, because the click handlers call it without a
     * null check.
     */
    private BtnOnclickListen listen;

    public UtilRenameStyleDialog(Activity activity){
        this.activity = activity;
    }

    public void create(String title,String editHintText,String leftBtnName,String rightBtnName) {
        // Each call builds a new dialog and replaces the dialog and view fields.
        Dialog = new AlertDialog.Builder(activity).create();
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_rename, null);
        Dialog.setView(inflate);

        //初始化控件
        tv_rename_error = inflate.findViewById(R.id.tv_rename_error);

        TextView dialog_title = (TextView) inflate.findViewById(R.id.dialog_title_threeStyle);
        dialog_title.setText(title);
        editText = (EditText) inflate.findViewById(R.id.dialog_edit_threeStyle);
        editText.setHint(editHintText);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the soft keyboard.
                if (!hasFocus){
                    hideInput();
                }
            }
        });
        //有文字修改的时 关闭错误提示
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The error label is set to INVISIBLE rather than GONE, so its space in the layout
                // stays and the dialog does not shift.
                if(tv_rename_error.getVisibility() == View.VISIBLE){
                    tv_rename_error.setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        Button leftBtn = (Button)inflate.findViewById(R.id.dialog_leftBtn_threeStyle);
        leftBtn.setText(leftBtnName);
        Button rightBtn = (Button)inflate.findViewById(R.id.dialog_rightBtn_threeStyle);
        rightBtn.setText(rightBtnName);

        //点击事件
        leftBtn.setOnClickListener(view -> {
            listen.leftBtn();
        });
        rightBtn.setOnClickListener(view -> {
            // The text is read at tap time, so it reflects the user's latest edit.
            listen.rightBtn(getEditTestContent());
        });
    }
    public interface BtnOnclickListen{
        void leftBtn();
        void rightBtn(String content);
    }
    public void show(String defaultName) {
        // The text is set and fully selected, so typing replaces the default name.
        editText.setText(defaultName);
        Selection.selectAll(editText.getText());
        // Posted 500 ms later, so it runs after Dialog.show below has been called.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInput();
            }
        },500);
        Dialog.show();
        Window window = Dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // * 为去除原生背景带来的默认白色和四周内间距
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        layoutParams.x = 0;
        layoutParams.y = 0;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int mScreenWidth = dm.widthPixels;
        // The width is the screen width divided by 1.28. For example, 1080 px gives (int) 843.75 =
        // 843 px, about 78% of the screen.
        layoutParams.width = (int) (mScreenWidth / 1.28);
        window.setAttributes(layoutParams);

    }

    public void hide() {
        if(Dialog != null){
            // hide keeps the dialog for a later show; finish dismisses it.
            Dialog.hide();
        }
    }

    public void finish() {
        if(Dialog != null){
            Dialog.dismiss();
        }
    }

    public void setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        Dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
    }

    public void setCancelable(boolean isCanCancel) {
        Dialog.setCancelable(isCanCancel);
    }

    //获取编辑框的内容
    public String getEditTestContent() {
        // Returns null if create has not run yet.
        if(editText != null){
            return editText.getText().toString();
        }
        return null;
    }
    //显示重命名错误提示
    public void display_rename_error(){
        if(tv_rename_error != null){
            tv_rename_error.setVisibility(View.VISIBLE);
        }
    }
    //输入框获取焦点,并弹出输入法
    public void showInput(){
        if(editText != null){
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
    //全选
    public void focusAll(){
        if(editText != null){
            // setSelectAllOnFocus makes later focus gains select all too, not just this call.
            editText.setSelectAllOnFocus(true);
            editText.selectAll();
        }
    }

    //隐藏输入法
    public void hideInput(){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the token of the edit field's window while it is attached, else that of the activity
        // window. Nothing happens if the activity decor view has not been created yet.
        View v = (editText != null && editText.getWindowToken() != null) ? editText : activity.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    }
}
