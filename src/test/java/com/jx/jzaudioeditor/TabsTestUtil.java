package com.jx.jzaudioeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Waiting for the app's worker threads, and reading what its own toasts and dialogs show.
 */
public final class TabsTestUtil {

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Closes the app's database singleton, so the next test opens its own file. */
    public static void closeDatabase() throws Exception {
        java.lang.reflect.Field field = com.jx.jzaudioeditor.Database.AudioDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        com.jx.jzaudioeditor.Database.AudioDatabase db = (com.jx.jzaudioeditor.Database.AudioDatabase) field.get(null);
        if (db != null) {
            db.close();
        }
        field.set(null, null);
    }

    /** Text of the latest toast, once the main looper has shown what was posted. */
    public static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return Toasts.latest();
    }

    /** Clicks the view with this id in the dialog shown last. */
    public static void clickInLastDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog.getWindow().getDecorView().findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
