/*
 * Shows a three-column grid of song types in a dialog pinned to the top of the screen, with no
 * dim, and hands the caller's NotifyTypeChange to the grid adapter. The dialog is built on the
 * first showDialog and reused after that. hideDialog keeps the instance for later, while
 * finishDialog dismisses it and drops it, so the next showDialog builds it again with the new
 * currentP. A touch outside cancels the dialog and fires the optional DialogMissCallback.
 */
package com.jx.jzaudioeditor.Function.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.adapter.CutSongSelectTypeAdapter;

public class CustomTopDialog {
    private static final String TAG = "CustomTopDialog";
    private final Activity activity;
    /**
     * Null until the first showDialog, and null again after finishDialog.
     */
    private AlertDialog topAlertDialog;
    private final CutSongSelectTypeAdapter.NotifyTypeChange notifyTypeChange;
    private CutSongSelectTypeAdapter typeAdapter;

    private DialogMissCallback missCallback;

    public CustomTopDialog(Activity activity, CutSongSelectTypeAdapter.NotifyTypeChange formatChange) {
        this.activity = activity;
        this.notifyTypeChange = formatChange;
    }

    public void showDialog(String currentP) {
        // Built once. Later calls reuse it, so a different currentP has no effect until
        // finishDialog clears the instance.
        if (topAlertDialog == null) {
            initDialog(currentP);
        }
        topAlertDialog.show();
    }

    private void initDialog(String currentP) {
        View view = activity.getLayoutInflater().inflate(R.layout.select_song_type_dialog, null);
        RecyclerView rvSongType = view.findViewById(R.id.rv_song_type);

        // Three columns. The decoration uses this span count and 10dp spacing.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        int spaceVertical = UtilsSystem.dp2px(activity, 10);
        CustomItemDecoration customItemDecoration = new CustomItemDecoration(spaceVertical, layoutManager);
        rvSongType.setLayoutManager(layoutManager);
        rvSongType.addItemDecoration(customItemDecoration);

        typeAdapter = new CutSongSelectTypeAdapter(activity);
        typeAdapter.setFormatChange(notifyTypeChange);
        typeAdapter.setCurrentP(currentP);
        rvSongType.setAdapter(typeAdapter);

        topAlertDialog = new AlertDialog.Builder(activity).create();
        // Adds 44dp of spacing above the grid inside the dialog.
        topAlertDialog.setView(view, 0, UtilsSystem.dp2px(activity, 44), 0, 0);
        topAlertDialog.setCancelable(false);
        // A touch outside cancels the dialog, which runs the cancel listener set below.
        topAlertDialog.setCanceledOnTouchOutside(true);


        // A transparent background, no decor padding and no dim leave only the grid showing over
        // the screen.
        Window window = topAlertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams lp = window.getAttributes();
        // Top gravity with full width and wrapped height anchors the grid to the top edge.
        lp.gravity = Gravity.TOP;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Runs only on cancel, such as a touch outside. Dismissal through finishDialog does not
        // call missCallback.
        topAlertDialog.setOnCancelListener(dialog -> {
            if (missCallback != null) {
                missCallback.dialogClose();
            }
        });
    }

    /**
     * Hiding keeps the built dialog, so showDialog shows it again without rebuilding it.
     */
    public void hideDialog() {
        if (topAlertDialog != null && topAlertDialog.isShowing()) {
            topAlertDialog.hide();
        }
    }

    public void finishDialog() {
        if (topAlertDialog != null) {
            topAlertDialog.dismiss();
            topAlertDialog = null;
        }
    }

    public void setMissCallback(DialogMissCallback missCallback) {
        this.missCallback = missCallback;
    }

    public interface DialogMissCallback {
        void dialogClose();
    }

    /**
     * Grid spacing: the first 12 positions get bottom space, positions 2, 5, 8 and 11 (row ends)
     * get no right space, and the first row gets no top space. So position 2 gets bottom 10dp,
     * right 0 and top 0. Position 4 gets 10dp on the bottom, right and top. Position 13 gets
     * bottom 0, right 10dp and top 10dp.
     */
    private class CustomItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        private GridLayoutManager layoutManager;

        public CustomItemDecoration(int space, GridLayoutManager layoutManager) {
            this.space = space;
            this.layoutManager = layoutManager;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.left = 0;
            if (parent.getChildLayoutPosition(view) < 12) {
                outRect.bottom = space;
            } else {
                outRect.bottom = 0;
            }
            // items in the last column get no right spacing
            if (parent.getChildLayoutPosition(view) == 2 || parent.getChildLayoutPosition(view) == 5 || parent.getChildLayoutPosition(view) == 8 || parent.getChildLayoutPosition(view) == 11) {
                outRect.right = 0;
            } else {
                outRect.right = space;
            }
            if (parent.getChildLayoutPosition(view) < layoutManager.getSpanCount()) {
                outRect.top = 0;
            } else {
                outRect.top = space;
            }
        }
    }
}
