package com.jx.jzaudioeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Waiting for the app's worker threads, reading what its own toasts and dialogs show, and tapping
 * a view as a person does.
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

    /** Taps the view as a finger does on its window, after scrolling it into sight. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        tap(view.getRootView(), view);
    }

    /**
     * Taps the middle of the view with a finger put down on the given ancestor, so it clicks the
     * view only where the view shows there with a size, is enabled and nothing above it takes
     * the touch.
     */
    public static void tap(View on, View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("nothing to tap: " + view.getResources().getResourceEntryName(view.getId()));
        }
        int[] from = new int[2], at = new int[2];
        on.getLocationInWindow(from);
        view.getLocationInWindow(at);
        float x = at[0] - from[0] + view.getWidth() / 2f, y = at[1] - from[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        on.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        on.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with this id in the dialog shown last. */
    public static void clickInLastDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog.getWindow().getDecorView().findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
