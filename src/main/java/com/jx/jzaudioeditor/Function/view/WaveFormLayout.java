/*
 * Inflates the wave_form layout and holds its two VerticalLine children, processed_line and
 * origin_line, routing waveform data and touch hooks to one of them. setData chooses the line by
 * isOrigin and passes length on as the bar stroke width. getDistance reads each line's left edge
 * and turns it into rounded unit counts.
 */
package com.jx.jzaudioeditor.Function.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jx.jzaudioeditor.R;

import java.util.ArrayList;
import java.util.List;

/***
 *    描述：音频波形图
 */
public class WaveFormLayout extends LinearLayout {

    private Context context;

    private int width;

    private VerticalLine originLine;

    private VerticalLine processedLine;

    private float mCanvasWidth;

    private float distance;

    public WaveFormLayout(Context context) {
        super(context);
        init(context);
    }

    public WaveFormLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WaveFormLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Inflating into this must come before the findViewById calls, which search the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.wave_form, this);
        this.context = context;
        processedLine = findViewById(R.id.processed_line);
        originLine = findViewById(R.id.origin_line);
    }

    public void setFirstLineOnTouch(VerticalLine.onMyTouchEvent iErrorEvent) {
        processedLine.setOnMyTouchEvent(iErrorEvent);

    }

    public void setSecondLineOnTouch(VerticalLine.onMyTouchEvent iErrorEvent) {
        originLine.setOnMyTouchEvent(iErrorEvent);

    }

    /**
     * isOrigin true targets origin_line and false targets processed_line; length becomes the
     * stroke width inside VerticalLine.getData.
     */
    public void setData(double[] parseDataMax, double[] parseDataMin, boolean isOrigin, int length) {
        if (isOrigin) {
            originLine.getData(parseDataMax, parseDataMin, length);
        } else {
            processedLine.getData(parseDataMax, parseDataMin, length);
        }
    }

    private void setTimeLineWidth(View timeLine) {
        ViewGroup.LayoutParams layoutParams = timeLine.getLayoutParams();
        layoutParams.width = (int) (mCanvasWidth + width);
        timeLine.setLayoutParams(layoutParams);
    }

    private void setWidth(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) mCanvasWidth;
        view.setLayoutParams(layoutParams);
    }

    public List<Integer> getDistance() {
        float distance1 = processedLine.getCursorLeft();
        float distance2 = originLine.getCursorLeft();

        // Adding 0.5 before the int cast rounds half up for non-negative values, so 2.6 becomes 3
        // and 2.4 becomes 2.
        int time1 = (int) ((distance1 / distance) + 0.5);
        int time2 = (int) ((distance2 / distance) + 0.5);
        List<Integer> integers = new ArrayList<>();
        // When both counts are 0 the list is empty; otherwise it holds two entries, processed line
        // first, then origin line.
        if (time1 !=0 || time2 != 0) {
            integers.add(time1);
            integers.add(time2);
        }
        return integers;
    }
}
