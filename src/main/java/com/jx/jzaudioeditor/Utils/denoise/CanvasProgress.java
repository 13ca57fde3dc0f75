/*
 * Draws a pill-shaped progress bar: the whole view is filled with a flat colour inside a rounded
 * rectangle, then a bitmap is drawn clipped to a rounded rectangle whose width follows
 * getProgress(). onDraw must build the track path before it draws the bitmap, because that call is
 * what creates bgRectF.
 */
package com.jx.jzaudioeditor.Utils.denoise;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.jx.jzaudioeditor.R;

public class CanvasProgress extends ProgressBar {

    private static final String TAG = "CanvasProgress";
    private Paint mPaint;

    private Path roundRectPath;
    private Path imgRectPath;
    private RectF cursorRectF = new RectF();
    private RectF bgRectF;

    private Bitmap frontPic;
    int curWidth;
    int curHeight;
    private float currentImgWidth = 0;

    public CanvasProgress(Context context) {
        super(context);
        init();
    }

    public CanvasProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CanvasProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        mPaint = new Paint();
        mPaint.setARGB(255, 222, 229, 255);
        mPaint.setAntiAlias(true);  //打开抗锯齿
        mPaint.setStyle(Paint.Style.FILL);
        // Decoded once per view and drawn stretched over the full view bounds on every draw.
        frontPic = BitmapFactory.decodeResource(getResources(), R.drawable.progress);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached here because both path builders read these fields during draw.
        curWidth = getMeasuredWidth();
        curHeight = getMeasuredHeight();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Progress is treated as a percentage of the width: progress 50 on a 400 px view gives a
        // 200 px fill.
        currentImgWidth = (float)(curWidth*0.01*getProgress());
        canvas.drawPath(getRoundRectPath(), mPaint);
        canvas.clipPath(getImgRectPath());
        // Only the left currentImgWidth pixels of the stretched bitmap show through the clip, so
        // the image is uncovered, not rescaled.
        canvas.drawBitmap(frontPic, null, bgRectF, mPaint);
    }

    private Path getRoundRectPath() {
        if(roundRectPath== null){
            roundRectPath = new Path();
            bgRectF = new RectF(0,0, curWidth, curHeight);
            // 按整个控件区域设置圆角矩形
            roundRectPath.addRoundRect(bgRectF, curHeight/2f, curHeight/2f, Path.Direction.CW);
        }
        return roundRectPath;
    }

    private Path getImgRectPath() {
        if(imgRectPath==null){
            imgRectPath = new Path();
            cursorRectF = new RectF();
        }else{
            imgRectPath.reset();
        }
        cursorRectF.set(0, 0, currentImgWidth, curHeight);
        // A corner radius of half the height gives round ends; at progress 0 the rect has zero
        // width and no bitmap shows.
        imgRectPath.addRoundRect(cursorRectF, curHeight/2f, curHeight/2f, Path.Direction.CW);
        return imgRectPath;

    }
}
