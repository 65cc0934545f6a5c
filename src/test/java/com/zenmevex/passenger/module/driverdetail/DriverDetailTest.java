/*
 * Opens an accepted ride's detail screen, taps the driver card and builds the profile activity
 * from the intent that tap started. It compares the shown name and score with the server's driver,
 * then cancels the ride on the server.
 */
package com.zenmevex.passenger.module.driverdetail;

import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.orderOf;
import static com.zenmevex.passenger.AppTestSupport.serverOrder;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The driver card of an accepted ride opens the driver's profile from driInfo. */
@RunWith(RobolectricTestRunner.class)
public class DriverDetailTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void driverCardOpensTheProfile() {
        // rideDetail gives a detail screen for a ride already moved to accept on the server, under
        // the given account.
        OrderDetailActivity detail = AppTestSupport.rideDetail("13800001204", 4, "accept").get();
        detail.findViewById(R.id.ll_driver_detail).performClick();
        Intent intent = nextStarted(detail, 5000);
        // Robolectric does not follow started intents, so the profile is built from the intent by
        // hand.
        DriverDetailActivity profile = Robolectric.buildActivity(DriverDetailActivity.class, intent).setup().get();

        JSONObject driver = serverOrder(orderOf(detail)).getJSONObject("driver");
        TextView name = profile.findViewById(R.id.tv_driver_name);
        // The name view starts empty and fills once the profile loads, so its length is polled.
        waitFor(() -> name.getText().length() > 0, 5000);
        assertEquals(driver.getString("name"), name.getText().toString());
        // The score is shown with two decimals: a server score of 4.8 reads 4.80.
        assertEquals(String.format("%.2f", driver.getDoubleValue("score")),
                ((TextView) profile.findViewById(R.id.tv_driver_score)).getText().toString());
        // The last step cancels the ride on the server through the driver control.
        AppTestSupport.control("driver/" + orderOf(detail) + "/cancel");
    }
}
