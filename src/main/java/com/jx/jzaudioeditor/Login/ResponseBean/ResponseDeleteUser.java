/*
 * Holds the code and message from a delete-user answer. Both are read-only, with no setters.
 */
package com.jx.jzaudioeditor.Login.ResponseBean;

/**
 * Answer of /Index/WapAppUser/DeleteAppUser.
 */
public class ResponseDeleteUser {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
