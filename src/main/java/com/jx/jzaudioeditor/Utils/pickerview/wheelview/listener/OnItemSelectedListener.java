/*
 * Callback receiving the index of the wheel item that became selected.
 */
package com.jx.jzaudioeditor.Utils.pickerview.wheelview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
