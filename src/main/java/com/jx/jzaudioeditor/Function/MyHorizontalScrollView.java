/*
 * Passes the scroll offset to one listener when a finger touches down and when the gesture ends,
 * then lets HorizontalScrollView handle the event as usual, so scrolling itself is unchanged.
 */
package com.jx.jzaudioeditor.Function;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view that tells its listener when a finger goes down and when it lifts, with
 * the scroll position at that moment.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {
    /**
     * The single listener; while it is null no reports are sent.
     */
    private onMyTouchEvent onMyTouchEvent;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMyTouchEvent(onMyTouchEvent onMyTouchEvent) {
        this.onMyTouchEvent = onMyTouchEvent;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (onMyTouchEvent != null) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                onMyTouchEvent.onDown(getScrollX());
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                onMyTouchEvent.onUp(getScrollX());
            }
        }
        // Reporting never consumes the event, so the base class still scrolls and flings.
        return super.onTouchEvent(ev);
    }

    public interface onMyTouchEvent {
        void onDown(int scrollX);

        void onUp(int scrollX);
    }
}
