/*
 * Cancels an order whose driver has only accepted, going through the confirm dialog and the reason
 * screen. It then checks on the server that the chosen reason text was stored and that no fare was
 * charged. The expected reason is read from the same list row that was clicked, so the assertion
 * does not depend on the order in which the server lists its reasons.
 */
package com.zenmevex.passenger.module.cancelorderreason;

import static com.zenmevex.passenger.AppTestSupport.clickText;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.orderOf;
import static com.zenmevex.passenger.AppTestSupport.serverOrder;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Cancelling while the driver is coming: confirm, pick a reason from tag/cancelMsg, the server keeps it (free). */
@RunWith(RobolectricTestRunner.class)
public class CancelOrderReasonTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void cancelWithAPickedReason() {
        OrderDetailActivity detail = AppTestSupport.rideDetail("13800001202", 4, "accept").get();
        clickText(detail.getWindow().getDecorView(), "取消订单");
        // Here the detail shows a confirm dialog first, and its button must be clicked before the
        // reason screen is started.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认取消");
        Intent intent = nextStarted(detail, 5000);
        CancelOrderReasonActivity screen = Robolectric.buildActivity(CancelOrderReasonActivity.class, intent).setup().get();

        // A submit with nothing picked must be refused with a toast, so this is checked before any
        // row is selected.
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择取消原因", AppTestSupport.lastToast());
        RecyclerView list = screen.findViewById(R.id.rv_cancel_order_reason_list);
        // Needs at least three children because index 2 is clicked; the list fills in only once
        // the reasons load.
        waitFor(() -> list.getChildCount() > 2, 5000);
        list.getChildAt(2).performClick(); // the header, then the reasons
        String reason = ((TextView) list.getChildAt(2).findViewById(R.id.tv_cancel_order_info)).getText().toString();
        screen.findViewById(R.id.tv_submit).performClick();
        waitFor(screen::isFinishing, 5000);

        JSONObject order = serverOrder(orderOf(detail));
        assertEquals(5, order.getIntValue("mainStatus"));
        assertEquals(reason, order.getString("cancelReason"));
        // actualFare must be exactly 0 (delta 0), unlike the fee taken once the driver has
        // arrived.
        assertEquals(0, order.getDoubleValue("actualFare"), 0);
    }
}
