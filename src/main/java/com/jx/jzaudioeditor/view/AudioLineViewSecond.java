/*
 * A horizontally draggable block shows a bitmap of width ImgWidth, with translucent shading
 * filling the space on each side and solid lines marking its edges. setImgWidth supplies the block
 * width. onLayout rebuilds the three rectangles around the stored left edge of the block.
 * onTouchEvent shifts all three rectangles by each move's change in x, clamps them inside the
 * view, and redraws. Moves of more than 1 px also notify the registered listener, and
 * getCursorLeft reports the block's left edge to callers.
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

import com.jx.jzaudioeditor.R;

public class AudioLineViewSecond extends AudioLineView{
    private Paint mPaint;
    /**
     * Width in pixels of the dragged block. It stays 0 until setImgWidth is called, and both the
     * layout and the drag clamps depend on it.
     */
    private float ImgWidth;
    private int mHeight = 0;
    private int mWidth = 0;
    private RectF leftRectF = new RectF();
    private RectF rightRectF = new RectF();
    /**
     * Bounds of the block. Its left edge is the only position carried across layout passes, and it
     * is the value getCursorLeft returns.
     */
    private RectF cursorRectF = new RectF();
    public Bitmap audioImg;
    /**
     * Touch x from the previous event. It is reset after each move, so each move adds only the
     * change since the last event.
     */
    public float startX;

    //用户接口设置接口回调
    public interface onMyTouchEvent{
        void onMove();
    }
    private onMyTouchEvent touchEvent;
    public void setOnMyTouchEvent(onMyTouchEvent touchEvent){
        this.touchEvent = touchEvent;
    }

    public AudioLineViewSecond(Context context) {
        super(context);
        init();
    }
    public AudioLineViewSecond(Context context,  AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public AudioLineViewSecond(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * The paint starts translucent (alpha 77 of 255) for the side shading, and onDraw switches it
     * to opaque and back on every draw.
     */
    private void init(){
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        int width = (int) getResources().getDimension(R.dimen.stroke_width);
        mPaint.setStrokeWidth(width);
        mPaint.setARGB(77, 7, 189, 255);
        audioImg = BitmapFactory.decodeResource(getResources(),R.drawable.cut_audio_second);
    }

    @Override
    public void setImgWidth(float width){
        this.ImgWidth = width;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every layout pass keeps the dragged image position, limited to the current width.
        // setImgWidth must therefore run before layout.
        mWidth = getWidth();
        mHeight = getHeight();

        cursorRectF.top = 0;
        cursorRectF.bottom = mHeight;
        // Example: with width 1000 and ImgWidth 300, a left edge of 900 is pulled back to 700. If
        // ImgWidth exceeds the width, the left edge becomes 0.
        cursorRectF.left = Math.min(cursorRectF.left, Math.max(0, mWidth - ImgWidth));
        cursorRectF.right = cursorRectF.left + ImgWidth;

        leftRectF.top = 0;
        leftRectF.left = 0;
        // The two shaded regions sit flush against the block, so the three rectangles together
        // span the full width.
        leftRectF.right = cursorRectF.left;
        leftRectF.bottom =  mHeight;

        rightRectF.left = cursorRectF.right;
        rightRectF.right = mWidth;
        rightRectF.top = 0;
        rightRectF.bottom = mHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The edge lines use the opaque form of the fill colour. The translucent alpha is restored
        // below because the same Paint fills the side rectangles.
        mPaint.setARGB(0xff, 0x07, 0xbd, 0xff);
        canvas.drawLine(leftRectF.right, 0, leftRectF.right, mHeight, mPaint);
        canvas.drawLine(rightRectF.left, 0, rightRectF.left, mHeight, mPaint);
        // A null source rect scales the whole bitmap into the block bounds, stretching it to
        // ImgWidth by the view height.
        canvas.drawBitmap(audioImg, null, cursorRectF, null);
        mPaint.setARGB(77, 7, 189, 255);
        canvas.drawRect(leftRectF, mPaint);
        canvas.drawRect(rightRectF, mPaint);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //requestDisallowInterceptTouchEvent作用是让父容器不拦截事件
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
    /**
     * 触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only DOWN and MOVE change state; UP and any other action leave the rectangles as they
        // are.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                //移动超过1像素时回调
                if (Math.abs(startX - event.getX()) > 1) {
                    if (touchEvent!=null){
                        touchEvent.onMove();
                    }
                }
                // Example: a previous x of 100 and a current x of 130 give 30, shifting every edge
                // right by 30 px before clamping.
                float distance = event.getX() - startX;
                leftRectF.right = leftRectF.right + distance;
                if (leftRectF.right < 0) {
                    leftRectF.right = 0;
                }
                cursorRectF.left = cursorRectF.left + distance;
                cursorRectF.right = cursorRectF.right + distance;

                // These four clamps keep the block inside the view without changing its width.
                // Example: with width 1000 and ImgWidth 300, a block at left 650 dragged +100
                // reaches 750 to 1050, which clamps to 700 to 1000.
                if (cursorRectF.right < ImgWidth) {
                    cursorRectF.right = ImgWidth;
                }
                if(cursorRectF.right>=mWidth){
                    cursorRectF.right = mWidth;
                }

                if(cursorRectF.left<0){
                    cursorRectF.left = 0;
                }

                if(cursorRectF.left >= mWidth-ImgWidth){
                    cursorRectF.left = mWidth-ImgWidth;
                }


                // The right shading edge is shifted and clamped by the same bounds as the block's
                // right edge, so the two stay equal.
                rightRectF.left = rightRectF.left + distance;
                if (rightRectF.left < ImgWidth) {
                    rightRectF.left = ImgWidth;
                }

                if (rightRectF.left > mWidth) {
                    rightRectF.left = mWidth;
                }

                // This cap keeps the left shading from overlapping the block when the block has
                // stopped at the right bound.
                if (leftRectF.right > cursorRectF.left) {
                    leftRectF.right = cursorRectF.left;
                }

                startX = event.getX();
                invalidate();
                break;
        }

        // Returning true for DOWN is what makes the view receive the MOVE events that follow.
        return true;
    }

    /**
     * Returns the block's left edge in pixels; MixLayout divides it by pixels per second to get a
     * start time.
     */
    @Override
    public float getCursorLeft(){
        return cursorRectF.left;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
}
