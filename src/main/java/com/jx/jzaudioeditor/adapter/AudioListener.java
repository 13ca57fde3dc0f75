/*
 * Callback that receives the position of a tapped list item.
 */
package com.jx.jzaudioeditor.adapter;

public interface AudioListener {
    void itemOnClick(int position);
}
