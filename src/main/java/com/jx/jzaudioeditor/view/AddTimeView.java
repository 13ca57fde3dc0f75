/*
 * Wraps an inflated layout of a time button between an add button and a decrease button, and turns
 * presses of the two outer buttons into string events for a listener. The view never changes its
 * own time. It only compares the time and duration the caller pushes in through setTime and
 * setDuration, so the stored time moves only when the caller calls setTime again.
 */
package com.jx.jzaudioeditor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jx.jzaudioeditor.R;

/**
 *  显示时间以及增减时间
 */
public class AddTimeView extends LinearLayout implements View.OnClickListener {

    private TimeViewLister lister;

    /**
     * 最大时长
     */
    private long duration;

    /**
     * 当前时长
     */
    private long time;

    private Button timeText, addButton, decreaseButton;

    public void setLister(TimeViewLister lister) {
        this.lister = lister;
    }

    public AddTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Button getBtn() {
        return timeText;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    /**
     * Called from the constructor. It must run before onClick or getBtn, because it looks up the
     * three buttons in the btn_add layout.
     */
    public void initView(Context context) {
        //设置布局文件
        LayoutInflater.from(context).inflate(R.layout.btn_add, this);

        addButton = (Button) findViewById(R.id.time_add);
        decreaseButton = (Button) findViewById(R.id.btn_decrease);
        timeText = (Button) findViewById(R.id.audio_start_time);
        // Only the two outer buttons get this listener, so clicks on the time button never reach
        // onClick.
        addButton.setOnClickListener(this);
        decreaseButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_add://增加
                // An increase is reported only while time is below duration; with both at 5000 the
                // press is ignored.
                if (time < duration) {
                    // setLister must have been called before the first press, since the listener
                    // is used without a check.
                    lister.itemClick("增加");
                }
                break;
            case R.id.btn_decrease://减少
                // A decrease is reported only while time is above zero, so zero is the lower
                // bound.
                if (time > 0) {
                    lister.itemClick("减少");
                }
                break;

            default:
                break;
        }

    }

    public interface TimeViewLister {
        public void itemClick(String type);
    }

}
