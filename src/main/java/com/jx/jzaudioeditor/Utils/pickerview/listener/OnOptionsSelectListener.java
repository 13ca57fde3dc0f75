package com.jx.jzaudioeditor.Utils.pickerview.listener;

import android.view.View;

/**
 * Interface definition for a callback to be invoked when options are selected.
 */
public interface OnOptionsSelectListener {
    /**
     * The three indexes come in the same order as in OnOptionsSelectChangeListener.
     */
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
