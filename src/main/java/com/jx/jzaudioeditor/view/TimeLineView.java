/*
 * Draws a horizontal ruler of tick marks with time labels along its top. The constructors fix tick
 * spacing and paint through initWidth, onSizeChanged sets how far the ruler extends, and onDraw
 * lays the ticks out from both.
 */
package com.jx.jzaudioeditor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jx.jzaudioeditor.Utils.TimeUtil;
import com.jx.jzaudioeditor.Utils.UtilsSystem;

public class TimeLineView extends View {

    private float mCanvasWidth = 0;
    private int viewWidth = 0;
    private Paint mPaint;

    public TimeLineView(Context context) {
        super(context);
        initWidth(context);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidth(context);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidth(context);
    }

    public void initWidth(Context context) {
        viewWidth = UtilsSystem.getScreenWidth(context) - UtilsSystem.dp2px(context,50);

        mPaint = new Paint();
        mPaint.setARGB(255, 204, 204, 204);
        mPaint.setStrokeWidth(2);
        mPaint.setTextSize(UtilsSystem.dp2px(context,6f));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Ruler length is the view width minus viewWidth, so a view no wider than that gets no
        // ticks.
        mCanvasWidth = w - viewWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 刻度间距为 viewWidth 的 1/50；每 5 格画长刻度，每 10 格标注时间
        float m = viewWidth / 50f;
        // Example: viewWidth 1000 px gives m = 20; a 3000 px view gives mCanvasWidth 2000 and s =
        // 100 ticks, 20 long and 10 labelled.
        int s = Math.round(mCanvasWidth / m);

        int k = 0;
        for (int i = 0; i < s; i++) {
            if (i % 5 == 0) {
                canvas.drawLine(i * m, 25, i * m, 53, mPaint);
                if (i % 10 == 0) {
                    canvas.drawText(TimeUtil.getTime(k), i * m + 2, 20, mPaint);
                    // k grows by 10 per label, so labels read getTime(0), getTime(10), getTime(20)
                    // and so on.
                    k += 10;
                }
            } else {
                canvas.drawLine(i * m, 25, i * m, 41, mPaint);
            }
        }
    }
}
