package com.jx.jzaudioeditor.AppPay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import com.jx.jzaudioeditor.Login.ActivityLogin;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.Login.TestUser;
import com.jx.jzaudioeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/**
 * J21: the VIP page and a WeChat payment of a package, which ends unpaid: WeChat is not on the
 * phone. Only the page's own bridge call picks the package.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityNewPayTest {

    private static final String PACKAGE = "{\"p_id\":\"2\",\"price\":\"69.00\",\"p_package\":\"年度会员\"}";

    @Before
    public void device() {
        TestUser.freshDevice();
    }

    private static String loadedPage(ActivityNewPay pay) {
        WebView web = pay.findViewById(R.id.np_web);
        return shadowOf(web).getLastLoadedUrl();
    }

    private static ActivityNewPay.NewAndroidToJs bridge(ActivityNewPay pay) {
        WebView web = pay.findViewById(R.id.np_web);
        return (ActivityNewPay.NewAndroidToJs) shadowOf(web).getJavascriptInterface("pay");
    }

    @Test
    public void weChatPaymentOfAPackageEndsUnpaid() {
        String uId = TestUser.signIn("13500000001");
        ActivityNewPay pay = Robolectric.buildActivity(ActivityNewPay.class).setup().get();
        String page = loadedPage(pay);
        String base = System.getProperty("jz.server.url");
        assertTrue(page, page.startsWith(base + "/Pay/AppTemplatePay?"));
        assertTrue(page.contains("u_id=" + uId));
        // the server accepts the page's signature and offers its packages
        assertTrue(StandIn.get(page.substring(base.length())).contains("pay.dubPay"));

        bridge(pay).dubPay(PACKAGE);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.tv_wc_view).performClick();
        sheet.findViewById(R.id.tv_pay_sure_btn).performClick();

        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(BeanUserInfo.isVIP());
    }

    @Test
    public void pickingAPackageSignedOutAsksForLogin() {
        ActivityNewPay pay = Robolectric.buildActivity(ActivityNewPay.class).setup().get();
        bridge(pay).dubPay(PACKAGE);
        assertEquals(ActivityLogin.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ActivityLogin.doSomethingAfterLogin);
    }
}
