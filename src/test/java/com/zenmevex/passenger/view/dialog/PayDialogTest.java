/*
 * Pays finished rides through PayDialog. payDialog taps pay and waits for a showing PayDialog. The
 * balance test first redeems a code, then records the balance. It picks the first usable express
 * coupon for the server's fare and stores it in the order repository. A pause/resume lets the
 * detail take the coupon into account. The dialog must show the fare minus the coupon, and paying
 * by balance must move mainStatus to 4 and lower the balance by that amount. The second test tries
 * Alipay and then WeChat. Each try must end in its failure toast, leave mainStatus at 3 and leave
 * the dialog closed.
 */
package com.zenmevex.passenger.view.dialog;

import static com.zenmevex.passenger.AppTestSupport.balance;
import static com.zenmevex.passenger.AppTestSupport.lastToast;
import static com.zenmevex.passenger.AppTestSupport.orderOf;
import static com.zenmevex.passenger.AppTestSupport.serverOrder;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.CouponEntity;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;
import com.zenmevex.passenger.module.vo.CouponVO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Paying a finished ride from its detail: the balance pays for real with the coupon; Alipay and WeChat stay unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayDialogTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    private static Dialog payDialog(OrderDetailActivity detail) {
        // Each call taps pay again and returns the newest dialog, so a test can open a fresh
        // PayDialog after an earlier one closed.
        detail.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing(), 5000);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void balancePaysTheFareLessTheCoupon() {
        AppTestSupport.login("13800000001");
        // An error from this call becomes an empty string, so the test carries on either way. The
        // balance is read only afterwards.
        Application.getComponent().getRouteRepository().getBalanceInfo("WELCOME10").onErrorReturn(e -> "").toBlocking().first();
        // Read after the redemption, so any credit it gave is already part of before.
        double before = balance("13800000001");
        ActivityController<OrderDetailActivity> controller = AppTestSupport.rideDetail("13800000001", 4, "accept", "start", "end");
        OrderDetailActivity detail = controller.get();
        double fare = serverOrder(orderOf(detail)).getDoubleValue("totalFare");
        List<CouponEntity> coupons = Application.getComponent().getRouteRepository()
                .getUsableCoupons(ServiceType.EXPRESS, fare, null).toBlocking().first();
        // Needs at least one usable coupon for this fare; an empty list throws here.
        CouponVO coupon = CouponVO.createFrom(coupons.get(0));
        Application.getComponent().getOrderRepository().setCoupon(coupon); // as SelectCouponActivity keeps it
        // Resuming lets the detail read the coupon stored on the repository before the pay dialog
        // computes its amount.
        controller.pause().resume();

        Dialog pay = payDialog(detail);
        // Fare minus coupon in two decimals, e.g. a fare of 25 with a coupon of 10 must show
        // "15.00".
        assertEquals(String.format("%.2f", fare - coupon.getMoney()), ((android.widget.TextView) pay.findViewById(R.id.tv_pay_amount)).getText().toString());
        AppTestSupport.payWith(pay, R.id.ll_pay_balance);
        pay.findViewById(R.id.tv_pay_confirm).performClick();
        // The server order is polled until mainStatus is 4; the balance is checked only after
        // that.
        waitFor(() -> serverOrder(orderOf(detail)).getIntValue("mainStatus") == 4, 5000);
        // In the same example, a balance of 100 before must become 85. The 0.001 tolerance absorbs
        // double rounding.
        assertEquals(before - (fare - coupon.getMoney()), balance("13800000001"), 0.001);
        waitFor(() -> "支付成功".equals(lastToast()), 5000);
    }

    @Test
    public void alipayAndWechatReportUnpaid() {
        OrderDetailActivity detail = AppTestSupport.rideDetail("13800001207", 4, "accept", "start", "end").get();
        Dialog pay = payDialog(detail);
        AppTestSupport.payWith(pay, R.id.ll_pay_alipay);
        pay.findViewById(R.id.tv_pay_confirm).performClick();
        waitFor(() -> "支付失败".equals(lastToast()), 5000);

        // The failed Alipay try leaves the test needing a PayDialog again, so a new one is opened
        // for WeChat.
        pay = payDialog(detail);
        AppTestSupport.payWith(pay, R.id.ll_pay_wechat);
        pay.findViewById(R.id.tv_pay_confirm).performClick();
        waitFor(() -> "暂不支持微信支付".equals(lastToast()), 5000);
        // Still 3, not the 4 that the balance payment reaches, so neither method paid.
        assertEquals(3, serverOrder(orderOf(detail)).getIntValue("mainStatus"));
        assertFalse(pay.isShowing());
    }
}
