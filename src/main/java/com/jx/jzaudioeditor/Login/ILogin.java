package com.jx.jzaudioeditor.Login;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in by a code sent to a phone or an e-mail address (ImplPhone, ImplEmail), and the user's
 * data. Callbacks arrive on the main thread.
 */
public interface ILogin {

    void GetUserData(Map<String, String> UrlPara, GetUserDataCallBack getUserDataCallBack);

    void SentCode(HashMap<String, String> UrlPara, SentCodeCallBack sentCodeCallBack);

    void ConfirmCode(HashMap<String, String> UrlPara, ConfirmCallBack confirmCallBack);

    interface GetUserDataCallBack {
        void success();

        void overTime();

        void error(String errorMsg);
    }

    interface SentCodeCallBack {
        void success();

        void overTime();

        void error(String errorMsg);
    }

    interface ConfirmCallBack {
        // The confirmed user's u_id.
        void success(String u_id);

        void overTime();

        void error(String errorMsg);
    }

    /**
     * Result of UtilsUrlParam.secfreeLogin: the page address, or why there is none.
     */
    interface SecFreeLoginCall {
        void success(String url);

        void fail(String reason);
    }
}
