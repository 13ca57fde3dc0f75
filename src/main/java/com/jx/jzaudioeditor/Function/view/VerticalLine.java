/*
 * Draws audio amplitude as vertical bars mirrored around the view's horizontal centre, one bar per
 * entry of the max and min arrays passed to getData. Colour, a default count and the scale ratio
 * come from the WaveLine styleable; stroke width is set only by getData, so it is 0 until data
 * arrives. getData stores the arrays and requests a layout, so onMeasure widens the view to fit
 * every bar. onLayout then resets dataRect to the view bounds that onDraw scales against.
 */
package com.jx.jzaudioeditor.Function.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jx.jzaudioeditor.R;

/***
 *    描述：直线
 */
public class VerticalLine extends View {

    //直线颜色
    private int mColor;
    //直线个数
    protected int mSpectrumCount;
    //单个线的大小和空隙
    protected int mStrokeWidth;
    //直线画笔
    protected Paint mPaint;
    //绘图框大小，用来作为边界
    protected RectF dataRect;
    //音频最小值
    protected double[] mRawAudioDataMin;
    //音频最大值
    protected double[] mRawAudioDataMax;
    //比例
    protected float mSpectrumRatio;
    private onMyTouchEvent touchEvent;

    public void setOnMyTouchEvent(onMyTouchEvent touchEvent) {
        this.touchEvent = touchEvent;
    }

    public interface onMyTouchEvent {

        void onMove();
    }

    public VerticalLine(Context context) {
        this(context, null);
    }

    public VerticalLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        handleStyle(context, attrs, defStyleAttr);

        init();
    }

    //赋予样式
    private void handleStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.WaveLine, defStyleAttr, 0);

        // Indices are positions in the WaveLine styleable array; when an attribute is absent the
        // defaults are a light grey-blue, 60 bars and a ratio of 1.
        mColor = typedArray.getColor(0,
                Color.rgb(0xc5, 0xc8, 0xd6));
        mSpectrumCount = typedArray.getInteger(1, 60);
        mSpectrumRatio = typedArray.getFloat(4, 1.0f);
        typedArray.recycle();
    }

    //初始化（画笔）
    private void init() {
        mPaint = new Paint();
        // At construction mStrokeWidth is still 0; init runs again in onLayout, which replaces
        // mPaint and dataRect and picks up the width set by getData.
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(mColor);
        mPaint.setAntiAlias(true);

        dataRect = new RectF();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int weithMode = MeasureSpec.getMode(widthMeasureSpec);
        int weithSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        width = weithSize;
        // Without an exact spec the view falls back to 1080 px, and the height does the same
        // below.
        if (weithMode != MeasureSpec.EXACTLY) {
            width = 1080;
        }

        int height = 0;

        height = heightSize;
        if (heightMode != MeasureSpec.EXACTLY) {
            height = 1080;
        }

        if (mRawAudioDataMax != null && mRawAudioDataMin != null) {
            // Once data is set this overrides the spec: each bar takes twice the stroke (bar plus
            // gap), plus one screen width for the half-screen margin on each side; 100 bars at
            // stroke 3 on a 1080 px screen give 600 + 1080 = 1680.
            width = mRawAudioDataMax.length * (mStrokeWidth + mStrokeWidth) + getScreenWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        init();

        float dataRectL = 0;
        float dataRectR = getWidth();
        float dataRectT = 0;
        float dataRectB = getHeight();

        dataRect.set(dataRectL, dataRectT, dataRectR, dataRectB);
    }


    //获取屏幕宽度
    private int getScreenWidth() {
        Resources resources = Resources.getSystem();
        return resources.getDisplayMetrics().widthPixels;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before getData supplies the arrays.
        if (mRawAudioDataMin == null && mRawAudioDataMax == null) {
            return;
        }
        mPaint.setStrokeWidth(mStrokeWidth); // 设置线宽
        mPaint.setStyle(Paint.Style.STROKE);
        // Drawing uses the array length, not the styled count, and the min array must be at least
        // as long as the max array.
        mSpectrumCount = mRawAudioDataMax.length;
        //开始（线宽）
        final int mW = getScreenWidth() / 2;
        // 画DB直线
        for (int i = 0; i < mSpectrumCount; i += 1) {
            // Half the max-min spread is scaled by the ratio and the view height, then drawn up
            // and down from the centre: max 0.4, min -0.2, ratio 1 and height 200 give 0.3, so the
            // lines run from y 100 to 40 and from 100 to 160.
            double valueAudio = (mRawAudioDataMax[i] - mRawAudioDataMin[i]) / 2d;
            // Bar i sits at mW + 2 * stroke * i, matching the spacing assumed in onMeasure.
            canvas.drawLine(mW + mStrokeWidth * i + mStrokeWidth * i,
                    dataRect.height() / 2f,
                    mW + mStrokeWidth * i + mStrokeWidth * i,
                    (float) (dataRect.height() / 2f -
                            Math.abs((mSpectrumRatio
                                    * valueAudio)) * dataRect.height()), mPaint);
            canvas.drawLine(mW + mStrokeWidth * i + mStrokeWidth * i,
                    dataRect.height() / 2f,
                    mW + mStrokeWidth * i + mStrokeWidth * i,
                    (float) (dataRect.height() / 2f +
                            Math.abs((mSpectrumRatio
                                    * valueAudio)) * dataRect.height()), mPaint);
        }
    }

    //获得数据
    public void getData(double[] parseDataMax, double[] parseDataMin, int mStrokeWidth) {
        // Despite its name this sets the data; requestLayout re-runs onMeasure for the new width
        // and invalidate redraws.
        this.mStrokeWidth = mStrokeWidth;
        this.mRawAudioDataMin = parseDataMin;
        this.mRawAudioDataMax = parseDataMax;
        requestLayout();
        invalidate();
    }

    public float getCursorLeft() {
        // onLayout always sets left to 0, and a new RectF also starts at 0.
        return dataRect.left;
    }

}
