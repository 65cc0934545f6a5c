/*
 * Tests the payment coupon picker opened from a ride's detail screen. It opens the picker from the
 * paying-coupon field, picks no coupon and then the first listed coupon, and checks each choice
 * through the object the component's getOrderRepository returns. After the detail resumes, the pay
 * dialog's amount must be the order's total fare less 5.
 */
package com.zenmevex.passenger.module.selectcoupon;

import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.orderOf;
import static com.zenmevex.passenger.AppTestSupport.serverOrder;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;
import com.zenmevex.passenger.view.dialog.PayDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Picking the payment's coupon from coupon/listPay (or none); the detail reads it back and prices the payment with it. */
@RunWith(RobolectricTestRunner.class)
public class SelectCouponTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void pickedCouponComesBackToThePayment() {
        // rideDetail returns the controller of the detail screen for a ride set up for this phone,
        // so the pause and resume below can be driven on it.
        ActivityController<OrderDetailActivity> controller = AppTestSupport.rideDetail("13800001206", 4, "accept", "start", "end");
        OrderDetailActivity detail = controller.get();
        detail.findViewById(R.id.tv_paying_coupon).performClick();
        Intent intent = nextStarted(detail, 5000);
        SelectCouponActivity select = Robolectric.buildActivity(SelectCouponActivity.class, intent).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler_view);
        // More than one child means the none header and at least one coupon row are laid out.
        waitFor(() -> list.getChildCount() > 1, 5000);

        MapBubbleController picked = Application.getComponent().getOrderRepository();
        select.findViewById(R.id.check_none).performClick();
        // Choosing none records a coupon of type -1 rather than leaving no coupon.
        assertEquals(-1, picked.getCoupon().getType());
        list.getChildAt(1).performClick(); // the 'none' header, then the new passenger's coupon
        assertEquals("cp-new-1", picked.getCoupon().getUuid());
        select.finish();

        // The resume makes the detail read the picked coupon back and then show the pay dialog.
        controller.pause().resume();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog, 5000);
        double fare = serverOrder(orderOf(detail)).getDoubleValue("totalFare");
        // Example: a server totalFare of 23.4 must show as 18.40, the fare less 5 for cp-new-1,
        // with two decimals.
        assertEquals(String.format("%.2f", fare - 5), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_amount)).getText().toString());
    }
}
