/*
 * Brings an order through to the end of the ride, waits for the paying panel on its detail screen,
 * and opens the cost breakdown from it. It checks the breakdown's total against the server's
 * totalFare, that an item named 起步价 is listed, and that the pricing link carries this order's uuid
 * at the end of its URL.
 */
package com.zenmevex.passenger.module.costdetail;

import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.orderOf;
import static com.zenmevex.passenger.AppTestSupport.serverOrder;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cost breakdown of a finished ride, opened from the pay panel: the server's fare and its items. */
@RunWith(RobolectricTestRunner.class)
public class CostDetailTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void breakdownMatchesTheServersFare() {
        OrderDetailActivity detail = AppTestSupport.rideDetail("13800001203", 4, "accept", "start", "end").get();
        // Polls until the paying panel is visible before using its details link.
        waitFor(() -> detail.findViewById(R.id.rl_taxi_paying).getVisibility() == View.VISIBLE, 5000);
        detail.findViewById(R.id.tv_paying_view_details).performClick();
        Intent intent = nextStarted(detail, 5000);
        CostDetailActivity cost = Robolectric.buildActivity(CostDetailActivity.class, intent).setup().get();

        RecyclerView items = cost.findViewById(R.id.recycler_view);
        // At least three rows must be present before the search for an item, so the check does not
        // run on a list that is still loading.
        waitFor(() -> items.getChildCount() >= 3, 5000);
        // Formatted as on the screen, so a totalFare of 23.4 must read 23.40元.
        double fare = serverOrder(orderOf(detail)).getDoubleValue("totalFare");
        assertEquals(String.format("%.2f元", fare), ((TextView) cost.findViewById(R.id.tv_money)).getText().toString());
        assertNotNull(AppTestSupport.findText(items, "起步价"));
        cost.findViewById(R.id.tv_goto_price).performClick(); // the pricing rule of express
        // Only the URL's end is checked, so whatever precedes &orderUuid= may change without
        // breaking the test.
        assertTrue(nextStarted(cost, 5000).getStringExtra("URL").endsWith("&orderUuid=" + orderOf(detail)));
    }
}
