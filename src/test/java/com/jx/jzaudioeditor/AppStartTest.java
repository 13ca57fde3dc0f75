/*
 * Launch tests for FirstStartActivity against the StandIn server, which is started once for the
 * class. Each test sets storage access and, where needed, the tutorial and install preferences,
 * then builds the start screen. It polls the main looper until a next activity is started, because
 * the config request reaches a real server. The shot helpers do nothing unless the start.show
 * property is true. When it is, they print each screen's visible texts and draw it to a fixed-size
 * PNG.
 */
package com.jx.jzaudioeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzaudioeditor.AppPay.ActivitySalePay;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandIn;

/**
 * The app's start from its launcher, as a user starts it: the first start (agreement, config
 * request, ActivityMain with its three tabs), a second start, and the sale shortcut's start.
 * main() is the README's start command: it runs these starts against the stand-in server and
 * writes a PNG of each screen reached under target/start/, printing the texts shown. Its JVM
 * draws natively (robolectric.graphicsMode=NATIVE); the tests share the other tests' sandbox, since
 * ActivityMain's native library loads into one class loader only.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * JUnitCore runs every test of the class; each failure's stack trace is printed, and the exit
     * code is 0 on success and 1 otherwise.
     */
    public static void main(String[] args) {
        // a property, not a field: the tests run in Robolectric's own class loader
        System.setProperty("start.show", "true");
        Result r = JUnitCore.runClasses(AppStartTest.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.out.println("start " + (r.wasSuccessful() ? "ok" : "failed"));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @BeforeClass
    public static void server() {
        // Started before any test, once for the class.
        StandIn.start();
    }

    /**
     * The application instance, read again before each test.
     */
    private Context app;

    @Before
    public void device() {
        app = MyApplication.getInstance();
        // the host has no external volume until one is added; the user has granted all-files access
        ShadowEnvironment.addExternalDir("sdcard");
        // The grant is keyed by the app's uid and package name, which is how AppOpsManager looks a
        // mode up.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    @Test
    public void firstStartShowsTheAgreementThenOpensTheMainScreen() throws Exception {
        ActivityController<FirstStartActivity> start = Robolectric.buildActivity(FirstStartActivity.class).setup();
        // The dialog shown during setup: a first start has no tutorial value yet, so the agreement
        // appears.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull(agreement);
        assertTrue(agreement.isShowing());
        TextView content = agreement.findViewById(R.id.content1);
        assertTrue(content.getText().toString().contains("《用户协议》"));
        // Drawn and printed only when start.show is set.
        shot("1-agreement", agreement.getWindow().getDecorView());

        agreement.findViewById(R.id.btn_start_certain).performClick();
        // Window focus is given explicitly before the wait for the next screen.
        start.windowFocusChanged(true);
        Intent main = awaitNextActivity(start.get());
        assertEquals(ActivityMain.class.getName(), main.getComponent().getClassName());
        // After acceptance tutorial is 0; reading back the default 1 would mean it was never
        // written.
        assertEquals(0, app.getSharedPreferences("userdata", Context.MODE_PRIVATE).getInt("tutorial", 1));
        showMainTabs(main);
    }

    @Test
    public void secondStartSkipsTheAgreement() throws Exception {
        // commit writes synchronously; tutorial 0 and install 1 are the values of a device that
        // has started before.
        app.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().putInt("tutorial", 0).putInt("install", 1).commit();
        ActivityController<FirstStartActivity> start = Robolectric.buildActivity(FirstStartActivity.class).setup();
        // No dialog at all on this start.
        assertNull(ShadowDialog.getLatestDialog());
        Intent main = awaitNextActivity(start.get());
        assertEquals(ActivityMain.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void saleShortcutGoesOnToTheSaleOffer() throws Exception {
        app.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().putInt("tutorial", 0).putInt("install", 1).commit();
        // Only is_need_top_ac_jump marks this launch as the shortcut's; the assertions check that
        // it comes out as is_open_config on the intent for ActivityMain.
        Intent shortcut = new Intent(app, FirstStartActivity.class).setAction(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("is_need_top_ac_jump", true);
        ActivityController<FirstStartActivity> start = Robolectric.buildActivity(FirstStartActivity.class, shortcut).setup();
        Intent main = awaitNextActivity(start.get());
        assertEquals(ActivityMain.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("is_open_config", false));

        // Built from that very intent, so its extras reach ActivityMain.
        ActivityMain mainActivity = Robolectric.buildActivity(ActivityMain.class, main).setup().get();
        // The first activity the main screen started during setup must be the sale offer.
        Intent sale = shadowOf(mainActivity).getNextStartedActivity();
        assertEquals(ActivitySalePay.class.getName(), sale.getComponent().getClassName());
        shot("5-sale", Robolectric.buildActivity(ActivitySalePay.class, sale).setup().get());
    }

    /** Runs the main looper until the activity starts its next screen (the config request is real). */
    private static Intent awaitNextActivity(Activity activity) throws InterruptedException {
        // Up to 200 rounds with a 50 ms pause, about 10 seconds in all, before the test fails.
        for (int i = 0; i < 200; i++) {
            // Idle first, so callbacks posted by the server's reply run before the check.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each started intent is seen
            // once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        // getLocalClassName gives the class name relative to the package, e.g. FirstStartActivity.
        throw new AssertionError("no next screen from " + activity.getLocalClassName());
    }

    private void showMainTabs(Intent intent) throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
        // tabs and names are parallel arrays: index i pairs a tab button with its screenshot name.
        int[] tabs = {R.id.rb_tab_main, R.id.rb_tab_file, R.id.rb_tab_personal};
        String[] names = {"2-home", "3-files", "4-personal"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Each tab must leave the fragment container in the layout.
            assertNotNull(main.findViewById(R.id.fragment_container));
            shot(names[i], main);
        }
    }

    private static void shot(String name, AppCompatActivity activity) throws Exception {
        shot(name, activity.getWindow().getDecorView());
    }

    private static void shot(String name, View root) throws Exception {
        // Boolean.getBoolean reads a system property, so this returns early unless main() has set
        // start.show to true.
        if (!Boolean.getBoolean("start.show")) return;
        System.out.println("== " + name);
        dump(root, "  ");
        // A fixed phone-sized canvas; the EXACTLY specs force the root to that size.
        int w = 1080, h = 2340;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // measure and layout must come first, since draw uses the sizes they set.
        root.draw(new Canvas(bmp));
        File dir = new File("target/start");
        // Creates target/start and any missing parents.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // The quality of 100 has no effect on PNG, which is lossless.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void dump(View v, String indent) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out; every text is printed at the same indent, so nesting is not
        // shown.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent);
        }
    }
}
