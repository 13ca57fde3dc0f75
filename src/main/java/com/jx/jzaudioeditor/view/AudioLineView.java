/*
 * A horizontal strip with a bitmap marker the user drags left and right. Translucent orange fills
 * the areas on either side of it, with solid lines at the marker's edges. A drag moves the marker
 * and both side areas by the finger's movement, clamped to the view width, and each move larger
 * than one pixel notifies the listener. Parents are kept from intercepting touches, and
 * getCursorLeft exposes the marker's position.
 */
package com.jx.jzaudioeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jx.jzaudioeditor.R;

public class AudioLineView extends View {

    private onMyTouchEvent touchEvent;

    /**
     * Optional listener; touches work without it.
     */
    public void setOnMyTouchEvent(onMyTouchEvent touchEvent)
    {
        this.touchEvent = touchEvent;
    }

    public interface onMyTouchEvent
    {
        public void onMove();
    }

    /**
     * 上一次触摸的x坐标
     */
    public float startX;

    private int mWidth = 0, mHeight = 0;
    private Paint mPaint;

    private RectF leftRectF = new RectF();

    private RectF rightRectF = new RectF();

    private Bitmap audioImg;

    private RectF cursorRectF = new RectF();

    private float ImgWidth;

    public AudioLineView(Context context) {
        super(context);
        init();
    }

    public AudioLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        int strokeWidth = (int) getResources().getDimension(R.dimen.stroke_width);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setARGB(255, 247, 95, 30);
        audioImg = BitmapFactory.decodeResource(getResources(), R.drawable.cut_audio_first);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Every layout pass keeps the dragged cursor position, limited to the current width.
        // setImgWidth must be called before layout, or the cursor is zero wide.
        mWidth = getWidth();
        mHeight = getHeight();

        cursorRectF.top = 0;
        // Example: width 600 and ImgWidth 40 cap left at 560. If the marker is wider than the
        // view, left becomes 0.
        cursorRectF.left = Math.min(cursorRectF.left, Math.max(0, mWidth - ImgWidth));
        cursorRectF.right = cursorRectF.left + ImgWidth;
        cursorRectF.bottom = mHeight;

        leftRectF.top = 0;
        leftRectF.left = 0;
        leftRectF.right = cursorRectF.left;
        leftRectF.bottom = mHeight;

        rightRectF.left = cursorRectF.right;
        rightRectF.right = mWidth;
        rightRectF.top = 0;
        rightRectF.bottom = mHeight;
    }


    public void setImgWidth(float imgWidth) {
        this.ImgWidth = imgWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The color is reset on each draw because the last step of the previous draw left the
        // paint at alpha 77.
        mPaint.setARGB(255, 247, 95, 30);
        canvas.drawLine(leftRectF.right, 0, leftRectF.right, mHeight, mPaint);
        canvas.drawLine(rightRectF.left, 0, rightRectF.left, mHeight, mPaint);

        // The marker is drawn without a paint, so the tint set for the side areas does not apply
        // to it.
        canvas.drawBitmap(audioImg, null, cursorRectF, null);
        mPaint.setARGB(77, 247, 95, 30);
        canvas.drawRect(leftRectF, mPaint);
        canvas.drawRect(rightRectF, mPaint);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //禁止父控件拦截触摸事件
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:

                // onMove fires only when the finger moved more than 1 px since the last event, so
                // it ignores jitter.
                if (Math.abs(startX - event.getX()) > 1) {
                    if (touchEvent != null) {
                        touchEvent.onMove();
                    }
                }

                // 手指移动的偏移量, 左中右三个区域同时平移
                float temp_x = event.getX() - startX;

                //左边
                leftRectF.right += temp_x;
                // The left area cannot shrink past the view's left edge.
                if (leftRectF.right < 0) {
                    leftRectF.right = 0;
                }

                //中间
                cursorRectF.left += temp_x;
                cursorRectF.right += temp_x;

                // The marker's right edge stays between ImgWidth and the width, and its left edge
                // between 0 and width - ImgWidth. Right and left are clamped separately.
                if (cursorRectF.right < ImgWidth) {
                    cursorRectF.right = ImgWidth;
                }
                if (cursorRectF.right >= mWidth) {
                    cursorRectF.right = mWidth;
                }

                if (cursorRectF.left < 0) {
                    cursorRectF.left = 0;
                }
                if (cursorRectF.left >= (mWidth - ImgWidth)) {
                    cursorRectF.left = mWidth - ImgWidth;
                }

                //右边
                rightRectF.left += temp_x;

                // The right area's left edge stays between ImgWidth and the view width.
                if (rightRectF.left < ImgWidth) {
                    rightRectF.left = ImgWidth;
                }

                if (rightRectF.left > mWidth) {
                    rightRectF.left = mWidth;
                }

                // The left area never reaches past the marker's left edge.
                if (leftRectF.right > cursorRectF.left) {
                    leftRectF.right = cursorRectF.left;
                }

                startX = event.getX();
                invalidate();
                break;
        }
        // Every event is consumed, so ACTION_MOVE keeps arriving after ACTION_DOWN.
        return true;
    }

    /**
     * The marker's left edge in view pixels; onLayout keeps it within 0 to width - ImgWidth.
     */
    public float getCursorLeft() {
        return cursorRectF.left;
    }
    
    @Override
    public void scrollTo(int x, int y) {
    	super.scrollTo(x, y);
    }
}
