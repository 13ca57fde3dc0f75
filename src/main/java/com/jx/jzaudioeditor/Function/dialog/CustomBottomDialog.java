/*
 * Shows the songs the user has picked as a bottom sheet and lets them remove one song or clear
 * them all before going on. onCreate picks the list by status: for 88 it uses the merge selection
 * list, for 0, 4 and 11 it puts the single current song into a local list, and for any other
 * status it uses getSelectSongs. itemOnClick and deleteAll then change that list and refresh the
 * selection holder for the mode. They copy the new count and the button state onto the dialog's
 * own views and onto the caller's countRight and nextButton. IDialogEvent passes two actions back
 * to the owner: resizing the window and running the next step.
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
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Fragment.mergebusiness.MergeSelectData;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.adapter.AudioListener;
import com.jx.jzaudioeditor.adapter.SelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomBottomDialog extends Dialog implements AudioListener {
    /**
     * Caller's label and button on the screen behind the sheet, updated on every removal so that
     * screen matches the sheet.
     */
    private final TextView countRight;
    private final TextView nextButton;
    private RecyclerView recyclerView;
    private SelectAdapter adapter;
    /**
     * Starts empty. For statuses 0, 4 and 11 it stays this local list holding one song. Other
     * statuses replace it in onCreate.
     */
    private List<SongBean> data = new ArrayList<>();
    /**
     * Mode code from the caller. The values checked here are 88, 0, 4, 11, 1 and 2.
     */
    private int status = 0;
    /**
     * The dialog's own label and button. They are found in onCreate, so they are null until the
     * dialog is first shown, and itemOnClick relies on them being set.
     */
    private TextView hint_select_count_right;
    private TextView dialog_btn_next;
    private IDialogEvent dialogWrap;

    public CustomBottomDialog(Context context, int themeResId, int status, TextView tv_count_right, TextView btn_get, IDialogEvent dialogWrap) {
        super(context, themeResId);
        this.status = status;
        this.countRight = tv_count_right;
        this.nextButton = btn_get;
        this.dialogWrap = dialogWrap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_audio_list);
        // status 88 shows the merge selection; 0, 4 and 11 show the single selected song
        if (status == 88) {
            // This is the same list object as otherSelectList, so removals in itemOnClick change
            // the merge selection directly.
            data = MergeSelectData.getInstance().otherSelectList;
        } else if (status == 0 || status == 4 || status == 11) {
            data.add(APPSelectData.getInstance().getSong());
        } else {
            data = APPSelectData.getInstance().getSelectSongs();
        }
        findViewById(R.id.dialog_select_audio_clear).setOnClickListener(view -> deleteAll());
        hint_select_count_right = findViewById(R.id.count_right);
        hint_select_count_right.setOnClickListener(view -> {
            dismiss();
        });
        hint_select_count_right.setText("查看已选音频(" + data.size() + ")");
        dialog_btn_next = findViewById(R.id.btn_get);
        // Next is gated by count. Merge mode needs at least one song, and statuses 1 and 2 need at
        // least two, so status 2 with one song leaves Next disabled. Other statuses keep the
        // button's state from the layout.
        if (status == 88) {
            if (data.size() > 0) {
                dialog_btn_next.setEnabled(true);
            } else {
                dialog_btn_next.setEnabled(false);
            }
        } else if (status == 2 || status == 1) {
            if (data.size() >= 2) {
                dialog_btn_next.setEnabled(true);
            } else {
                dialog_btn_next.setEnabled(false);
            }
        }
        // The owner's next step runs before the sheet closes, so it sees the selection as it
        // stands.
        dialog_btn_next.setOnClickListener(view -> {
            dialogWrap.callDialogNext();
            dismiss();
        });
        recyclerView = findViewById(R.id.select_audio_list);
        adapter = new SelectAdapter(data, getContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Above ten rows the list is fixed at 440dp and scrolls: 11 songs give the fixed height,
        // 10 wrap. The cast needs the list's parent in select_audio_list to be a LinearLayout.
        if (data.size() > 10) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            linearParams.height = UtilsSystem.dp2px(getContext(), 440);
            recyclerView.setLayoutParams(linearParams); 
        }
    }

    @Override
    public void itemOnClick(int position) {
        data.remove(position);
        if (status == 88) {
            MergeSelectData.getInstance().refreshData();
            adapter.notifyDataSetChanged();
        } else {
            // Modes other than merge also clear the single current song, then refresh with status
            // so the holder updates for that mode.
            APPSelectData.getInstance().setSong(null);
            adapter.notifyDataSetChanged();
            APPSelectData.getInstance().refreshData(status);
        }
        // When rows remain, both labels show the new count. Statuses 1 and 2 disable both Next
        // buttons below two songs, so going from 2 songs to 1 disables them.
        if (data.size() > 0) {
            hint_select_count_right.setText("查看已选音频(" + data.size() + ")");
            countRight.setText("查看已选音频(" + data.size() + ")");
            if (status == 88) {
                if (data.size() < 1) {
                    nextButton.setEnabled(false);
                    dialog_btn_next.setEnabled(false);
                }
            } else if (data.size() < 2) {
                if (status == 2 || status == 1) {
                    nextButton.setEnabled(false);
                    dialog_btn_next.setEnabled(false);
                }
            }
            // Exactly ten left means the list just fell from eleven, so the 440dp cap is undone
            // and the owner shrinks the window to wrap.
            if (data.size() == 10) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                recyclerView.setLayoutParams(linearParams); 

                dialogWrap.callDialogWrap();
            }
        } else {
            // Empty list: both labels show zero, both buttons are disabled and the sheet closes.
            hint_select_count_right.setText("查看已选音频(" + data.size() + ")");
            countRight.setText("查看已选音频(" + data.size() + ")");
            nextButton.setEnabled(false);
            dialog_btn_next.setEnabled(false);
            dismiss();
        }
    }

    /**
     * Empties the shown list and the mode's backing selection, then closes. The caller's label
     * gets the prompt text instead of a count.
     */
    public void deleteAll() {
        data.clear();
        if (status == 88) {
            MergeSelectData.getInstance().otherSelectList.clear();
        } else {
            APPSelectData.getInstance().setSong(null);
            APPSelectData.getInstance().refreshData(status);
        }
        adapter.notifyDataSetChanged();
        countRight.setText("请选择音频文件");
        nextButton.setEnabled(false);
        dismiss();
    }

    /**
     * callDialogWrap runs when the list shrinks to ten, and callDialogNext runs when Next is
     * tapped.
     */
    public interface IDialogEvent {
        public abstract void callDialogWrap();

        void callDialogNext();
    }
}
