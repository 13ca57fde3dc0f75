package com.jx.jzaudioeditor.Productservice;

/**
 * Result of the config request, delivered on the main thread.
 */
public interface IStatusCallback {
    void success();

    void error(String msg);
}
