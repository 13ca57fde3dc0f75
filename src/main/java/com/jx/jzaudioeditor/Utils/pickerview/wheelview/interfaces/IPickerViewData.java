/*
 * Lets a data item supply the text a picker wheel displays for it.
 */
package com.jx.jzaudioeditor.Utils.pickerview.wheelview.interfaces;

public interface IPickerViewData {

    /**
     * 滚轮显示的文本回调
     */
    String getPickerViewText();
}
