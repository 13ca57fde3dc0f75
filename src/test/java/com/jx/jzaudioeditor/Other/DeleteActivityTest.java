/*
 * Drives the account deletion screen for a freshly signed-in user. The screen shows a notice page
 * in a WebView and unlocks the tick box and delete button only after the page has loaded and five
 * seconds have passed; the tests fire the WebView client's callbacks themselves and advance the
 * main looper's clock to reach that point. A confirmed deletion must close the screen, return to
 * the main screen and remove the user on the server, which the test checks by asking StandIn.
 */
package com.jx.jzaudioeditor.Other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;

import com.jx.jzaudioeditor.ActivityMain;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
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

import java.time.Duration;

import standin.StandIn;

/**
 * Deleting the signed-in account after reading the notice.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteActivityTest {

    private DeleteActivity delete;
    /**
     * Kept so the last check can ask the server about exactly this user.
     */
    private String uId;

    @Before
    public void open() {
        TestUser.freshDevice();
        uId = TestUser.signIn("13700000001");
        delete = Robolectric.buildActivity(DeleteActivity.class).setup().get();
    }

    /** The notice page has loaded and its five-second reading timer has run out. */
    private void readTheNotice() {
        // The WebView is added at runtime as the first child of the notice container.
        WebView page = (WebView) ((ViewGroup) delete.findViewById(R.id.ll_cancel_account)).getChildAt(0);
        // Reports the page as loaded by calling the client's callback directly, since the test
        // never waits for a real page load.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        // Moves the main looper's clock forward five seconds so the reading timer fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void confirmedDeletionRemovesTheAccount() {
        // before the notice has been read for five seconds, nothing can be ticked or deleted
        TabsTestUtil.tap(delete.findViewById(R.id.tv_count));
        // Both taps come before the notice is read, so neither may tick the box nor open the
        // confirm dialog.
        TabsTestUtil.tap(delete.findViewById(R.id.tv_delete_btn));
        assertFalse(((CheckBox) delete.findViewById(R.id.cb_cancel_account)).isChecked());
        assertNull(ShadowDialog.getLatestDialog());

        readTheNotice();
        TabsTestUtil.tap(delete.findViewById(R.id.tv_count));
        assertTrue(((CheckBox) delete.findViewById(R.id.cb_cancel_account)).isChecked());
        TabsTestUtil.tap(delete.findViewById(R.id.tv_delete_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The right-hand button of the two-button dialog confirms the deletion.
        confirm.findViewById(R.id.dialog_rightBtn_twoStyle).performClick();

        StandIn.await(delete::isFinishing);
        assertEquals("注销成功", Toasts.latest());
        Intent main = shadowOf(delete).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), main.getComponent().getClassName());
        // Index 2 tells the main screen which tab to open; 0 is the default when the extra is
        // missing.
        assertEquals(2, main.getIntExtra("index", 0));
        // the server no longer knows the user
        assertTrue(StandIn.get("/standin/vip?u_id=" + uId).contains("用户不存在"));
    }

    @Test
    public void aNoticeThatFailsToLoadKeepsDeletionLocked() {
        WebView page = (WebView) ((ViewGroup) delete.findViewById(R.id.ll_cancel_account)).getChildAt(0);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // A host lookup failure followed by a finished blank page is how a failed load reaches the
        // client.
        client.onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", page.getUrl());
        client.onPageFinished(page, "about:blank");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, delete.findViewById(R.id.rl_cancel_account_no_internet).getVisibility());
        // Even after the five seconds pass, a failed notice keeps deletion disabled and shows the
        // no-network view instead.
        assertFalse(delete.findViewById(R.id.tv_delete_btn).isEnabled());
    }

    @Test
    public void deletionNeedsTheNoticeTicked() {
        readTheNotice();
        TabsTestUtil.tap(delete.findViewById(R.id.tv_delete_btn));
        // Deleting without the tick shows a warning and leaves the user signed in, with no confirm
        // dialog.
        assertEquals(View.VISIBLE, delete.findViewById(R.id.tv_warn_hint).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(delete.isFinishing());
        assertTrue(BeanUserInfo.isSuccessLogin());
    }
}
