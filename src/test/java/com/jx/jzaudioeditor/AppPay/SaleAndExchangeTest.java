package com.jx.jzaudioeditor.AppPay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import standin.StandIn;

/**
 * J21 sale offer page and J22 redeeming a code: each page is the server's, signed for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleAndExchangeTest {

    private final String base = System.getProperty("jz.server.url");

    @Before
    public void device() {
        TestUser.freshDevice();
    }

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
        assertTrue(StandIn.get(page.substring(base.length())).contains("salepay.dubPay"));
    }

    @Test
    public void exchangeOpensTheSignedInUsersPage() {
        TestUser.signIn("13300000002");
        ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String page = loaded(exchange, R.id.ec_web);
        assertTrue(page, page.startsWith(base + "/MyCenter/Exchange?"));
        assertTrue(StandIn.get(page.substring(base.length())).contains("兑换码"));
    }

    @Test
    public void exchangeWithoutAUserCloses() {
        ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("免密登录失败，请重新打开兑换页面", Toasts.latest());
        assertTrue(exchange.isFinishing());
    }
}
