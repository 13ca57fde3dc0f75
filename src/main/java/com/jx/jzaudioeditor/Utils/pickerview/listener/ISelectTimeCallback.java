/*
 * Parameterless callback fired when the time selection changes; carries no value.
 */
package com.jx.jzaudioeditor.Utils.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
