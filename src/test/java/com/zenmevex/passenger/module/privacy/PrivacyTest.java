/*
 * Opens PrivacyActivity through its companion start helper and clicks its two rows in turn. Each
 * click must start H5Activity with the agreement or the policy URL under the stub server's base
 * URL, and with the matching ProtocolType in the H5_TYPE extra.
 */
package com.zenmevex.passenger.module.privacy;

import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.startedBy;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.model.ProtocolType;
import com.zenmevex.passenger.module.web.H5Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The agreement and privacy page of the settings opens the config's URLs in H5Activity. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void agreementAndPolicyOpenTheConfigsUrls() {
        Intent intent = startedBy(a -> PrivacyActivity.Companion.start(a));
        Activity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        // URLs are compared against the running server's base URL, so the config's links must
        // point back at that server.
        String base = AppTestSupport.server().getBaseUrl();

        privacy.findViewById(R.id.llUser).performClick();
        Intent page = nextStarted(privacy, 5000);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(base + "/h5/userAgreement", page.getStringExtra("URL"));
        assertEquals(ProtocolType.USER_AGREEMENT, page.getSerializableExtra("H5_TYPE"));

        privacy.findViewById(R.id.llPrivacy).performClick();
        // nextStarted is called again after the second click, so it yields the intent that click
        // started and not the first one.
        page = nextStarted(privacy, 5000);
        assertEquals(base + "/h5/privacyPolicy", page.getStringExtra("URL"));
        assertEquals(ProtocolType.PRIVACY_POLICY, page.getSerializableExtra("H5_TYPE"));
    }
}
