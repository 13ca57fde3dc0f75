/*
 * Inflates a layout holding up to three draggable track views and a timeline, then sizes them from
 * the selected songs. setData stores the pixels per second, sets each track's block width from its
 * song's duration, and sets the track widths from the total duration and the timeline width from
 * that total plus the screen width. getDistance later converts each block's left edge back to
 * whole seconds. Both methods read the selection count from APPSelectData separately to decide
 * between two and three tracks.
 */
package com.jx.jzaudioeditor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.R;

import java.util.ArrayList;
import java.util.List;

public class MixLayout extends LinearLayout {

    private Context context;
    /**
     * The first track is the base type and the other two are its subclasses, each with its own
     * touch interface, so there are three separate setters.
     */
    private AudioLineView firstLine;
    private AudioLineViewSecond secondLine;
    private AudioLineViewThird threeLine;
    /**
     * Pixels per second, set by setData. getDistance divides by it, so setData must run first.
     */
    private float distance;
    private TimeLineView timelineView;
    private int width;
    /**
     * The width shared by all three tracks: whole seconds of total song time times distance.
     */
    private float mCanvasWidth;

    public MixLayout(Context context) {
        super(context);
        init(context);
    }

    public MixLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MixLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.mix, this);
        this.context =context;
        firstLine = (AudioLineView) findViewById(R.id.firstView);
        secondLine = (AudioLineViewSecond) findViewById(R.id.secondView);
        threeLine = (AudioLineViewThird) findViewById(R.id.threeView);
        timelineView = (TimeLineView) findViewById(R.id.timeLine);
    }

    /**
     * 设置三个线的事件
     */
    public void setFirstLineOnTouch(AudioLineView.onMyTouchEvent touchEvent) {
        firstLine.setOnMyTouchEvent(touchEvent);
    }

    public void setSecondLineOnTouch(AudioLineViewSecond.onMyTouchEvent touchEvent) {
        secondLine.setOnMyTouchEvent(touchEvent);
    }

    public void setThirdLineOnTouch(AudioLineViewThird.onMyTouchEvent touchEvent) {
        threeLine.setOnMyTouchEvent(touchEvent);
    }

    /***
     * 设置图片显示的宽度
     */
    public void setData(int screenWidth, float distance) {
        this.width = screenWidth;
        this.distance = distance;
        //参与混音的音轨视图
        List<View> viewList = new ArrayList<>();
        //所选的音乐列表
        List<SongBean> selectSongs = APPSelectData.getInstance().getSelectSongs();
        int songTime = 0;

        // More than two selected songs uses all three tracks. Otherwise the third is hidden and
        // only the first two are sized by the loop.
        if (selectSongs.size()>2){
            viewList.add(firstLine);
            viewList.add(secondLine);
            viewList.add(threeLine);
        }else {
            viewList.add(firstLine);
            viewList.add(secondLine);
            threeLine.setVisibility(GONE);
        }

        // Song i sets the block width of track i. Example: 4500 ms at 50 px per second gives 4.5 ×
        // 50 = 225 px.
        for (int i = 0; i < selectSongs.size(); i++) {
            SongBean bean = selectSongs.get(i);
            songTime += bean.getActDuration();
            float timeLine = bean.getActDuration()/1000.0f;
            ((AudioLineView) viewList.get(i)).setImgWidth(timeLine * distance);
        }
        // Integer division truncates the total to whole seconds before scaling, unlike the
        // per-song widths. Example: a 7800 ms total at 50 px per second gives 7 × 50 = 350, not
        // 390.
        mCanvasWidth = distance * (songTime/1000);
        setTimeLineWidth(timelineView );
        setWidth(firstLine);
        setWidth(secondLine);
        setWidth(threeLine);
    }

    private void setTimeLineWidth(View view ) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The timeline extends one screen width beyond the tracks.
        layoutParams.width = (int) (mCanvasWidth+ width);
        view.setLayoutParams(layoutParams);
    }

    private void setWidth(View view ) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The cast drops any fractional pixel width.
        layoutParams.width = (int) mCanvasWidth;
        view.setLayoutParams(layoutParams);
    }


    /**
     * 计算每条音轨起始位置对应的秒数（四舍五入），全为0时返回空列表
     */
    public List<Integer> getDistance() {

        float cursorLeft1 = firstLine.getCursorLeft();
        float cursorLeft2 = secondLine.getCursorLeft();

        // Adding 0.5 before the cast rounds halves up for non-negative edges. Example: an edge at
        // 175 px at 50 px per second gives 3.5 + 0.5, which is 4 seconds.
        int second1 = (int) ((cursorLeft1) / distance + 0.5);
        int second2 = (int) ((cursorLeft2) / distance + 0.5);

        List<Integer> list = new ArrayList<>();
        // The selection count is read again here, so the list has two or three entries in track
        // order, matching the current selection.
        if (APPSelectData.getInstance().getSelectSongs().size()>2){
            float cursorLeft3 = threeLine.getCursorLeft();
            int second3 = (int) ((cursorLeft3) / distance + 0.5);

            if (second1 == 0 && second2 == 0 && second3 == 0) {
                return list;
            }

            list.add(second1);
            list.add(second2);
            list.add(second3);
        }else {
            if (second1 == 0 && second2 == 0) {
                return list;
            }

            list.add(second1);
            list.add(second2);
        }

        return list;
    }
}
