/*
 * Checks the launch path from a fresh state. On a first run, LaunchActivity shows a privacy
 * dialog; agreeing starts SocketService, asks the server for config and leads to the guide and
 * then the main screen. A second launch in the same test shows no dialog and goes to the launch
 * ad. Refusing the agreement instead closes the launch screen and starts no service.
 */
package com.zenmevex.passenger.module.launch;

import static com.zenmevex.passenger.AppTestSupport.clickText;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.guide.GuideActivity;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.service.socket.SocketService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The program's start: privacy agreement, guide, main screen; a later start skips the first two. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void firstRunAgreesThenGuideThenMainAndLaterRunsSkipBoth() {
        StubServer server = AppTestSupport.server();
        // Counted before launch, so a higher count afterwards shows that agreeing led to a config
        // request.
        int configCalls = server.countCalls("getConfig/1");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull("the privacy agreement shows on the first run", privacy);
        assertTrue(privacy.isShowing());

        clickText(privacy.getWindow().getDecorView(), "同意");
        // Agreeing must first start the socket service, which Robolectric records on the
        // application.
        Intent service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SocketService.class.getName(), service.getComponent().getClassName());
        Intent guideIntent = nextStarted(launch, 10000);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue("the config was asked for", server.countCalls("getConfig/1") > configCalls);

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Jumps straight to the last guide page, without animation, where the enter button is
        // clicked.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        View enter = guide.findViewById(R.id.tv_guide_btn);
        enter.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(guide, 5000).getComponent().getClassName());
        // Main is set up so the first run is complete before the second launch.
        Robolectric.buildActivity(MainActivity.class).setup();

        // a later start: no agreement, no guide
        ShadowDialog.reset();
        // The reset just before this clears the first run's dialogs, so a null latest dialog means
        // this launch showed none.
        LaunchActivity again = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // the launch ad comes from the server's seed
        assertEquals(LaunchAdActivity.class.getName(), nextStarted(again, 10000).getComponent().getClassName());
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂不使用");
        assertTrue(launch.isFinishing());
        // Refusing must not start the socket service.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
