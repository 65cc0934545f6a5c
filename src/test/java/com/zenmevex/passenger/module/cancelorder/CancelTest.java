/*
 * Brings an order to the point where the driver has arrived, opens the cancel screen from its
 * detail and submits, then reads the order back from the server. The fee text shown before the
 * submit must equal the server's actualFare in the screen's format, so the screen and the server
 * agree on the amount.
 */
package com.zenmevex.passenger.module.cancelorder;

import static com.zenmevex.passenger.AppTestSupport.clickText;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.orderOf;
import static com.zenmevex.passenger.AppTestSupport.serverOrder;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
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

/** Cancelling from the detail once the driver is waiting: the notice shows the server's fee, and cancelling pays it. */
@RunWith(RobolectricTestRunner.class)
public class CancelTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void cancelAfterTheDriverArrivedShowsAndTakesTheFee() {
        OrderDetailActivity detail = AppTestSupport.rideDetail("13800001201", 4, "accept", "arrive").get();
        clickText(detail.getWindow().getDecorView(), "取消订单");
        // Clicking 取消订单 must start CancelActivity directly, with no confirm dialog in between.
        Intent intent = nextStarted(detail, 5000);
        assertEquals(CancelActivity.class.getName(), intent.getComponent().getClassName());

        CancelActivity cancel = Robolectric.buildActivity(CancelActivity.class, intent).setup().get();
        TextView money = cancel.findViewById(R.id.tv_money);
        // The fee arrives asynchronously, so the test polls until the view is visible and
        // non-empty instead of reading it right after setup.
        waitFor(() -> money.getVisibility() == View.VISIBLE && money.getText().length() > 0, 5000);
        assertEquals(View.GONE, cancel.findViewById(R.id.img_delay).getVisibility());
        cancel.findViewById(R.id.tv_btn_submit).performClick();
        // isFinishing turning true means the screen closed itself after the submit; only then is
        // the server's order read.
        waitFor(cancel::isFinishing, 5000);

        JSONObject order = serverOrder(orderOf(detail));
        assertEquals(5, order.getIntValue("mainStatus"));
        assertEquals("有责取消", order.getString("cancelReason"));
        assertTrue(order.getDoubleValue("actualFare") > 0);
        // Formatted with %.2f, so a fare of 12.5 must show as 12.50元.
        assertEquals(String.format("%.2f元", order.getDoubleValue("actualFare")), money.getText().toString());
    }
}
