/*
 * Draws a waveform background between two draggable thumbs, which mark the selection start and
 * end, plus a cursor line, and maps their pixel positions to milliseconds. The mapping is time =
 * (px - thumbWidth) * maxMilliSecond / maxPx, where maxPx is the view width minus two thumb
 * widths. onLayout builds every rectangle once, and touch drags then move the thumbs while keeping
 * them at least minPx (one second) apart. Each change goes through updateListener, which packs the
 * times into a ScrollInfo for the listener and redraws. The update methods convert times back to
 * pixels and are ignored until the first layout has set a width.
 */
package com.jx.jzaudioeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jx.jzaudioeditor.R;

public class AudioEditView extends View {

    /**
     * Shared by all instances. It holds which of the three backgrounds the last constructed view
     * took, so the next view picks one of the other two. It starts at 1, so the first view gets
     * background 2 or 3.
     */
    private static int audioTrackIndex = 1;

    /**
     * Width and height are captured only on the first layout that yields a nonzero width. A width
     * of 0 is treated everywhere as "not laid out yet".
     */
    private int mWidth, mHeight;
    private Paint mPaint;
    private Bitmap bg_bitmap, thumbBitmapLeft, thumbBitmapRight;
    /**
     * 背景图片矩形区域
     */
    private RectF bg_rectF;

    /**
     * 滚动图标矩形区域
     */
    private RectF rectF1, rectF2;

    /**
     * 指针矩形区域
     */
    private RectF cursorRectF;

    /**
     * 左滚动区域的灰色矩形区域
     */
    private RectF mGrayRectLeft;

    /**
     * 右滚动区域的灰色矩形区域
     */
    private RectF mGrayRectRight;

    /**
     * 滚动图片的宽度
     */
    private float thumbWidth;
    /**
     * 指针宽度
     */
    private float cursorWidth;

    /**
     * 最大毫秒数.
     */
    private int maxMilliSecond = 10 * 60 * 1000;
    /**
     * 可剪辑区域的总像素宽度.
     */
    private float maxPx;
    /**
     * 最小剪辑时长对应的像素.
     */
    private float minPx;
    /**
     * 最小毫秒数.
     */
    private final int minMilliSecond = 1000;

    /**
     * 滚动图标距离顶部的距离
     */
    private float padding;

    /**
     * These are blank finals, so each constructor has to assign them itself before calling init.
     */
    private final int outRectColor;
    private final int lineColor;

    public AudioEditView(Context context) {
        super(context);
        outRectColor = getResources().getColor(R.color.transparent_40);
        lineColor = getResources().getColor(R.color.audio_line);
        init();
    }

    public AudioEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outRectColor = getResources().getColor(R.color.transparent_40);
        lineColor = getResources().getColor(R.color.audio_line);
        init();
    }

    public AudioEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        outRectColor = getResources().getColor(R.color.transparent_40);
        lineColor = getResources().getColor(R.color.audio_line);
        init();
    }

    /**
     * Both thumbs use the same drawable. The dimensions are truncated to whole pixels before being
     * stored in the float fields.
     */
    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        int strokeWidth = (int) getResources().getDimension(R.dimen.stroke_width);
        mPaint.setStrokeWidth(strokeWidth);

        thumbBitmapLeft = BitmapFactory.decodeResource(getResources(), R.drawable.icon_66);
        thumbBitmapRight = BitmapFactory.decodeResource(getResources(), R.drawable.icon_66);

        thumbWidth = (int) getResources().getDimension(R.dimen.thumb_width);
        cursorWidth = (int) getResources().getDimension(R.dimen.cursor_width);
        padding = (int) getResources().getDimension(R.dimen.img_padding);

        // Gives 0 to 9, so index < 5 picks each of the two remaining backgrounds about half the
        // time.
        int index = (int) (Math.random() * 10);
        // Each case loads one of the two backgrounds that differ from the current index, then
        // records the choice for the next instance.
        switch (audioTrackIndex) {
            case 1:
                if (index < 5) {
                    bg_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_aduio2);
                    audioTrackIndex = 2;
                } else {
                    bg_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_aduio3);
                    audioTrackIndex = 3;
                }
                break;
            case 2:
                if (index < 5) {
                    bg_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_aduio1);
                    audioTrackIndex = 1;
                } else {
                    bg_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_aduio3);
                    audioTrackIndex = 3;
                }
                break;
            case 3:
                if (index < 5) {
                    bg_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_aduio1);
                    audioTrackIndex = 1;
                } else {
                    bg_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_aduio2);
                    audioTrackIndex = 2;
                }
                break;
        }

        // The width is still 0 at construction, so this delayed attempt usually returns, and
        // onLayout does the first computation instead.
        initPx();
    }

    /**
     * Only the time scale changes. The thumbs keep their pixel positions, so the times they report
     * are rescaled, not preserved. The duration must be positive because it is the divisor of the
     * scale.
     */
    public void setDuration(int duration) {
        this.maxMilliSecond = duration;
        initPx();
    }

    private void initPx() {
        // Runs 150 ms later, giving layout a chance to set mWidth. If the width is still 0,
        // nothing happens.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mWidth <= 0) {
                    return;
                }
                // Example: width 1000 and thumbWidth 50 give maxPx = 900. With the default 600000
                // ms, minPx = 900 * 1000 / 600000 = 1.5 px.
                maxPx = mWidth - thumbWidth * 2;
                minPx = maxPx * minMilliSecond / maxMilliSecond;
                updateListener();
            }
        }, 150);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    private OnScrollListener onScrollListener;

    /**
     * Geometry is built on the first layout with a nonzero width and never again, so a later size
     * change keeps the original rectangles.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (mWidth != 0) {
            return;
        }

        //获取当前View的宽高
        mWidth = getWidth();
        mHeight = getHeight();

        // The background is inset by half a thumb on each side, so it spans from the left thumb's
        // center to the right thumb's center.
        bg_rectF = new RectF();
        bg_rectF.top = (int) getResources().getDimension(R.dimen.bg_padding);
        bg_rectF.bottom = (int) getResources().getDimension(R.dimen.bg_height);
        bg_rectF.left = thumbWidth / 2;
        bg_rectF.right = mWidth - thumbWidth / 2;

        rectF1 = new RectF();
        rectF1.left = 0;
        rectF1.top = 0;
        rectF1.right = thumbWidth;
        rectF1.bottom = mHeight;

        // 初始化画线矩形
        cursorRectF = new RectF();
        // The cursor starts at the left thumb's right edge, which is time 0. It starts as wide as
        // the stroke, and later moves resize it to cursorWidth.
        cursorRectF.left = rectF1.right;
        cursorRectF.top = padding;
        cursorRectF.right = rectF1.right + (int) getResources().getDimension(R.dimen.stroke_width);
        cursorRectF.bottom = (int) getResources().getDimension(R.dimen.fade_height);

        rectF2 = new RectF();
        rectF2.left = mWidth - thumbWidth;
        rectF2.top = 0;
        rectF2.right = mWidth;
        rectF2.bottom = mHeight;

        // Both gray overlays start with zero width (left equals right), so nothing is dimmed until
        // a thumb moves.
        mGrayRectLeft = new RectF();
        mGrayRectLeft.left = thumbWidth / 2;
        mGrayRectLeft.top = padding;
        mGrayRectLeft.right = thumbWidth / 2;
        mGrayRectLeft.bottom = (int) getResources().getDimension(R.dimen.fade_height);

        mGrayRectRight = new RectF();
        mGrayRectRight.left = rectF2.right - thumbWidth / 2;
        mGrayRectRight.top = padding;
        mGrayRectRight.right = mWidth - thumbWidth / 2;
        mGrayRectRight.bottom = (int) getResources().getDimension(R.dimen.fade_height);

        // This does the same scale computation as initPx. Doing it here makes times valid right
        // after the first layout, and the pending delayed run later repeats it.
        if (mWidth > 0) {
            maxPx = mWidth - thumbWidth * 2;
            minPx = maxPx * minMilliSecond / maxMilliSecond;
            updateListener();
        }

    }

    /**
     * 用于将dp或dip转换为px.
     *
     * @param dp
     */
    private int dp2px(int dp) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel. Example: density
        // 2.75 and dp 10 give 27.5 + 0.5, which becomes 28.
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is consumed only when the down landed on the cursor or a thumb. Otherwise
        // Android stops sending that gesture's later events here, and parents can handle them.
        move(event);
        //当前手指点击屏幕事件在图片予以内
        return scrollLeft || scrollRight || scrollCursor;
    }

    /**
     * 该变量的值当从OnTouch事件中获取,表示左边矩形区域是否滑动
     */
    private boolean scrollLeft;

    /**
     * 当前选择滚动的是左滚动还是右滚动
     */
    private boolean scrollRight;
    /**
     * 是否回调指针滚动
     */
    private boolean scrollCursor;

    /**
     * 处理滑块的拖动事件
     *
     * @param event
     */
    private void move(MotionEvent event) {
        // The flags chosen on ACTION_DOWN decide what every later ACTION_MOVE of the gesture
        // drags, until ACTION_UP or ACTION_CANCEL clears them.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // The hit area extends half a cursor width past each side of the cursor. Grabbing
                // the cursor sets scrollLeft, so dragging it moves the start thumb.
                if (downX > cursorRectF.left - cursorWidth / 2 && downX < cursorRectF.right + cursorWidth / 2) {
                    scrollLeft = true;
                } else {
                    // Each thumb's hit area extends half a thumb width beyond its edges. When the
                    // thumbs are close, both flags can be set, and the else-if in ACTION_MOVE then
                    // moves only the left thumb.
                    if (downX > rectF1.left - thumbWidth / 2 && downX < (rectF1.right + thumbWidth / 2)) {
                        scrollLeft = true;
                    }
                    if (downX > rectF2.left - thumbWidth / 2 && downX < (rectF2.right + thumbWidth / 2)) {
                        scrollRight = true;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // The distance is measured from the previous event, because downX is updated at
                // the end of each move, so the thumb moves step by step.
                float moveX = event.getX();
                //偏移距离
                float scrollDistance = moveX - downX;
                //当前的事件在第一个icon事件内.
                if (scrollLeft) {
                    rectF1.left += scrollDistance;
                    rectF1.right += scrollDistance;
                    // Clamped at the left edge of the view, which keeps the start time at or above
                    // 0.
                    if (rectF1.left < 0) {
                        rectF1.left = 0;
                        rectF1.right = thumbWidth;
                    }
                    // Keeps at least minPx between the thumbs. Example: with rectF2.left at 500
                    // and minPx at 1.5, the right edge stops at 498.5.
                    if (rectF1.right > rectF2.left - minPx) {
                        rectF1.right = rectF2.left - minPx;
                        rectF1.left = rectF1.right - thumbWidth;
                    }
                    // While this is true, updateListener also fires onScrollCursor for every step
                    // of the drag.
                    scrollCursor = true;
                    // The dimmed area runs from the background's left edge to the thumb's center,
                    // and collapses to zero width rather than going negative.
                    mGrayRectLeft.right = rectF1.left + thumbWidth / 2;
                    if (mGrayRectLeft.right <= mGrayRectLeft.left) {
                        mGrayRectLeft.right = mGrayRectLeft.left;
                    }

                    // Moving either thumb sends the cursor back to the selection start.
                    moveCursorToStart();
                } else if (scrollRight) {
                    rectF2.left += scrollDistance;
                    rectF2.right += scrollDistance;
                    // Clamped at the right edge of the view, and then pushed to at least minPx
                    // right of the start thumb.
                    if (rectF2.right > mWidth) {
                        rectF2.right = mWidth;
                        rectF2.left = rectF2.right - thumbWidth;
                    }
                    if (rectF2.left < rectF1.right + minPx) {
                        rectF2.left = rectF1.right + minPx;
                        rectF2.right = rectF2.left + thumbWidth;
                    }
                    scrollCursor = true;
                    // The dimmed area runs from the thumb's center to the background's right edge,
                    // and collapses rather than inverting.
                    mGrayRectRight.left = rectF2.right - thumbWidth / 2;
                    if (mGrayRectRight.left > mGrayRectRight.right) {
                        mGrayRectRight.left = mGrayRectRight.right;
                    }
                    moveCursorToStart();
                }
                //更新当前选中区域.
                updateListener();
                downX = moveX;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the flags ends the drag, so later updates stop calling onScrollCursor
                // until a thumb is grabbed again.
                downX = 0;
                scrollLeft = false;
                scrollRight = false;
                scrollCursor = false;
                break;
        }

    }

    /**
     * 当前按下的区域
     */
    private float downX;

    /**
     * Relies on onLayout having created the rectangles. The drawing order puts the thumbs above
     * the overlays and the cursor line.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 总区域
        canvas.drawBitmap(bg_bitmap, null, bg_rectF, mPaint);

        //设置画笔的颜色
        mPaint.setColor(outRectColor);
        canvas.drawRect(mGrayRectLeft, mPaint);
        canvas.drawRect(mGrayRectRight, mPaint);

        // 设置画笔颜色
        mPaint.setColor(lineColor);
        // Only the cursor's left coordinate is drawn, as a vertical line, while the hit test uses
        // its full widened box.
        canvas.drawLine(cursorRectF.left, cursorRectF.top, cursorRectF.left
                , cursorRectF.bottom, mPaint);

        //设置画笔的颜色
        mPaint.setColor(Color.GREEN);
        //画第一个滑块
        canvas.drawBitmap(thumbBitmapLeft, null, rectF1, mPaint);
        //画第2个滑块
        canvas.drawBitmap(thumbBitmapRight, null, rectF2, mPaint);
    }

    /**
     * 设置开始时间
     */
    public void setBeginTime() {
        // Moves the start thumb's right edge to the cursor center, but no closer than minPx to the
        // end thumb. Example: cursor center 300, rectF2.left 310 and minPx 20 put it at 290.
        float indexPx = cursorRectF.left + cursorWidth / 2;
        rectF1.right = Math.min(indexPx, rectF2.left - minPx);
        rectF1.left = rectF1.right - thumbWidth;
        mGrayRectLeft.right = rectF1.left + thumbWidth / 2;
        updateListener();
    }

    /**
     * 设置结束时间
     */
    public void setEndTime() {
        // Takes right minus half a width, which is the cursor center when the cursor is
        // cursorWidth wide. The end thumb's left edge moves there, but at least minPx right of the
        // start thumb.
        float indexPx = cursorRectF.right - cursorWidth / 2;
        rectF2.left = Math.max(indexPx, rectF1.right + minPx);
        rectF2.right = rectF2.left + thumbWidth;
        mGrayRectRight.left = rectF2.right - thumbWidth / 2;
        updateListener();
    }

    /**
     * 更新左区域
     *
     * @param time
     */
    public void updateLeft(float time) {
        if (mWidth == 0) {
            return;
        }

        // This inverts the listener's formula. Example: maxPx 900, 600000 ms and time 300000 give
        // 450 + 50 = 500. There is no clamping, and it redraws without notifying the listener.
        float leftPx = time * maxPx / maxMilliSecond + thumbWidth;
        rectF1.right = leftPx;
        rectF1.left = leftPx - thumbWidth;

        mGrayRectLeft.right = leftPx - thumbWidth / 2;
        moveCursorToStart();

        invalidate();
    }

    /**
     * 更新右区域.
     *
     * @param time
     */
    public void updateRight(float time) {
        if (mWidth == 0) {
            return;
        }
        // Same conversion as updateLeft, applied to the end thumb's left edge. The cursor still
        // returns to the start thumb.
        float px = time * maxPx / maxMilliSecond + thumbWidth;
        rectF2.left = px;
        rectF2.right = px + thumbWidth;

        mGrayRectRight.left = px + thumbWidth / 2;
        moveCursorToStart();
        invalidate();
    }

    /**
     * 更新指针的区域.
     *
     * @param time
     */
    public void updateCursor(float time) {
        if (mWidth == 0) {
            return;
        }
        // Centers the cursor on the converted position, but pins it to the end thumb's left edge
        // if the time lies past the selection end.
        float px = time * maxPx / maxMilliSecond + thumbWidth;
        cursorRectF.left = px - cursorWidth / 2;
        cursorRectF.right = cursorRectF.left + cursorWidth;
        if (px > rectF2.left) {
            cursorRectF.right = rectF2.left + cursorWidth / 2;
            cursorRectF.left = rectF2.left - cursorWidth / 2;
        }
        // This notifies onScrollThumb every time, but onScrollCursor only while a drag has
        // scrollCursor set.
        updateListener();
    }

    /**
     * Positions are converted to times by truncating to int. Example: with thumbWidth 50, maxPx
     * 900 and 600000 ms, px 500 becomes (500 - 50) * 600000 / 900 = 300000 ms. The view redraws
     * even without a listener, and exceptions are printed instead of thrown.
     */
    private void updateListener() {
        try {
            if (onScrollListener != null) {
                //获取指针的偏移量
                float indexPx = cursorRectF.left + cursorWidth / 2;
                //指针对应的时间
                int indexTime = (int) ((indexPx - thumbWidth) * maxMilliSecond / (maxPx));
                //左滑块对应的开始时间
                int startTime = (int) ((rectF1.right - thumbWidth) * maxMilliSecond / (maxPx));
                //右滑块对应的结束时间
                int endTime = (int) ((rectF2.left - thumbWidth) * maxMilliSecond / (maxPx));

                ScrollInfo scrollInfo = new ScrollInfo();

                scrollInfo.setStartTime(startTime);
                scrollInfo.setEndTime(endTime);
                scrollInfo.setIndexTime(indexTime);
                scrollInfo.setStartPx(rectF1.right);
                scrollInfo.setEndPx(rectF2.left);
                scrollInfo.setIndexPx(indexPx);
                //回调函数更新位置.
                onScrollListener.onScrollThumb(scrollInfo);
                if (scrollCursor) {
                    onScrollListener.onScrollCursor(scrollInfo);
                }
            }
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据左滑块位置获得选中开始时间.
     *
     * @return
     */
    public int getStartTime() {
        // Returns -1 before the first layout has created the thumb rectangle.
        if (rectF1 == null) {
            return -1;
        }
        return (int) ((rectF1.right - thumbWidth) * maxMilliSecond / (maxPx));
    }

    /**
     * 根据右滑块位置获得选中结束时间.
     *
     * @return
     */
    public int getEndTime() {
        // Returns -1 before the first layout has created the thumb rectangle.
        if (rectF2 == null) {
            return -1;
        }
        return (int) ((rectF2.left - thumbWidth) * maxMilliSecond / (maxPx));
    }

    /**
     * 根据指针的位置获得更新时间.
     *
     * @return
     */
    public int getIndexTime() {
        // Uses the cursor's center, the same point updateListener reports.
        return (int) ((cursorRectF.left + cursorWidth / 2 - thumbWidth) * maxMilliSecond / (maxPx));
    }

    /**
     * 移动指针到开始的位置.
     */
    public void moveCursorToStart() {
        if (mWidth == 0) {
            return;
        }
        // Centers the cursor on the start thumb's right edge, which is the selection start.
        cursorRectF.left = rectF1.right - cursorWidth / 2;
        cursorRectF.right = cursorRectF.left + cursorWidth;
        invalidate();
    }


    /**
     * 返回滑动信息
     */
    public static class ScrollInfo {
        /**
         * 开始时间
         */
        private int startTime;
        /**
         * 结束时间
         */
        private int endTime;

        /**
         * 当前进度时间
         */
        private float indexTime;

        /**
         * 开始左滑块偏移量
         */
        private float startPx;

        /**
         * 结束右滑块偏移量
         */
        private float endPx;

        /**
         * 更新进度偏移量
         */
        private float indexPx;

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public float getIndexTime() {
            return indexTime;
        }

        public void setIndexTime(int indexTime) {
            this.indexTime = indexTime;
        }

        public float getStartPx() {
            return startPx;
        }

        public void setStartPx(float startPx) {
            this.startPx = startPx;
        }

        public float getEndPx() {
            return endPx;
        }

        public void setEndPx(float endPx) {
            this.endPx = endPx;
        }

        public float getIndexPx() {
            return indexPx;
        }

        public void setIndexPx(float indexPx) {
            this.indexPx = indexPx;
        }

        @Override
        public String toString() {
            return "startTime = " + startTime + " , endTime = " + endTime + " , indexTime = " + indexTime
                    + " , startPx = " + startPx + " , endPx = " + endPx + " , indexPx = " + indexPx;
        }

    }

    /**
     * 监听小滑块事件回调
     */
    public interface OnScrollListener {
        /**
         * Fired from updateListener only during a thumb or cursor drag, after onScrollThumb for
         * the same ScrollInfo.
         */
        void onScrollCursor(ScrollInfo scrollInfo);

        /**
         * Fired on every updateListener call while a listener is set, including scale changes and
         * updateCursor.
         */
        void onScrollThumb(ScrollInfo scrollInfo);
    }

}
