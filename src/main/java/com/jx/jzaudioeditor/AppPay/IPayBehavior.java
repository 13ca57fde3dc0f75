/*
 * Declares one no-argument callback, paySuccess, for code that reacts to a finished payment.
 */
package com.jx.jzaudioeditor.AppPay;

public interface IPayBehavior {

    void paySuccess();

}
