package com.jx.jzaudioeditor.Utils.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Interface definition for a callback to be invoked when a time is selected.
 */
public interface OnTimeSelectListener {
    /**
     * v lets one shared listener tell which view the selection belongs to.
     */
    void onTimeSelect(Date date, View v);
}
