/*
 * Single-method callback handing a View to caller code for custom layout.
 */
package com.jx.jzaudioeditor.Utils.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
