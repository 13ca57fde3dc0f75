package com.jx.jzaudioeditor.AppPay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.jx.jzaudioeditor.Login.ActivityLogin;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.Login.TestUser;
import com.jx.jzaudioeditor.MyApplication;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Toasts;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;
import com.jx.jzaudioeditor.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/**
 * The VIP page and a WeChat payment of a package, which ends unpaid: WeChat is not on the
 * phone. Only the page's own bridge call picks the package.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityNewPayTest {

    /**
     * A package in the JSON form the page hands to dubPay: package id 2 at a price of 69.00.
     */
    private static final String PACKAGE = "{\"p_id\":\"2\",\"price\":\"69.00\",\"p_package\":\"年度会员\"}";

    @Before
    public void device() {
        TestUser.freshDevice();
    }

    /**
     * The URL last handed to the np_web WebView, as Robolectric's shadow recorded it.
     */
    private static String loadedPage(ActivityNewPay pay) {
        WebView web = pay.findViewById(R.id.np_web);
        return shadowOf(web).getLastLoadedUrl();
    }

    private static ActivityNewPay.NewAndroidToJs bridge(ActivityNewPay pay) {
        WebView web = pay.findViewById(R.id.np_web);
        // The object the activity registered under the JavaScript name "pay".
        return (ActivityNewPay.NewAndroidToJs) shadowOf(web).getJavascriptInterface("pay");
    }

    /** Runs a bridge call as a WebView does, on a thread of its own, then lets the UI catch up. */
    static void fromPage(Runnable call) {
        // The call runs on its own thread, and join waits for it to end before the main looper is
        // drained, so anything it posted is queued by then.
        Thread page = new Thread(call);
        page.start();
        try {
            page.join();
        } catch (InterruptedException e) {
            // An interruption fails the test rather than letting it go on with the call
            // unfinished.
            throw new AssertionError(e);
        }
        // Runs what the bridge call posted to the UI thread, such as showing the pay sheet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** WeChat's pay result as WeChat sends it to the app's WXPayEntryActivity. */
    private static void weChatAnswers(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // toBundle writes the response fields into the extras in the SDK's own key layout, which
        // handleIntent reads back.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        // The extras mimic a message from the WeChat app: its package name, the SDK level, and a
        // checksum over content, level and package made with the SDK's own helper.
        Intent intent = new Intent(MyApplication.getInstance(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.VERSION.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.VERSION.SDK_INT, "com.tencent.mm"));
        // setup runs onCreate, which handles the intent; isFinishing shows the callback reached
        // finish().
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void weChatPaymentOfAPackageEndsUnpaid() {
        // signIn returns the user id that the page URL must carry.
        String uId = TestUser.signIn("13500000001");
        ActivityNewPay pay = Robolectric.buildActivity(ActivityNewPay.class).setup().get();
        String page = loadedPage(pay);
        String base = System.getProperty("jz.server.url");
        // Failing here prints the loaded URL as the assertion message.
        assertTrue(page, page.startsWith(base + "/Pay/AppTemplatePay?"));
        assertTrue(page.contains("u_id=" + uId));
        // the server accepts the page's signature and offers its packages
        assertTrue(StandIn.get(page.substring(base.length())).contains("pay.dubPay"));

        // Run off the main thread, as a real WebView would call the bridge.
        fromPage(() -> bridge(pay).dubPay(PACKAGE));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Choosing WeChat and confirming reaches WxAPI's install check. With WeChat absent, the
        // toast below is the only outcome.
        sheet.findViewById(R.id.tv_wc_view).performClick();
        sheet.findViewById(R.id.tv_pay_sure_btn).performClick();

        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(BeanUserInfo.isVIP());
    }

    @Test
    public void weChatsPayResultReachesThePayScreen() throws Exception {
        TestUser.signIn("13500000002");
        // setup brings the pay screen up so that WeChat's answer has a screen to reach.
        Robolectric.buildActivity(ActivityNewPay.class).setup();
        // the order WeChat was asked to pay, as ImplWxPay records it
        String order = StandIn.get("/Index/WapAppUser/AppPay?" + UtilsUrlParam.makeOrderParams(new JSONObject(PACKAGE), "51"));
        // The server's answer holds a JSON string under "result". Its out_trade_no is stored as
        // the order id the pay screen confirms when WeChat answers.
        PayInfo.getInstance().setO_id(new JSONObject(new JSONObject(order).getString("result")).getString("out_trade_no"));

        // ERR_OK makes WXPayEntryActivity pass "success" on to ImplWxPay.
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        // the server is told of the payment and, never paid, doesn't confirm it
        StandIn.await(() -> "支付失败".equals(Toasts.latest()));
        // The refused confirmation leaves no stored order id behind.
        assertNull(PayInfo.getInstance().getO_id());
        assertFalse(BeanUserInfo.isVIP());
    }

    @Test
    public void pickingAPackageSignedOutAsksForLogin() {
        // No signIn here, so the device has no user.
        ActivityNewPay pay = Robolectric.buildActivity(ActivityNewPay.class).setup().get();
        // Called directly on the test thread; the login redirect needs no looper run before the
        // check.
        bridge(pay).dubPay(PACKAGE);
        assertEquals(ActivityLogin.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // This path leaves the static flag doSomethingAfterLogin set to true.
        assertTrue(ActivityLogin.doSomethingAfterLogin);
    }
}
