/*
 * Lays out TextView chips left to right and starts a new row when the next chip would pass the
 * inner width, with 8 dp between chips and between rows. onMeasure and onLayout wrap at the same
 * inner width, so the measured height fits the rows that get laid out. Selection lives only in
 * each chip's selected state and colours, which setImplied rewrites; addItemViews has to run
 * first, since it creates the chips setImplied walks.
 */
package com.jx.jzaudioeditor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilsSystem;

import java.util.List;

/**
 * A row of option chips that wraps onto further lines when the width runs out. One chip is
 * selected at a time: a tap selects it and reports its index and text; setImplied selects one
 * without reporting.
 */
public class GoodsViewGroup extends ViewGroup {

    private OnGroupItemClickListener groupClickListener;
    /**
     * Gap in px between chips in a row and between rows.
     */
    private final int spacing;

    public GoodsViewGroup(Context context) {
        this(context, null);
    }

    public GoodsViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = UtilsSystem.dp2px(context, 8);
    }

    public interface OnGroupItemClickListener {
        void onGroupItemClick(int itemPos, String text);
    }

    public void setGroupClickListener(OnGroupItemClickListener groupClickListener) {
        this.groupClickListener = groupClickListener;
    }

    /**
     * Replaces the chips with one per text, in list order.
     */
    public void addItemViews(List<String> items) {
        // Old chips and their listeners go; the click lambdas keep a reference to the caller's
        // list and read the text from it when tapped.
        removeAllViews();
        int padH = UtilsSystem.dp2px(getContext(), 14);
        int padV = UtilsSystem.dp2px(getContext(), 5);
        for (int i = 0; i < items.size(); i++) {
            TextView chip = new TextView(getContext());
            chip.setText(items.get(i));
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            chip.setGravity(Gravity.CENTER);
            chip.setPadding(padH, padV, padH, padV);
            // Copy of i for the lambda, since the loop variable is not effectively final.
            final int pos = i;
            chip.setOnClickListener(v -> {
                // The new chip is selected before the listener hears of it, so the listener
                // already sees the new state.
                setImplied(pos);
                if (groupClickListener != null) {
                    groupClickListener.onGroupItemClick(pos, items.get(pos));
                }
            });
            addView(chip);
        }
        // Starts with no chip selected.
        setImplied(-1);
    }

    /**
     * Selects the chip at position; any other value clears the selection.
     */
    public void setImplied(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast to TextView, so only chips made by addItemViews may be added to
            // this group.
            TextView chip = (TextView) getChildAt(i);
            // A position of -1 or one past the end matches no chip, which clears them all.
            boolean selected = i == position;
            chip.setSelected(selected);
            chip.setBackgroundColor(ContextCompat.getColor(getContext(), selected ? R.color.appColor : R.color.small_ball_gray));
            chip.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.white : R.color.dl_first_start_content));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so every chip stays on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Chips are measured at their natural size, never squeezed, so a chip wider than the
            // row overflows it.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // x > 0 keeps a too-wide first chip on its row. Width 300, chips 120, 150, 40: x =
            // 128, then 278 fits and x = 286, then 326 > 300 wraps.
            if (bounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += w + spacing;
            // Subtracting the trailing gap keeps it out of the measured width.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // y is the top of the last row, so that row's height is added once.
        int height = resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge in local coordinates, less the right padding.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // Same wrap test as onMeasure, shifted by the left padding.
            if (x > getPaddingLeft() && x + w > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
