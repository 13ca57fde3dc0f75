package com.jx.jzaudioeditor.AppPay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.jx.jzaudioeditor.AppPay.ActivityNewPayTest.fromPage;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.jx.jzaudioeditor.Login.TestUser;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Toasts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/**
 * The sale offer page and redeeming a code: each page is the server's, signed for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleAndExchangeTest {

    /**
     * The base every loaded URL must begin with; the path after it is what StandIn.get fetches.
     */
    private final String base = System.getProperty("jz.server.url");

    @Before
    public void device() {
        TestUser.freshDevice();
    }

    /**
     * Null until the activity has loaded a URL into that WebView, which is what the await below
     * polls on.
     */
    private static String loaded(android.app.Activity activity, int webId) {
        return shadowOf((WebView) activity.findViewById(webId)).getLastLoadedUrl();
    }

    @Test
    public void saleOfferShowsTheServersSalePage() {
        TestUser.signIn("13300000001");
        ActivitySalePay sale = Robolectric.buildActivity(ActivitySalePay.class).setup().get();
        // the page loads once the sale check has answered
        StandIn.await(() -> loaded(sale, R.id.web_sale_pay) != null);
        String page = loaded(sale, R.id.web_sale_pay);
        assertTrue(page, page.startsWith(base + "/Pay/UninstallAppPay?"));
        // The fetched page must call the "salepay" bridge, the same name the test looks up below.
        assertTrue(StandIn.get(page.substring(base.length())).contains("salepay.dubPay"));

        WebView web = sale.findViewById(R.id.web_sale_pay);
        ActivitySalePay.NewAndroidToJs bridge = (ActivitySalePay.NewAndroidToJs) shadowOf(web).getJavascriptInterface("salepay");
        // Package 3 at 99.00, passed as the page would pass it.
        fromPage(() -> bridge.dubPay("{\"p_id\":\"3\",\"price\":\"99.00\",\"p_package\":\"永久会员\"}"));
        // isShown is true only when the button and every ancestor are visible, so the sheet is
        // really on screen.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_sure_btn).isShown());
    }

    @Test
    public void exchangeOpensTheSignedInUsersPage() {
        TestUser.signIn("13300000002");
        ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        // Idling runs whatever the screen posted during setup before its URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        String page = loaded(exchange, R.id.ec_web);
        assertTrue(page, page.startsWith(base + "/MyCenter/Exchange?"));
        assertTrue(StandIn.get(page.substring(base.length())).contains("兑换码"));

        ExchangeActivity.AndroidtoJs bridge = (ExchangeActivity.AndroidtoJs) shadowOf((WebView) exchange.findViewById(R.id.ec_web)).getJavascriptInterface("appcall");
        // The "exchanged" message should toast and close the screen.
        fromPage(() -> bridge.postMessage("exchanged"));
        assertEquals("测试测试，收到消息，等待虫洞更新用户信息", Toasts.latest());
        assertTrue(exchange.isFinishing());
    }

    @Test
    public void exchangeWithoutAUserCloses() {
        ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        // Without a user, the screen's check fails once the looper runs; it toasts and finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("免密登录失败，请重新打开兑换页面", Toasts.latest());
        assertTrue(exchange.isFinishing());
    }
}
