/*
 * Shows the given song list in a bottom-anchored dialog whose rows can be removed, and keeps a
 * caller-owned label and button in step with how many songs are left. The caller constructs it,
 * calls create to inflate the list and bind a SelectAdapter, then calls show; the adapter reports
 * each removal back through itemOnClick. Removal edits the list passed in, so the caller's list
 * shrinks too. It also clears the song held by APPSelectData before asking that store to refresh
 * for the current status.
 */
package com.jx.jzaudioeditor.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.adapter.AudioListener;
import com.jx.jzaudioeditor.adapter.SelectAdapter;

import java.util.List;

public class UtilSelectDialog implements AudioListener {
    private final List<SongBean> data;
    /**
     * Mode passed through to APPSelectData.refreshData; a value of 3 keeps the button enabled when
     * only one song remains.
     */
    private int status = 0;
    private final Activity activity;
    private Dialog dialog;
    private RecyclerView recyclerView;
    private SelectAdapter adapter;
    private final TextView textView;
    private final Button button;
    private ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void click();
    }

    public UtilSelectDialog(Activity activity, List<SongBean> data, TextView textView, Button button,int status) {
        this.data = data;
        this.activity = activity;
        this.textView = textView;
        this.button = button;
        this.status = status;
    }

    /**
     * Must run before show, setonDismiss or the two cancel setters, and again after finish; show
     * and those setters read dialog without a null check.
     */
    public void create() {
        dialog = new Dialog(activity, R.style.select_style_dialog);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.select_audio_list, null);
        dialog.setContentView(view);

        recyclerView = view.findViewById(R.id.select_audio_list);
        adapter = new SelectAdapter(data, activity, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The dialog is shown first and then resized: full width, pinned to the bottom and lifted 44
     * dp up from the bottom edge by the y offset.
     */
    public void show() {
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.x = 0;
        layoutParams.y = UtilsSystem.dp2px(activity, 44.0F);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Has effect only after create; any dismissal then runs finish, which drops the dialog, so a
     * later show needs create again.
     */
    public void setonDismiss() {
        if (dialog != null)
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
    }

    /**
     * hide keeps the dialog for a later show, while finish dismisses it and sets the field to
     * null.
     */
    public void hide() {
        if (dialog != null)
            dialog.hide();
    }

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

    /**
     * 点击删除
     */
    @Override
    public void itemOnClick(int position) {
        // Clear the store's selected song before refreshing it with the current status.
        APPSelectData data = APPSelectData.getInstance();
        data.setSong(null);
        this.data.remove(position);
        // notifyDataSetChanged redraws all rows, since the removal shifts every later position.
        adapter.notifyDataSetChanged();
        data.refreshData(status);
        if (itemClick != null) itemClick.click();
        // Example: from three songs, one removal leaves two, so the label shows (2) and the button
        // is untouched; from two, one is left and the button is greyed and disabled unless status
        // is 3. Nothing here re-enables the button.
        if (this.data.size() > 0) {
            textView.setText("查看已选音频(" + this.data.size() + ")");
            if (this.data.size() < 2 && status != 3) {
                button.setEnabled(false);
                button.setBackgroundColor(Color.parseColor("#FF999999"));
            }
        } else {
            // Last song removed: reset the label, disable the button and close the dialog.
            textView.setText("请选择音频文件");
            button.setEnabled(false);
            button.setBackgroundColor(Color.parseColor("#FF999999"));
            finish();
        }
    }
}
