package com.jx.jzaudioeditor;

import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/**
 * Text of the last toast, UtilsToast's own views (its notice or its pay status) or a plain one.
 */
public final class Toasts {

    private Toasts() {
    }

    public static String latest() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.tv_notify_content);
            if (text == null) text = toast.getView().findViewById(R.id.tv_pay_status_content);
            if (text != null) return text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
