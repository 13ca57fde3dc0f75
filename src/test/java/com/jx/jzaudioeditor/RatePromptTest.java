/*
 * Checks when ActivityMain asks the user to rate the app. The setup mimics a device on its second
 * open that can already read external storage, so the main screen gets as far as the rate check.
 * Refreshing the user's data raises the open count, so a VIP user reaches the third open and sees
 * the prompt, while a user without VIP does not. Accepting the prompt records that the user went
 * to rate, restarts the open count and stores the time, then opens the store page.
 */
package com.jx.jzaudioeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jx.jzaudioeditor.Login.TestUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.StandIn;

/**
 * The rate prompt in ActivityMain, for a VIP opening the app the third time.
 */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    private SharedPreferences prefs;

    @Before
    public void device() {
        TestUser.freshDevice();
        MyApplication app = MyApplication.getInstance();
        ShadowEnvironment.addExternalDir("sdcard");
        // Allows the all-files access op so the main screen's storage check passes without a
        // permission dialog.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        app.isStartFirst = true;
        prefs = app.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Two earlier opens, so the next counted open is the third.
        prefs.edit().putInt("open_times", 2).commit();
    }

    @Test
    public void vipOnTheThirdOpenIsAskedToRate() {
        String uId = StandIn.newUser("13200000001");
        StandIn.makeVip(uId, "1", "2027-06-30");
        TestUser.refresh(uId);
        // The user-data refresh counts this open, moving the stored count from 2 to 3.
        assertEquals(3, prefs.getInt("open_times", 0));

        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // the prompt says what it asks, above its two buttons
        ViewGroup box = (ViewGroup) prompt.findViewById(R.id.btn_please_ok).getParent();
        assertTrue(((TextView) box.getChildAt(1)).getText().toString().contains("好评"));
        // One minute of slack, so the check below only requires the stored time to be recent.
        long before = System.currentTimeMillis() - 60_000;
        prompt.findViewById(R.id.btn_please_ok).performClick();

        assertTrue(prefs.getBoolean("is_go_good", false));
        // Accepting restarts the count at 0, so the prompt waits for further opens before it can
        // show again.
        assertEquals(0, prefs.getInt("open_times", -1));
        assertTrue(prefs.getLong("interval_Time", 0) > before);
        Intent market = shadowOf(main).getNextStartedActivity();
        // Other activities may have been started first, so intents are skipped until the
        // ACTION_VIEW one for the store.
        while (market != null && !Intent.ACTION_VIEW.equals(market.getAction())) {
            market = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());
    }

    @Test
    public void nonVipIsNotAsked() {
        String uId = StandIn.newUser("13200000002");
        TestUser.refresh(uId);
        // Set to 3 explicitly so this user is at the same open count as the VIP case and only the
        // VIP status differs.
        prefs.edit().putInt("open_times", 3).commit();
        Robolectric.buildActivity(ActivityMain.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Some other dialog may show, so the test only rules out one holding the rate prompt's
        // button.
        assertTrue(dialog == null || dialog.findViewById(R.id.btn_please_ok) == null);
    }
}
