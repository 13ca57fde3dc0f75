package com.jx.jzaudioeditor.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The volume slider of the merge edit dialog.
 */
public class MusicSeekBar extends AppCompatSeekBar {
    public MusicSeekBar(Context context) {
        super(context);
    }

    public MusicSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
