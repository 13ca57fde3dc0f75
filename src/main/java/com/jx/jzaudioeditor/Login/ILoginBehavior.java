/*
 * Declares one no-argument hook, loginSuccess, for implementers to react to a successful login.
 */
package com.jx.jzaudioeditor.Login;

public interface ILoginBehavior {
    public void loginSuccess();
}
