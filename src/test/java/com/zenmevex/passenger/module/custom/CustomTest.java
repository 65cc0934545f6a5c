/*
 * Covers the help centre opened through CustomActivity.start: an article row opens H5Activity with
 * the server's URL and title, and the call entry asks for confirmation before a dial intent.
 * Feedback is checked for its length rule, sent, listed, and shown with a reply that the server is
 * told to add. The feedback test builds FeedbackActivity twice from the same intent, so the second
 * instance loads the list again after the reply exists.
 */
package com.zenmevex.passenger.module.custom;

import static com.zenmevex.passenger.AppTestSupport.clickText;
import static com.zenmevex.passenger.AppTestSupport.control;
import static com.zenmevex.passenger.AppTestSupport.findText;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.rowOf;
import static com.zenmevex.passenger.AppTestSupport.startedBy;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.module.custom.feedback.FeedbackActivity;
import com.zenmevex.passenger.module.web.H5Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Help centre: articles, calling the service, and feedback with its replies. */
@RunWith(RobolectricTestRunner.class)
public class CustomTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void articlesOpenAndTheServiceIsCalled() {
        // The car repository's config is refreshed and waited for before the screen opens, so the
        // screen is not built ahead of it.
        Application.getComponent().getCarRepository().refreshConfig(true).toBlocking().first();
        Activity custom = open();
        View list = custom.findViewById(R.id.recyclerView);
        waitFor(() -> findText(list, "费用如何计算") != null, 5000);
        rowOf(list, "费用如何计算").performClick();
        Intent article = nextStarted(custom, 5000);
        assertEquals(H5Activity.class.getName(), article.getComponent().getClassName());
        // The article URL is the server's base URL plus /h5/ruleExplain, so it follows wherever
        // the server runs.
        assertEquals(AppTestSupport.server().getBaseUrl() + "/h5/ruleExplain", article.getStringExtra("URL"));
        assertEquals("费用如何计算", article.getStringExtra("TITLE"));

        custom.findViewById(R.id.ll_call).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // ACTION_DIAL only opens the dialler with the number filled in, so the test checks the
        // intent and no call is placed.
        Intent dial = Shadows.shadowOf(custom).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void feedbackIsSentListedAndShowsTheReply() throws Exception {
        String uuid = AppTestSupport.login("13700001541").getUuid();
        Activity custom = open();
        custom.findViewById(R.id.ll_feedback).performClick();
        Intent intent = nextStarted(custom, 5000);
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        EditText advice = feedback.findViewById(R.id.et_advice);
        View send = feedback.findViewById(R.id.btn_advice);
        // Four characters, below the five-character minimum, so the send button must stay
        // disabled.
        advice.setText("车很干净");
        assertFalse("fewer than 5 characters", send.isEnabled());
        advice.setText("司机很准时，车很干净");
        assertTrue(send.isEnabled());
        send.performClick();
        View list = feedback.findViewById(R.id.recyclerView);
        waitFor(() -> findText(list, "司机很准时，车很干净") != null, 5000);

        // The reply text goes into the control call's query string, so it is URL-encoded as UTF-8.
        control("reply/" + uuid + "?content=" + URLEncoder.encode("感谢您的反馈", StandardCharsets.UTF_8.name()));
        // A fresh activity from the same intent fetches the list again, this time with the reply
        // present.
        Activity again = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        View list2 = again.findViewById(R.id.recyclerView);
        waitFor(() -> findText(list2, "已回复") != null, 5000);
        // Clicking the row's ll_content must reveal the 回复： line; the dump is passed as the
        // assertion message, so a failure prints the list.
        rowOf(list2, "司机很准时，车很干净").findViewById(R.id.ll_content).performClick();
        assertTrue(AppTestSupport.dump(list2), findText(list2, "回复：感谢您的反馈") != null);
    }

    private static Activity open() {
        // The intent comes from CustomActivity.start itself, so the screen is built from what the
        // app would start.
        Intent intent = startedBy(a -> CustomActivity.start(a));
        return Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
    }
}
