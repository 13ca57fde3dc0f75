/*
 * Checks the settings screen: the logout button, the cache size label, cache clearing and the
 * entries that open other screens or system settings. Each test begins with freshDevice, so the
 * screen shows the signed-out layout unless a test signs a user in before building the activity.
 * Files are written into the app's cache directory before the screen is built or before the
 * clear-cache click, so the label and the clearing act on known contents.
 */
package com.jx.jzaudioeditor.Other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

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

import java.io.File;
import java.io.FileOutputStream;

/**
 * The settings screen's entries, and logging out there.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityPersonSettingTest {

    @Before
    public void device() {
        TestUser.freshDevice();
    }

    @Test
    public void logOutForgetsTheUser() {
        // Signed in before building the screen, because the logout button's visibility is decided
        // when the screen is created.
        TestUser.signIn("13600000001");
        ActivityPersonSetting settings = Robolectric.buildActivity(ActivityPersonSetting.class).setup().get();
        View exit = settings.findViewById(R.id.btn_exit_login);
        assertEquals(View.VISIBLE, exit.getVisibility());
        exit.performClick();

        assertEquals("已退出登录", Toasts.latest());
        // Logout must undo every trace of the user: the in-memory login flag, the stored user_id
        // and the shared view model's login state.
        assertFalse(BeanUserInfo.isSuccessLogin());
        assertNull(MyApplication.getInstance().getSharedPreferences("userdata", Context.MODE_PRIVATE).getString("user_id", null));
        assertFalse(com.jx.jzaudioeditor.Fragment.FragmentPersonNew.mineViewModel.getIsLogin().getValue());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void cacheSizeIsShownInMegabytes() throws Exception {
        // The file must exist before the screen is built, since the size is read while the screen
        // is created.
        try (FileOutputStream out = new FileOutputStream(new File(MyApplication.getInstance().getCacheDir(), "half.wav"))) {
            out.write(new byte[512 * 1024]);
        }
        ActivityPersonSetting settings = Robolectric.buildActivity(ActivityPersonSetting.class).setup().get();
        // 512 × 1024 = 524288 bytes, which is 0.5 of 1024 × 1024, so the label shows megabytes to
        // two decimals, "0.50M".
        assertEquals("0.50M", ((TextView) settings.findViewById(R.id.tv_cache_size)).getText().toString());
    }

    @Test
    public void entriesDoTheirJobs() throws Exception {
        ActivityPersonSetting settings = Robolectric.buildActivity(ActivityPersonSetting.class).setup().get();
        // No user is signed in, so the logout button is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.btn_exit_login).getVisibility());

        File cached = new File(settings.getCacheDir(), "piece.wav");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        settings.findViewById(R.id.tv_clean_cache).performClick();
        // Clearing removes files from the cache directory itself, not only the shown size.
        assertFalse(cached.exists());
        assertEquals("缓存已清除", Toasts.latest());

        settings.findViewById(R.id.tv_set_path).performClick();
        assertEquals(NewSetPathActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        TabsTestUtil.tap(settings.findViewById(R.id.rv_ps_click));
        assertEquals(ActivityPersonAd.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.switch_float).performClick();
        // The floating-window switch sends the user to the system overlay-permission screen.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(settings).getNextStartedActivity().getAction());
    }
}
