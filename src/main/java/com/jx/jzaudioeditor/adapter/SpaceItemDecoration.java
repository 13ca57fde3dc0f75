/*
 * Adds pixel gaps around grid cells: right and bottom on every item, top only in the first row,
 * and none on the left. The dp value is converted to pixels once, when the decoration is built.
 */
package com.jx.jzaudioeditor.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private GridLayoutManager layoutManager;
    public SpaceItemDecoration(Context context, int dpSpace, GridLayoutManager gridLayoutManager) {
        // The cast truncates, e.g. 8 dp at density 2.75 gives 22.0 and so 22 px.
        space=(int) (dpSpace* context.getResources().getDisplayMetrics().density);
        layoutManager=gridLayoutManager;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left=0;
        outRect.bottom=space;
        outRect.right=space;
        // Only the first row gets a top margin
        if (parent.getChildLayoutPosition(view)<layoutManager.getSpanCount()){
            // With single-span items and a span count of 3, positions 0 to 2 take this branch.
            outRect.top=space;
        }else {
            outRect.top=0;
        }

    }
}
