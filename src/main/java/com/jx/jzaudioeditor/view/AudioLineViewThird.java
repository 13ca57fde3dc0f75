/*
 * This view works like the second track view but uses an amber colour and its own image: a bitmap
 * block of width ImgWidth is dragged sideways, with translucent shading filling the rest of the
 * width and edge lines marking the block. setImgWidth sets the block width, and onLayout places
 * the rectangles around the stored left edge. Each touch move shifts and clamps the rectangles,
 * then redraws. Moves over 1 px call this class's own onMyTouchEvent listener, which is separate
 * from the listener types of the other track views.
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

public class AudioLineViewThird extends AudioLineView{
    private Paint mPaint;
    /**
     * Block width in pixels, 0 until setImgWidth runs. The layout and every clamp in onTouchEvent
     * read it.
     */
    private float ImgWidth;
    private int mHeight = 0;
    private int mWidth = 0;
    private RectF leftRectF = new RectF();
    private RectF rightRectF = new RectF();
    /**
     * The block's bounds. Only its left edge survives a layout pass, and getCursorLeft reports it.
     */
    private RectF cursorRectF = new RectF();
    public Bitmap audioImg;
    /**
     * Touch x from the last handled event. Because it is updated after each move, every move
     * applies only an incremental shift.
     */
    public float startX;

    //用户接口设置接口回调
    public interface onMyTouchEvent{
        void onMove();
    }
    private AudioLineViewThird.onMyTouchEvent touchEvent;
    public void setOnMyTouchEvent(AudioLineViewThird.onMyTouchEvent touchEvent){
        this.touchEvent = touchEvent;
    }

    public AudioLineViewThird(Context context) {
        super(context);
        init();
    }
    public AudioLineViewThird(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public AudioLineViewThird(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @Override
    public void setImgWidth(float width){
        this.ImgWidth = width;
    }
    /**
     * The paint begins at alpha 77 for the side fills; onDraw makes it opaque for the edge lines
     * and then restores it.
     */
    private void init(){
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        int width = (int) getResources().getDimension(R.dimen.stroke_width);
        mPaint.setStrokeWidth(width);
        mPaint.setARGB(77, 255, 196, 41);
        audioImg = BitmapFactory.decodeResource(getResources(), R.drawable.cut_audio_three);
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each layout pass keeps the dragged image position, limited to the current width.
        // setImgWidth has to be called before layout.
        mWidth = getWidth();
        mHeight = getHeight();

        cursorRectF.top = 0;
        cursorRectF.bottom = mHeight;
        // Example: with width 800 and ImgWidth 200, a stored left edge of 750 becomes 600. When
        // ImgWidth is wider than the view, the left edge becomes 0.
        cursorRectF.left = Math.min(cursorRectF.left, Math.max(0, mWidth - ImgWidth));
        cursorRectF.right = cursorRectF.left + ImgWidth;

        leftRectF.top = 0;
        leftRectF.left = 0;
        // The side regions start exactly at the block's edges, so the three rectangles cover the
        // view from 0 to mWidth.
        leftRectF.right = cursorRectF.left;
        leftRectF.bottom =  mHeight;

        rightRectF.left = cursorRectF.right;
        rightRectF.right = mWidth;
        rightRectF.top = 0;
        rightRectF.bottom = mHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The same Paint serves both the lines and the fills, so the opaque colour set here is
        // switched back to translucent before the rectangles are drawn.
        mPaint.setARGB(0xff, 0xff, 0xc4, 0x29);
        canvas.drawLine(leftRectF.right, 0, leftRectF.right, mHeight, mPaint);
        canvas.drawLine(rightRectF.left, 0, rightRectF.left, mHeight, mPaint);
        // With a null source rect the whole bitmap is stretched into the block's bounds.
        canvas.drawBitmap(audioImg, null, cursorRectF, null);
        mPaint.setARGB(77, 255, 196, 41);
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
        // Only DOWN and MOVE are handled; other actions change nothing.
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

                // Example: moving from x 300 to x 280 gives -20, so every edge shifts 20 px left
                // before the clamps apply.
                float distance = event.getX()-startX;

                leftRectF.right = leftRectF.right + distance;
                if (leftRectF.right < 0) {
                    leftRectF.right = 0;
                }

                cursorRectF.left = cursorRectF.left + distance;
                cursorRectF.right = cursorRectF.right + distance;

                // The clamps keep the block within 0 and mWidth while preserving its width.
                // Example: with width 800 and ImgWidth 200, left 30 dragged by -50 gives -20 to
                // 180, which clamps to 0 to 200.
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


                // The same bounds as the block's right edge are applied here, so the right shading
                // always starts where the block ends.
                rightRectF.left = rightRectF.left + distance;
                if (rightRectF.left < ImgWidth) {
                    rightRectF.left = ImgWidth;
                }

                if (rightRectF.left > mWidth) {
                    rightRectF.left = mWidth;
                }

                // When the block is stopped at the right bound, this cap prevents the left shading
                // from running under it.
                if (leftRectF.right > cursorRectF.left) {
                    leftRectF.right = cursorRectF.left;
                }

                startX = event.getX();
                invalidate();
                break;
        }

        // Consuming DOWN makes the view receive the MOVE events that follow.
        return true;
    }

    /**
     * Returns the block's left edge in pixels, which MixLayout converts to whole seconds.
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
