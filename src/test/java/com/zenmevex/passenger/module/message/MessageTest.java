/*
 * Logs in, opens MessageActivity with the intent its start helper builds, and checks the message
 * list served by the stub server. The test covers the first page, a second page loaded by
 * scrolling to the footer, and what clicking a row with or without a link starts.
 */
package com.zenmevex.passenger.module.message;

import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.rowOf;
import static com.zenmevex.passenger.AppTestSupport.startedBy;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.web.H5Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

/** Platform messages: the first page, the next page on scrolling to the end, a message's link. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void messagesArePagedAndALinkOpens() {
        AppTestSupport.login("13700001551");
        Intent intent = startedBy(a -> MessageActivity.start(a));
        Activity messages = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        // The RecyclerView is the first child of the x_recycler_view container, so the test
        // reaches into that child instead of casting the container.
        RecyclerView list = (RecyclerView) ((ViewGroup) messages.findViewById(R.id.x_recycler_view)).getChildAt(0);
        waitFor(() -> list.getAdapter().getItemCount() == 11, 5000); // 10 messages and the load-more footer

        // Scrolling to the footer at position 10 asks for the next page, and idling 2 s lets the
        // scroll settle. A count of 13 means two more messages plus the footer.
        list.smoothScrollToPosition(10);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> list.getAdapter().getItemCount() == 13, 5000);

        // Scrolling back to the top lays out the first rows again, so rowOf can find them by their
        // text.
        list.scrollToPosition(0);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rowOf(list, "平台通知2").performClick();
        assertNull("a message without a link opens nothing", Shadows.shadowOf(messages).getNextStartedActivity());
        rowOf(list, "欢迎使用").performClick();
        // Only the message with a link starts H5Activity, with the link resolved against the
        // server's base URL and the message title passed as extras.
        Intent page = nextStarted(messages, 5000);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppTestSupport.server().getBaseUrl() + "/h5/about", page.getStringExtra("URL"));
        assertEquals("欢迎使用", page.getStringExtra("TITLE"));
    }
}
