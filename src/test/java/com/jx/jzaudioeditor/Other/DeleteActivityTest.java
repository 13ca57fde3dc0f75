package com.jx.jzaudioeditor.Other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.jx.jzaudioeditor.ActivityMain;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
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
 * J28: deleting the signed-in account after reading the notice.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteActivityTest {

    private DeleteActivity delete;
    private String uId;

    @Before
    public void open() {
        TestUser.freshDevice();
        uId = TestUser.signIn("13700000001");
        delete = Robolectric.buildActivity(DeleteActivity.class).setup().get();
    }

    @Test
    public void confirmedDeletionRemovesTheAccount() {
        delete.findViewById(R.id.tv_count).performClick();
        assertTrue(((CheckBox) delete.findViewById(R.id.cb_cancel_account)).isChecked());
        delete.findViewById(R.id.tv_delete_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_rightBtn_twoStyle).performClick();

        StandIn.await(delete::isFinishing);
        assertEquals("注销成功", Toasts.latest());
        Intent main = shadowOf(delete).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("index", 0));
        // the server no longer knows the user
        assertTrue(StandIn.get("/standin/vip?u_id=" + uId).contains("用户不存在"));
    }

    @Test
    public void deletionNeedsTheNoticeTicked() {
        delete.findViewById(R.id.tv_delete_btn).performClick();
        assertEquals(View.VISIBLE, delete.findViewById(R.id.tv_warn_hint).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(delete.isFinishing());
        assertTrue(BeanUserInfo.isSuccessLogin());
    }
}
