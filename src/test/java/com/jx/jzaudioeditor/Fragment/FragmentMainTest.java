/*
 * Hosts FragmentMain in a bare activity and checks which screen and "status" mode each home tile
 * and banner page starts. It also checks that with all-files access refused, a tap starts nothing
 * and leaves a permission dialog. openHome sets up storage and either grants the permissions or
 * marks the all-files app op as errored, all before the fragment is added. tap returns the intent
 * a click started, or null when it started none.
 */
package com.jx.jzaudioeditor.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.app.AppOpsManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Function.ActivityRecordNew;
import com.jx.jzaudioeditor.Function.AudioSelectActivity;
import com.jx.jzaudioeditor.Function.VideoSelectActivity;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.TabsTestUtil;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Paths;

/**
 * The home tab: banner and tiles open their screens once storage access is there.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentMainTest {
    private AppCompatActivity activity;

    @After
    public void closeDatabase() throws Exception {
        // The database is closed after each test so the next one opens it afresh.
        TabsTestUtil.closeDatabase();
    }

    private void openHome(boolean granted) {
        // External storage is rooted at the app's audio path and registered as an external dir.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppAudioPath.path));
        ShadowEnvironment.addExternalDir(AppAudioPath.path);
        Application app = RuntimeEnvironment.getApplication();
        // Maps the app's uid to its package name; the app-op mode below is set for that uid and
        // package pair.
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        if (!granted) {
            // MODE_ERRORED on the manage-external-storage op makes all-files access read as not
            // granted.
            shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FragmentMain(activity.getApplicationContext())).commitNow();
        TabsTestUtil.waitFor(() -> true);
    }

    /**
     * Clicks the view and takes the next started intent, null if the click started none. Since the
     * shadow removes each intent it returns, consecutive taps don't see each other's intents.
     */
    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tilesOpenTheirScreens() {
        openHome(true);
        // Each tile passes its mode as "status": cut 0, the ll_audio_uprun tile 13, video
        // extraction 9. Recording starts ActivityRecordNew with no status checked.
        Intent cut = tap(R.id.ll_audio_cut);
        assertEquals(AudioSelectActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals(0, cut.getIntExtra("status", -1));
        assertEquals(13, tap(R.id.ll_audio_uprun).getIntExtra("status", -1));
        Intent video = tap(R.id.ll_video_get_acc);
        assertEquals(VideoSelectActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(9, video.getIntExtra("status", -1));
        assertEquals(ActivityRecordNew.class.getName(), tap(R.id.ll_audio_record).getComponent().getClassName());
    }

    @Test
    public void bannerShowsThreeImagesAndOpensMerge() {
        openHome(true);
        Banner banner = activity.findViewById(R.id.banner);
        // The banner has to be measured and laid out before its pager creates page views.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        // The pager is the banner's first child and holds three pages.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to item 1 without animation and lays out again. The page whose left edge equals
        // the pager's scroll offset is the one on screen, and clicking it should open the picker
        // with status 1.
        pager.setCurrentItem(1, false);
        banner.layout(0, 0, 1080, 400);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() - pager.getScrollX() == 0) {
                page.performClick();
            }
        }
        Intent merge = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioSelectActivity.class.getName(), merge.getComponent().getClassName());
        assertEquals(1, merge.getIntExtra("status", -1));
    }

    @Test
    public void refusedAllFilesAccessEndsInTheAppsHintDialog() {
        // The stored all_refuse flag plus the errored app op make the mix tile start nothing and
        // show the dialog whose title is checked below.
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE)
                .edit().putBoolean("all_refuse", true).apply();
        openHome(false);
        assertNull(tap(R.id.ll_audio_mix));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("权限请求", ((TextView) dialog.findViewById(R.id.dialog_title_oneStyle)).getText().toString());
    }
}
