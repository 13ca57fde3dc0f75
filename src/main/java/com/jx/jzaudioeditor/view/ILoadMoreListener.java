/*
 * A callback interface whose single method takes no arguments and returns nothing.
 */
package com.jx.jzaudioeditor.view;

public interface ILoadMoreListener {

    /**
     * 更新数据
     * */
    void onLoadMore();

}
