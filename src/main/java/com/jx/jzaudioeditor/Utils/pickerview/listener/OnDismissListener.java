/*
 * Dismissal callback that receives one argument typed only as Object.
 */
package com.jx.jzaudioeditor.Utils.pickerview.listener;

public interface OnDismissListener {

    void onDismiss(Object o);
}
