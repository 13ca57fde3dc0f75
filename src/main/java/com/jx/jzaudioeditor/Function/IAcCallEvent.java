/*
 * Callback the adapters receive to refresh the bottom button state.
 */
package com.jx.jzaudioeditor.Function;

public interface IAcCallEvent {
    /**
     * 更新底下按钮的状态
     * */
    void updateBtnState();
}
