/*
 * Covers the about screen: the version label, the update check, the agreement chooser and the
 * account deletion entry. The update check asks StandIn for the latest version; the test raises
 * that version to make the upgrade dialog appear and restores it afterwards, since StandIn's state
 * outlives a single test. Clicks that start activities are checked through Robolectric's record of
 * started intents rather than by running the started screens.
 */
package com.jx.jzaudioeditor.Other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jx.jzaudioeditor.Login.TestUser;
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
 * The about screen, its update check against the update server, its agreements and the
 * account deletion entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityAboutUsTest {

    private ActivityAboutUs about;

    @Before
    public void open() {
        TestUser.freshDevice();
        about = Robolectric.buildActivity(ActivityAboutUs.class).setup().get();
    }

    @Test
    public void newerBuildOffersTheUpgrade() {
        // The label shows the version set by freshDevice through UtilSetParam.
        assertEquals("版本号 V2.3.4", ((TextView) about.findViewById(R.id.tv_mine_app_version)).getText().toString());
        // Makes StandIn report 2.4.0 as the latest build, newer than the installed 2.3.4, so the
        // check should offer an upgrade.
        StandIn.get("/standin/version?latest=2.4.0");
        try {
            TabsTestUtil.tap(about.findViewById(R.id.rl_check_update));
            StandIn.await(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            assertEquals("发现新版本 2.4.0", title.getText().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs work posted to the main looper by the button click, so the download intent has
            // been started before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent download = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertTrue(download.getDataString().endsWith("/download/app.apk"));
        } finally {
            // Restored in finally so a failed assertion never leaves 2.4.0 in place for later
            // tests.
            StandIn.get("/standin/version?latest=2.3.4");
        }
    }

    @Test
    public void currentBuildShowsNoUpgrade() throws InterruptedException {
        about.findViewById(R.id.rl_check_update).performClick();
        // With the latest version equal to the installed one nothing is awaited, so the test gives
        // the answer about one second (20 × 50 ms) to arrive, idling the main looper each round,
        // before asserting no dialog appeared.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void agreementsAndAccountDeletionOpenTheirPages() {
        about.findViewById(R.id.tv_mine_agreement).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1, the chooser's second entry, is the privacy policy.
        choice.getListView().performItemClick(null, 1, 1);
        assertEquals(ActivityHiddenPolicy.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        TabsTestUtil.tap(about.findViewById(R.id.rl_user_logout));
        // Without a signed-in user the deletion entry only shows a toast and starts nothing.
        assertEquals("您还未登录", Toasts.latest());
        assertNull(shadowOf(about).getNextStartedActivity());
        TestUser.signIn("13700000002");
        TabsTestUtil.tap(about.findViewById(R.id.rl_user_logout));
        assertEquals(DeleteActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
