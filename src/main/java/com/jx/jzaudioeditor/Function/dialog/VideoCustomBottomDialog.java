/*
 * Lists the selected videos as a bottom sheet, with removal per row, clear-all and an extract
 * button. data is the list from getSelectVideos, taken when the dialog object is built, so
 * removals act on that list. Each change calls refreshData on the selection holder and updates
 * both this sheet's label and the caller's label and button. IDialogEvent lets the owner resize
 * the window when the list shrinks to ten, and run the extract step when the button is tapped.
 */
package com.jx.jzaudioeditor.Function.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.Voice;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.adapter.AudioListener;
import com.jx.jzaudioeditor.adapter.CollectSelectAdapter;

import java.util.List;

public class VideoCustomBottomDialog extends Dialog implements AudioListener {
    private RecyclerView recyclerView;
    private final TextView countRight;
    private final TextView nextButton;
    private CollectSelectAdapter adapter;
    /**
     * Fetched once when the dialog is constructed, before onCreate, and used for the dialog's
     * whole life.
     */
    private final List<Voice> data = APPSelectData.getInstance().getSelectVideos();
    /**
     * The sheet's own label and button, found in onCreate and null before the first show.
     */
    private TextView tv_count_right;
    private TextView btn_get;
    private IDialogEvent dialogWrap;

    public VideoCustomBottomDialog(Context context, int themeResId, TextView tv_count_right, TextView btn_get, IDialogEvent dialogWrap) {
        super(context, themeResId);
        this.countRight = tv_count_right;
        this.nextButton = btn_get;
        this.dialogWrap = dialogWrap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_audio_list);
        findViewById(R.id.dialog_select_audio_clear).setOnClickListener(view -> deleteAll());
        tv_count_right = findViewById(R.id.count_right);
        tv_count_right.setText("查看已选视频(" + data.size() + ")");
        tv_count_right.setOnClickListener(view -> dismiss());
        btn_get = findViewById(R.id.btn_get);
        // The shared layout's button gets new text for this sheet. Its enabled state is not set in
        // onCreate.
        btn_get.setText("提取音频");
        btn_get.setOnClickListener(view -> {
            dialogWrap.callDialogNext();
            dismiss();
        });
        recyclerView = findViewById(R.id.select_audio_list);
        adapter = new CollectSelectAdapter(data, getContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
      
        // Above ten rows the list is fixed at 440dp and scrolls: 11 videos give the fixed height,
        // 10 wrap.
        if (data.size() > 10) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            linearParams.height = UtilsSystem.dp2px(getContext(), 440);
            recyclerView.setLayoutParams(linearParams);
        }
    }

    @Override
    public void itemOnClick(int position) {
        // Removes the row at the adapter's position from the selection list itself, then refreshes
        // the adapter and the holder.
        data.remove(position);
        adapter.notifyDataSetChanged();
        APPSelectData.getInstance().refreshData();
        // When rows remain, both labels show the count and the caller's button is enabled. Exactly
        // ten means the list just fell from eleven, so the cap is undone and the owner shrinks the
        // window.
        if (data.size() > 0) {
            countRight.setText("查看已选视频(" + data.size() + ")");
            tv_count_right.setText("查看已选视频(" + data.size() + ")");
            nextButton.setEnabled(true);
            if (data.size() == 10) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                recyclerView.setLayoutParams(linearParams);
                dialogWrap.callDialogWrap();
            }
        } else {
            // Empty: both labels go back to the prompt, the caller's button is disabled and the
            // sheet closes.
            tv_count_right.setText("请选择视频文件");
            countRight.setText("请选择视频文件");
            nextButton.setEnabled(false);
            dismiss();
        }
    }

    /**
     * Empties the selection list, refreshes the holder, resets the caller's label and button, then
     * closes.
     */
    public void deleteAll() {
        data.clear();
        adapter.notifyDataSetChanged();
        APPSelectData.getInstance().refreshData();
        countRight.setText("请选择视频文件");
        nextButton.setEnabled(false);
        dismiss();
    }

  
    /**
     * callDialogWrap runs when the list shrinks to ten, and callDialogNext runs when the extract
     * button is tapped.
     */
    public interface IDialogEvent {
        public abstract void callDialogWrap();

        void callDialogNext();
    }
}
