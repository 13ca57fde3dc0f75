/*
 * Receives WeChat's callback intents and lets the OpenSDK parse them into onReq or onResp. A pay
 * response becomes one of three strings for ImplWxPay. The IWXAPI is built once in onCreate and
 * reused in onNewIntent, so a second delivery to a running instance is parsed the same way. Each
 * callback path ends in finish().
 */
package com.jx.jzaudioeditor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jx.jzaudioeditor.AppPay.ImplWxPay;
import com.jx.jzaudioeditor.databinding.WxPayResultBinding;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat hands its pay result to this activity; the result goes on to the pay screen through
 * ImplWxPay.setMessages as "success", "cancel" or "fail".
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(WxPayResultBinding.inflate(getLayoutInflater()).getRoot());
        // Built with the shared APP_ID; handleIntent must come after it, because it calls back
        // onReq or onResp on this same instance.
        api = WXAPIFactory.createWXAPI(this, WxAPI.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest delivery for any later reader.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type change nothing on the pay screen but still close this
        // activity below.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ImplWxPay.setMessages("success");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ImplWxPay.setMessages("cancel");
                    break;
                // Every code other than success or user cancel is reported as a failure.
                default:
                    ImplWxPay.setMessages("fail");
                    break;
            }
        }
        finish();
    }
}
