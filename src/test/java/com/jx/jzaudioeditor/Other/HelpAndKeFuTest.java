/*
 * Opens the help screen and checks where its tutorial list and customer-service link lead, by
 * reading the intent each click starts. StandIn is started once for the whole class, since no test
 * here needs a signed-in user. The customer-service URL is built by the app with a signature, and
 * the test sends the same path to StandIn to confirm that the server accepts it.
 */
package com.jx.jzaudioeditor.Other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/**
 * Help and tutorials, and customer service, from the help screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAndKeFuTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void tutorialOpensItsPageInTheWebView() {
        ActivityTutorialTitleNew activity = Robolectric.buildActivity(ActivityTutorialTitleNew.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.help_use_list);
        // A RecyclerView creates no view holders until it is measured and laid out, so the test
        // does both before asking for item 2.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        // Adapter position 2 is the third tutorial, expected to open the audio-cutting article.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), next.getComponent().getClassName());
        assertEquals("手机上裁剪音频的操作方法", next.getStringExtra("name"));
        assertEquals("https://www.helpdesk.example/support/1611.html?appFlag=1", next.getStringExtra("url"));
    }

    @Test
    public void customerServiceOpensTheServersSignedPage() {
        ActivityTutorialTitleNew activity = Robolectric.buildActivity(ActivityTutorialTitleNew.class).setup().get();
        View kefu = activity.findViewById(R.id.tv_common_kefu);
        kefu.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("is_need_kefu", true));
        String url = next.getStringExtra("url");
        // The server base URL comes from the jz.server.url system property, the same address the
        // app is configured with.
        String prefix = System.getProperty("jz.server.url") + "/Index/UserLogin/CustomJump?";
        assertTrue(url, url.startsWith(prefix));
        assertTrue(url, url.contains("source=android_Tutorial"));
        // the server accepts the link's signature
        String page = StandIn.get(url.substring(System.getProperty("jz.server.url").length()));
        assertTrue(page, page.contains("在线客服"));
    }
}
