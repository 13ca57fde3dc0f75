package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK (not served by any registry): how a QQ request answers.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
