/*
 * Draws a three-dot loading indicator: three white dots in a row, with a gray dot covering one of
 * them and stepping to the next position every 200 ms. A Handler advances mIndex and requests a
 * redraw, and onDraw queues the next message, so the two drive each other. Detaching from the
 * window removes the pending message.
 */
package com.jx.jzaudioeditor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilsSystem;

public class LoadingView extends View {
    private Paint mWhitePaint;
    private Paint mGrayPaint;
    /**
     * The dot radius in pixels, stored as an int.
     */
    private int mRadius;
    /**
     * Position of the gray dot, from 0 to 2; only the handler changes it.
     */
    private int mIndex;

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParmas(context);
    }

    public LoadingView(Context context) {
       this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
       this(context, attrs,0);
    }

    private void initParmas(Context context) {
        mWhitePaint = new Paint();
        mWhitePaint.setAntiAlias(true);
        mWhitePaint.setStyle(Paint.Style.FILL);
        mWhitePaint.setColor(ContextCompat.getColor(context,R.color.white));

        mGrayPaint = new Paint();
        mGrayPaint.setAntiAlias(true);
        mGrayPaint.setStyle(Paint.Style.FILL);
        mGrayPaint.setColor(ContextCompat.getColor(context,R.color.small_ball_gray));
        mRadius = UtilsSystem.dp2px(context,2.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < 3; i++) {
            // Dot i is centred at half the height plus i times one diameter plus 5 px. Example:
            // height 20 and radius 5 give centres at 10, 25 and 40, all at y 10.
            canvas.drawCircle(getHeight()/2+mRadius*i*2+5*i,getHeight()/2,mRadius,mWhitePaint);
        }
        // This is drawn after the white dots so the gray dot covers the one at mIndex.
        canvas.drawCircle(getHeight()/2+mRadius*mIndex*2+5*mIndex,getHeight()/2,mRadius,mGrayPaint);
        // Each draw schedules the next step unless one is already pending, and the handler's
        // invalidate triggers the next draw, so the animation runs for as long as the view is drawn.
        if (!mHandler.hasMessages(MESSAGE_ID)) {
            mHandler.sendEmptyMessageDelayed(MESSAGE_ID,200);
        }
    }
    public static final int MESSAGE_ID = 0;

    /**
     * A Handler built with no Looper argument runs its messages on the thread that created the
     * view.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mIndex++;
            // This wraps the index so the gray dot cycles 0, 1, 2, 0.
            if (mIndex==3){
                mIndex = 0;
            }
            postInvalidate();
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the message stops the loop. A later draw finds nothing pending and starts it
        // again.
        mHandler.removeMessages(MESSAGE_ID);
    }
}
