/*
 * Logs in a passenger, opens the coupon list and waits for the server's coupon 新人立减券 and its
 * amount 5.00 to appear. It then follows the footer link and expects ExchangeActivity to be
 * started.
 */
package com.zenmevex.passenger.module.coupon;

import static com.zenmevex.passenger.AppTestSupport.findText;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.module.exchange.ExchangeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My coupons: the server's usable coupons; a page short of 10 ends with the link to exchange a code. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void listsUsableCouponsThenLinksToExchange() {
        AppTestSupport.login("13813130003");
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class)).setup().get();
        View root = coupons.getWindow().getDecorView();
        // The longer 10-second wait covers the list being fetched after setup; findText returning
        // null means the text is not shown yet.
        waitFor(() -> findText(root, "新人立减券") != null, 10000);
        assertNotNull(findText(root, "5.00"));
        // The footer is found by its exact wording, so any change to that string in the app breaks
        // this step.
        AppTestSupport.clickText(root, "没有更多优惠券了，去兑换");
        assertEquals(ExchangeActivity.class.getName(), nextStarted(coupons, 5000).getComponent().getClassName());
    }
}
