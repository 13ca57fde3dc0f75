/*
 * Signs in a fresh user, hosts FragmentPersonNew in a bare activity, and checks the membership
 * banner, the sale shortcut and the other entries of the tab. Membership is changed on the server
 * with StandIn.makeVip, reloaded with TestUser.refresh and pushed to the tab with
 * FragmentPersonNew.updateLoginState. Dynamic shortcuts are set off the main thread, so
 * awaitShortcuts polls for them.
 */
package com.jx.jzaudioeditor.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzaudioeditor.AppPay.ExchangeActivity;
import com.jx.jzaudioeditor.Login.ActivityLogin;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.Login.TestUser;
import com.jx.jzaudioeditor.MyApplication;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.TabsTestUtil;
import com.jx.jzaudioeditor.Toasts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

/**
 * The personal tab: the VIP banner for a non-VIP, a VIP with an expiry date and a
 * forever VIP (with the sale shortcut for non-VIPs only), sharing, the QQ group, copying the ID,
 * the invoice page and redeeming a code.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentPersonNewTest {

    /**
     * The bare activity the fragment is added to.
     */
    private AppCompatActivity host;
    /**
     * The signed-in user's id, needed to change that user's membership on the server.
     */
    private String uId;

    @Before
    public void open() {
        TestUser.freshDevice();
        // The suffix is 100 + an int in 0..899, so the phone number runs from 13400000100 to
        // 13400000999 and varies from run to run.
        uId = TestUser.signIn("13400000" + (100 + (int) (Math.random() * 900)));
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FragmentPersonNew(host)).commitNow();
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the dynamic shortcut list is non-empty (present true) or empty (present false)
     * and returns the last good read. found.isEmpty() != present is true exactly when the list
     * matches the wanted state.
     */
    private List<ShortcutInfo> awaitShortcuts(boolean present) {
        ShortcutManager shortcuts = MyApplication.getInstance().getSystemService(ShortcutManager.class);
        List<ShortcutInfo> found = new ArrayList<>();
        StandIn.await(() -> {
            // Cleared on every poll so entries from an earlier read do not pile up.
            found.clear();
            try {
                found.addAll(shortcuts.getDynamicShortcuts());
            } catch (RuntimeException e) {
                // the app sets them from a network thread, and Robolectric's list of them is not
                // thread-safe, so a read that meets a write is tried again
                return false;
            }
            return found.isEmpty() != present;
        });
        return found;
    }

    @Test
    public void bannerFollowsTheMembership() {
        // A non-VIP sees the join banner and button, and their app ID. The sale shortcut must
        // exist with its price label.
        assertEquals("开通会员权益", text(R.id.tv_vip_banner_title));
        assertEquals("立即开通", text(R.id.tv_vip_pay_btn));
        assertEquals(BeanUserInfo.getInstance().getApp_u_id(), text(R.id.mine_id));
        List<ShortcutInfo> sale = awaitShortcuts(true);
        assertEquals(MyApplication.SALE_SHORTCUT_ID, sale.get(0).getId());
        assertEquals("会员特惠8元", sale.get(0).getShortLabel().toString());

        // Type "1" with an expiry: the banner shows the expiry with slashes and the "到期" suffix,
        // the button becomes renewal, and redeem is shown. The sale shortcut must go away.
        StandIn.makeVip(uId, "1", "2027-06-30");
        TestUser.refresh(uId);
        FragmentPersonNew.updateLoginState(true);
        assertEquals("2027/06/30到期", text(R.id.tv_vip_banner_content));
        assertEquals("会员续费", text(R.id.tv_vip_pay_btn));
        assertTrue(host.findViewById(R.id.tv_mine_exchange).isShown());
        awaitShortcuts(false);

        // Type "3" with no expiry: the forever banner shows and the pay button is gone. Redeem is
        // hidden, but a click on it still gives the toast that the account needs no redeem.
        StandIn.makeVip(uId, "3", "");
        TestUser.refresh(uId);
        FragmentPersonNew.updateLoginState(true);
        assertEquals("已享全部专属特权", text(R.id.tv_vip_banner_title));
        assertEquals(View.GONE, host.findViewById(R.id.tv_vip_pay_btn).getVisibility());
        assertFalse(host.findViewById(R.id.tv_mine_exchange).isShown());
        host.findViewById(R.id.tv_mine_exchange).performClick();
        assertEquals("账号类型已是永久会员，无需使用兑换", Toasts.latest());

        // logged out, the old name and ID go, and a tap on the header opens the login
        FragmentPersonNew.updateLoginState(false);
        assertFalse(host.findViewById(R.id.mine_id).isShown());
        assertTrue(host.findViewById(R.id.mine_unsign_tv).isShown());
        TabsTestUtil.tap(host.findViewById(R.id.mine_id_part));
        assertEquals(ActivityLogin.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareCopyAndGroup() {
        // The share dialog is opened again for each choice. The first two targets answer with
        // their not-installed toasts.
        host.findViewById(R.id.tv_mine_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wc).performClick();
        assertEquals("您还未安装微信客户端", Toasts.latest());
        host.findViewById(R.id.tv_mine_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_qq).performClick();
        assertEquals("QQ未安装，请安装后重试", Toasts.latest());
        host.findViewById(R.id.tv_mine_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // The link choice puts text containing the download address on the clipboard.
        share.findViewById(R.id.share_link).performClick();
        ClipboardManager clipboard = host.getSystemService(ClipboardManager.class);
        assertTrue(clipboard.getText().toString().contains("https://www.audioapp.example/download"));

        // Copying the ID puts app_u_id on the clipboard and confirms with a toast.
        host.findViewById(R.id.mine_iv_copyId).performClick();
        assertEquals(BeanUserInfo.getInstance().getApp_u_id(), clipboard.getText().toString());
        assertEquals("已复制到剪切板", Toasts.latest());

        // The group icon starts an intent whose data string begins with the group-join scheme
        // checked here.
        host.findViewById(R.id.iv_qq).performClick();
        assertTrue(shadowOf(host).getNextStartedActivity().getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr"));
    }

    @Test
    public void invoiceAndExchangeOpenTheSignedInUsersPages() {
        // The main looper is idled so work the click posted runs before the started intent is
        // read.
        host.findViewById(R.id.tv_open_invoice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent invoice = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, invoice.getAction());
        // The server's base URL comes from the jz.server.url system property. The page must sit
        // under /MyCenter/Index, and stripping the base leaves the path and query for StandIn.get.
        String base = System.getProperty("jz.server.url");
        assertTrue(invoice.getDataString().startsWith(base + "/MyCenter/Index?"));
        // the server knows the user the page was signed for
        assertTrue(StandIn.get(invoice.getDataString().substring(base.length())).contains(BeanUserInfo.getInstance().getApp_u_id()));

        // A non-VIP's redeem entry opens ExchangeActivity.
        host.findViewById(R.id.tv_mine_exchange).performClick();
        assertEquals(ExchangeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
