/*
 * Draws a vertical, non-looping wheel of adapter items and turns touch into scrolling. A drag
 * changes totalScrollY directly in onTouchEvent; a fling hands its velocity to an InertiaTimerTask
 * run every 5 ms on one shared timer thread, which reaches the view through the main-thread
 * handler's two messages. settle folds the offset into initPosition, resets it and reports the
 * item, and onDraw rebuilds every row from those two fields alone. totalScrollY and inertiaTask
 * are volatile because the timer thread and the main thread both reach them.
 */
package com.jx.jzaudioeditor.Utils.pickerview.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.jx.jzaudioeditor.Utils.pickerview.wheelview.adapter.WheelAdapter;
import com.jx.jzaudioeditor.Utils.pickerview.wheelview.interfaces.IPickerViewData;
import com.jx.jzaudioeditor.Utils.pickerview.wheelview.listener.OnItemSelectedListener;
import com.jx.jzaudioeditor.Utils.pickerview.wheelview.timer.InertiaTimerTask;

import java.util.Timer;

/**
 * A vertical wheel of the adapter's items. Dragging moves it, a fling keeps it turning through
 * InertiaTimerTask, and when it stops it settles on the nearest item and reports that item.
 * totalScrollY is the distance in px from initPosition; it is reset to 0 each time the wheel
 * settles.
 */
public class WheelView extends View {
    /** Sent by InertiaTimerTask on each tick: redraw. */
    private static final int MSG_INVALIDATE = 1000;
    /** Sent by InertiaTimerTask when the fling has run out: settle on an item. */
    private static final int MSG_SETTLE = 2000;
    /**
     * One daemon timer thread shared by every WheelView, so it does not keep the process alive;
     * only single tasks are cancelled, never the Timer.
     */
    private static final Timer TIMER = new Timer("WheelView", true);
    /**
     * ARGB colours: dark for the row between the divider lines, grey for the other rows.
     */
    private static final int CENTER_TEXT_COLOR = 0xff2a2a2a;
    private static final int OUT_TEXT_COLOR = 0xffa8a8a8;
    private static final int DIVIDER_COLOR = 0xffd5d5d5;

    /**
     * Bound to the main looper so that messages from the timer thread run invalidate and settle on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SETTLE) {
                settle();
            }
        }
    };
    private final GestureDetector gestureDetector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    /**
     * The running fling, if any; onFling and cancelFuture replace or clear it before a new one
     * starts.
     */
    private volatile InertiaTimerTask inertiaTask;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Index of the item drawn on the centre line while totalScrollY is 0.
     */
    private int initPosition;
    /**
     * Positive values move toward later items; with an item height of 32 px, 48 px is one and a
     * half items.
     */
    private volatile int totalScrollY;
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private boolean alphaGradient;
    /**
     * Raw screen Y of the previous touch event, so the drag delta does not depend on where the
     * view sits.
     */
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 18sp converted to px for this display; the item height is derived from it.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                inertiaTask = new InertiaTimerTask(WheelView.this, velocityY);
                // Runs at once and then every 5 ms until cancelled.
                TIMER.schedule(inertiaTask, 0, 5);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setItemsVisibleCount(int itemsVisibleCount) {
        this.itemsVisibleCount = itemsVisibleCount;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    public void setCurrentItem(int index) {
        cancelFuture();
        // Clamps into 0..count-1; with no items this is max(0, min(index, -1)) = 0.
        initPosition = Math.max(0, Math.min(index, getItemsCount() - 1));
        totalScrollY = 0;
        invalidate();
    }

    /**
     * The item nearest the centre line, kept within the items (the wheel does not loop).
     */
    public int getCurrentItem() {
        // Float division because the height is a float: initPosition 3, height 32 and totalScrollY
        // 50 give 3 + round(1.56) = 5.
        int index = initPosition + Math.round(totalScrollY / getItemHeight());
        return Math.max(0, Math.min(index, getItemsCount() - 1));
    }

    public int getItemsCount() {
        // No adapter counts as no items, so the clamps above fall to 0.
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public float getItemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        // Sets the offset without clamping or redrawing; it shows only on the next invalidate or
        // MSG_INVALIDATE.
        this.totalScrollY = totalScrollY;
    }

    /** The wheels stop at their first and last items. */
    public boolean isLoop() {
        return false;
    }

    /** The handler InertiaTimerTask sends its ticks to, on the main thread. */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public void cancelFuture() {
        // Read once into a local so the check and the cancel act on the same task.
        InertiaTimerTask task = inertiaTask;
        if (task != null) {
            task.cancel();
            inertiaTask = null;
        }
    }

    private void settle() {
        // Stops the fling first so the timer schedules no more ticks for it.
        cancelFuture();
        // getCurrentItem reads the current initPosition and totalScrollY, so it has to run before
        // the offset is reset.
        initPosition = getCurrentItem();
        totalScrollY = 0;
        invalidate();
        if (onItemSelectedListener != null) {
            // Called on every settle, also when a tap or a short drag leaves the same item
            // selected.
            onItemSelectedListener.onItemSelected(initPosition);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for itemsVisibleCount rows, e.g. 7 × 80 px = 560 px; resolveSize caps it
        // under AT_MOST and gives way to EXACTLY.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (getItemHeight() * itemsVisibleCount), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; its result is true on the up event that it handled
        // as a fling.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                if (getParent() != null) {
                    // Stops scrolling parents from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Limits keep the centre between the first and last item: with initPosition 2 and
                // height 80, top is -160 and bottom is (count - 3) × 80.
                float top = -initPosition * getItemHeight();
                float bottom = (getItemsCount() - 1 - initPosition) * getItemHeight();
                // A finger moving up lowers rawY and so raises totalScrollY; the int cast drops
                // the fraction on each step.
                totalScrollY = (int) Math.max(top, Math.min(bottom, totalScrollY + lastY - event.getRawY()));
                lastY = event.getRawY();
                invalidate();
                break;
            default:
                // After a fling the inertia task settles through MSG_SETTLE; an up or cancel
                // without a fling settles at once.
                if (!fling) {
                    settle();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        // Whole rows and leftover: 100 px at height 80 gives 1 and 20; -100 truncates toward zero
        // to -1 and -20.
        int scrolledItems = (int) (totalScrollY / itemHeight);
        float rest = totalScrollY - scrolledItems * itemHeight;
        int half = itemsVisibleCount / 2;
        // One row beyond half on each side so that a row partly scrolled in is drawn at the edge.
        for (int j = -half - 1; j <= half + 1; j++) {
            int index = initPosition + scrolledItems + j;
            // The wheel does not loop, so rows past either end are left empty.
            if (index < 0 || index >= getItemsCount()) {
                continue;
            }
            float y = centerY + j * itemHeight - rest;
            float distance = Math.abs(y - centerY) / itemHeight;
            // Under half a row from the centre means the row lies between the two divider lines.
            paint.setColor(distance < 0.5f ? CENTER_TEXT_COLOR : OUT_TEXT_COLOR);
            if (alphaGradient) {
                // setColor above resets alpha to 0xff, so this must follow it; with 7 rows half is
                // 3, and a row 2 away gets 255 × (1 - 2/4) = 127.
                paint.setAlpha((int) (255 * Math.max(0, 1 - distance / (half + 1))));
            }
            Object item = adapter.getItem(index);
            // Items implementing IPickerViewData supply their own label; any other item goes
            // through String.valueOf, so null draws as "null".
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            // Subtracting half of descent plus ascent puts the middle of the text on y.
            canvas.drawText(text, getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(DIVIDER_COLOR);
        // The lines mark the top and bottom of the centre row.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
    }
}
