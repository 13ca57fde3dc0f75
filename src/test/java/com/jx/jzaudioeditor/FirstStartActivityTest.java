/*
 * Drives FirstStartActivity under Robolectric and checks which screen it starts next and what it
 * leaves in shared state. Each test first resets the device in device(). It then either works the
 * agreement dialog or seeds the "userdata" preferences so the auto-login path runs. The config and
 * login calls finish after setup() returns, so nextScreen polls until the activity has started
 * another one. The assertions then read the BeanUserInfo and ProServiceInfo singletons, the
 * preferences and the toasts.
 */
package com.jx.jzaudioeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.Login.TestUser;
import com.jx.jzaudioeditor.Productservice.ProServiceInfo;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/**
 * The launcher's config request and auto-login against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstStartActivityTest {

    /**
     * The app's "userdata" preferences, which hold the install, tutorial, user_id and numberString
     * keys; tests both seed and read them.
     */
    private SharedPreferences prefs;

    @Before
    public void device() {
        // Runs before the preferences are fetched, so each test starts from the state
        // TestUser.freshDevice sets up.
        TestUser.freshDevice();
        prefs = MyApplication.getInstance().getSharedPreferences("userdata", Context.MODE_PRIVATE);
    }

    /**
     * Polls with StandIn.await until the activity has started another one and returns that intent.
     * The one-element array lets the lambda hand back the value, since a lambda can only capture
     * effectively final locals. Robolectric's getNextStartedActivity removes the intent it
     * returns, so the value seen on the successful poll has to be kept rather than read again.
     */
    private Intent nextScreen(ActivityController<FirstStartActivity> start) {
        Intent[] next = new Intent[1];
        StandIn.await(() -> (next[0] = shadowOf(start.get()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void agreementAcceptedSendsTheClipboardChannelAndStoresTheConfig() {
        // The clipboard is filled before the activity starts so the channel code is there when it
        // is read; from "43612345678" the assertions expect "12345678" as pack name and
        // numberString.
        MyApplication.getInstance().getSystemService(ClipboardManager.class)
                .setPrimaryClip(ClipData.newPlainText("code", "43612345678"));
        ActivityController<FirstStartActivity> start = Robolectric.buildActivity(FirstStartActivity.class).setup();
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Acceptance comes first and window focus follows it; the next test covers focus being
        // lost before acceptance.
        agreement.findViewById(R.id.btn_start_certain).performClick();
        start.windowFocusChanged(true);

        assertEquals(ActivityMain.class.getName(), nextScreen(start).getComponent().getClassName());
        assertEquals("12345678", BeanUserInfo.getInstance().getPack_name());
        assertEquals("12345678", prefs.getString("numberString", null));
        // The config reply is stored in three places: the callback message, the install flag (the
        // default 2 would show it was never written), and the version string.
        assertEquals("请求成功", ProServiceInfo.getInstance().getCallBackMsg());
        assertEquals(1, prefs.getInt("install", 2));
        assertEquals("2.3.4_official", ProServiceInfo.getInstance().getVersion_information());
        // The device id must be 32 lowercase hex characters.
        assertTrue(BeanUserInfo.getInstance().getM_id().matches("[0-9a-f]{32}"));
        // The analytics init is polled until it reports done, so the check for its failure toast
        // does not run too early.
        StandIn.await(UMConfigure::getInitStatus);
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"));
    }

    @Test
    public void aFocusChangeWhileTheAgreementShowsDoesNotStopTheStart() {
        ActivityController<FirstStartActivity> start = Robolectric.buildActivity(FirstStartActivity.class).setup();
        // Focus is lost while the dialog is still up; after acceptance and refocus, the start must
        // still reach ActivityMain.
        start.windowFocusChanged(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_start_certain).performClick();
        start.windowFocusChanged(true);

        assertEquals(ActivityMain.class.getName(), nextScreen(start).getComponent().getClassName());
    }

    @Test
    public void cancellingTheAgreementClosesTheApp() {
        ActivityController<FirstStartActivity> start = Robolectric.buildActivity(FirstStartActivity.class).setup();
        // Cancel finishes the activity and starts nothing; tutorial must still read 1, the same
        // value as the default passed here, so it is either unset or 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_start_cancel).performClick();
        assertTrue(start.get().isFinishing());
        assertNull(shadowOf(start.get()).getNextStartedActivity());
        assertEquals(1, prefs.getInt("tutorial", 1));
    }

    @Test
    public void storedUserIsLoggedInAgain() {
        // Registers a user with the StandIn server. The seeded preferences say tutorial 0, install
        // 1 and a remembered user_id, which sends the start down the auto-login path.
        String uId = StandIn.newUser("13900000001");
        prefs.edit().putInt("tutorial", 0).putInt("install", 1).putString("user_id", uId).commit();
        ActivityController<FirstStartActivity> start = Robolectric.buildActivity(FirstStartActivity.class).setup();

        assertEquals(ActivityMain.class.getName(), nextScreen(start).getComponent().getClassName());
        assertTrue(BeanUserInfo.isSuccessLogin());
        assertEquals(uId, BeanUserInfo.getInstance().getU_id());
        // The stored phone number comes back masked: "13900000001" keeps its first three and last
        // four digits with four stars between them.
        assertEquals("139****0001", BeanUserInfo.getInstance().getU_name());
        assertFalse(BeanUserInfo.isVIP());
        assertEquals(uId, prefs.getString("user_id", null));
    }

    @Test
    public void storedUserTheServerNoLongerKnowsIsLoggedOut() {
        // "deleted0user" was never issued by the server, so the login reply carries the not-found
        // toast and the stored user_id is removed. The start still goes on to ActivityMain.
        prefs.edit().putInt("tutorial", 0).putInt("install", 1).putString("user_id", "deleted0user").commit();
        ActivityController<FirstStartActivity> start = Robolectric.buildActivity(FirstStartActivity.class).setup();

        assertEquals(ActivityMain.class.getName(), nextScreen(start).getComponent().getClassName());
        assertEquals("用户不存在", Toasts.latest());
        assertFalse(BeanUserInfo.isSuccessLogin());
        assertNull(prefs.getString("user_id", null));
    }
}
