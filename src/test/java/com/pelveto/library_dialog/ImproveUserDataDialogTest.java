/*
 * Shows the dialog through showExample once for each of its two buttons, taps that button and
 * checks, through the lines its callbacks log under the tag "profile", that the button's own
 * callback ran, then finishDialog, and that the dialog is no longer showing.
 */
package com.pelveto.library_dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImproveUserDataDialogTest {

    /** The README's example, as written there. */
    private static ImproveUserDataDialog showExample(Activity activity) {
        ImproveUserDataDialog ask = new ImproveUserDataDialog(activity, new ImproveUserDataDialog.CallBack() {
            @Override public void clickCancel() { Log.i("profile", "later"); }
            @Override public void clickCertain() { Log.i("profile", "fill in"); }
            @Override public void finishDialog() { Log.i("profile", "closed"); }
        });
        ask.showGeneraDialog();   // either button runs its callback, then finishDialog, and closes the dialog
        return ask;
    }

    @Test
    public void eachButtonRunsItsCallbackAndClosesTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // buttons and callbacks are parallel arrays: index i pairs a button id with the log line
        // its callback is expected to write.
        int[] buttons = {R.id.click_cancel, R.id.click_certain};
        String[] callbacks = {"later", "fill in"};
        for (int i = 0; i < buttons.length; i++) {
            // Clears the captured log so each round sees only its own lines; without it, round 1
            // would also find round 0's "later" and "closed" and the equality below would fail.
            ShadowLog.reset();
            showExample(activity);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());

            dialog.findViewById(buttons[i]).performClick();

            List<String> said = new ArrayList<>();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("profile")) {
                said.add(item.msg);
            }
            // Order is checked too: round 0 expects ["later", "closed"] and round 1 ["fill in",
            // "closed"], so an extra callback, or finishDialog running before the button's
            // callback, fails here.
            assertEquals(List.of(callbacks[i], "closed"), said);
            assertFalse(dialog.isShowing());
        }
    }
}
