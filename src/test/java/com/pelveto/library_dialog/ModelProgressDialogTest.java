/*
 * Shows the progress dialog, sets its progress twice, and checks after each update that the bar's
 * value and the percent label on the same dialog match the number passed in.
 */
package com.pelveto.library_dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ModelProgressDialogTest {

    @Test
    public void barAndLabelFollowTheProgress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The README's example, as written there.
        ModelProgressDialog progress = new ModelProgressDialog(activity, null);
        progress.showGeneraDialog();
        progress.updateProgressDialog(40);   // bar at 40 of 100, label "40%"

        // The dialog is fetched once and read again after the second update, so the test passes
        // only if updateProgressDialog changes the views of this same dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(40, ((ProgressBar) dialog.findViewById(R.id.progress)).getProgress());
        assertEquals("40%", ((TextView) dialog.findViewById(R.id.progress_tv)).getText().toString());

        // A second value shows the views follow each update rather than keeping the first one: bar
        // at 75 and label "75%".
        progress.updateProgressDialog(75);
        assertEquals(75, ((ProgressBar) dialog.findViewById(R.id.progress)).getProgress());
        assertEquals("75%", ((TextView) dialog.findViewById(R.id.progress_tv)).getText().toString());
    }
}
