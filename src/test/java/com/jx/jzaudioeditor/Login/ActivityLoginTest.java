/*
 * Drives the login screen end to end: the account field, the get-code link, the code field, the
 * agreement checkbox and the login button are filled and tapped in that order, and the code is
 * read back from StandIn after it has been sent. Each test starts from TestUser.freshDevice, so no
 * user is signed in and no earlier code is pending. Success is judged by the toast, BeanUserInfo,
 * the stored user_id and the activity finishing; failure cases check that none of these change.
 */
package com.jx.jzaudioeditor.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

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

import standin.StandIn;

/**
 * Signing in on the login screen by a code sent to a phone or an e-mail address, its input
 * checks, and WeChat and QQ, which are not on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityLoginTest {

    /**
     * Built anew before each test, after the device state has been reset.
     */
    private ActivityLogin login;

    @Before
    public void open() {
        TestUser.freshDevice();
        // setup() runs the activity through create, start and resume, so its views and listeners
        // exist before any test types into them.
        login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void click(int id) {
        TabsTestUtil.tap(login.findViewById(id));
    }

    private void signInWith(String account) {
        type(R.id.et_register_username_id, account);
        click(R.id.tv__getcode_id);
        // The code is sent asynchronously, so the test polls until StandIn reports a non-empty
        // code for this account before typing it.
        StandIn.await(() -> !StandIn.codeSentTo(account).isEmpty());
        type(R.id.et_register_code_id, StandIn.codeSentTo(account));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(R.id.login);
        // A successful login closes the screen, so waiting for isFinishing is the signal that the
        // server answered.
        StandIn.await(login::isFinishing);
    }

    @Test
    public void phoneCodeSignsIn() {
        signInWith("13800138000");
        assertEquals("登录成功", Toasts.latest());
        assertTrue(BeanUserInfo.isSuccessLogin());
        // The phone number is stored masked: "13800138000" keeps its first three and last four
        // digits, giving "138****8000".
        assertEquals("138****8000", BeanUserInfo.getInstance().getU_name());
        assertEquals(BeanUserInfo.getInstance().getU_id(), MyApplication.getInstance()
                .getSharedPreferences("userdata", Context.MODE_PRIVATE).getString("user_id", null));
        // After a code is sent, the get-code label changes to text starting with "重新发送".
        assertTrue(((TextView) login.findViewById(R.id.tv__getcode_id)).getText().toString().startsWith("重新发送"));
    }

    @Test
    public void emailCodeSignsIn() {
        signInWith("someone@example.org");
        assertTrue(BeanUserInfo.isSuccessLogin());
        assertEquals("someone@example.org", BeanUserInfo.getInstance().getU_name());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        type(R.id.et_register_username_id, "13800138001");
        click(R.id.tv__getcode_id);
        StandIn.await(() -> !StandIn.codeSentTo("13800138001").isEmpty());
        // Picks a code guaranteed to differ from the real one: if the sent code happens to be
        // "000000" the test types "111111", otherwise "000000".
        String wrong = StandIn.codeSentTo("13800138001").equals("000000") ? "111111" : "000000";
        type(R.id.et_register_code_id, wrong);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(R.id.login);
        StandIn.await(() -> "验证码错误".equals(Toasts.latest()));
        assertFalse(BeanUserInfo.isSuccessLogin());
        // A rejected code leaves the screen open so the user can retry.
        assertFalse(login.isFinishing());
    }

    @Test
    public void inputIsCheckedBeforeAnythingIsSent() {
        // A number starting with 2 is refused as a phone number before any request is made.
        type(R.id.et_register_username_id, "23800138000");
        click(R.id.tv__getcode_id);
        assertEquals("手机号码格式不正确", Toasts.latest());
        type(R.id.et_register_username_id, "someone@nowhere");
        click(R.id.tv__getcode_id);
        assertEquals("邮箱格式不正确", Toasts.latest());

        type(R.id.et_register_username_id, "13800138000");
        // No code has been typed and the checkbox is unticked, so the click first opens the
        // agreement dialog.
        click(R.id.login);
        Dialog agree = ShadowDialog.getLatestDialog();
        assertTrue(agree.isShowing());
        // Agreeing ticks the checkbox and lets the login go on, which then stops at the empty code
        // field.
        agree.findViewById(R.id.dialog_fast_rightBtn).performClick();
        assertTrue(((CheckBox) login.findViewById(R.id.checkbox)).isChecked());
        assertEquals("请输入验证码", Toasts.latest());
        // An empty result means no code was ever sent to this number, because both earlier clicks
        // stopped at the input checks.
        assertEquals("", StandIn.codeSentTo("13800138000"));
    }

    @Test
    public void weChatAndQQAnswerNotInstalled() {
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(R.id.btn_WXLogin);
        assertEquals("您还未安装微信客户端", Toasts.latest());
        assertFalse(login.isFinishing());

        click(R.id.btn_QQLogin);
        assertEquals("未安装QQ", Toasts.latest());
        // The QQ button is enabled again after the failure, so a later attempt stays possible.
        assertTrue(login.findViewById(R.id.btn_QQLogin).isEnabled());
        assertFalse(BeanUserInfo.isSuccessLogin());

        click(R.id.register_back_login);
        assertTrue(login.isFinishing());
    }
}
