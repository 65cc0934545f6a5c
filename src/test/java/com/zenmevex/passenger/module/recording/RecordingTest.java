/*
 * Checks the two recording screens in order. RecordingActivity's link opens the recording policy
 * under the stub server's base URL. Confirming RecordingAuthActivity runs the registered callback
 * and finishes the screen, and afterwards SecurityActivity shows the authorised label.
 */
package com.zenmevex.passenger.module.recording;

import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.module.security.SecurityActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

/** The recording policy page, and the authorisation asked by the booking panels, kept and reported back. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void policyOpensAndAuthorisationIsKeptAndReported() {
        AppTestSupport.login("13700001531");
        Intent intent = startedBy(a -> RecordingActivity.Companion.start(a));
        Activity policy = Robolectric.buildActivity(RecordingActivity.class, intent).setup().get();
        policy.findViewById(R.id.tvWeb).performClick();
        assertEquals(AppTestSupport.server().getBaseUrl() + "/h5/recordingPolicy", nextStarted(policy, 5000).getStringExtra("URL"));

        // A one-element array lets the lambda set a flag that the test reads after the click.
        boolean[] reported = {false};
        intent = startedBy(a -> RecordingAuthActivity.Companion.start(a));
        // The callback is registered before the activity is built, and returns Unit.INSTANCE
        // because it is a Kotlin function type.
        RecordingAuthActivity.Companion.registerCallback(() -> {
            reported[0] = true;
            return Unit.INSTANCE;
        });
        Activity auth = Robolectric.buildActivity(RecordingAuthActivity.class, intent).setup().get();
        // The RecordingAuth preference is still false before confirming, so the authorised label
        // shown later must come from the click.
        assertFalse(Application.getComponent().getUtils().getBoolean("RecordingAuth", false));
        auth.findViewById(R.id.lbConfirm).performClick();
        assertTrue(reported[0]);
        assertTrue(auth.isFinishing());

        // A fresh SecurityActivity reads the kept authorisation and shows it in tvAuth.
        Activity security = Robolectric.buildActivity(SecurityActivity.class, startedBy(SecurityActivity::start)).setup().get();
        assertEquals("已授权", ((TextView) security.findViewById(R.id.tvAuth)).getText().toString());
    }
}
