/*
 * Exchanges codes on the exchange screen and judges each result by the text of the dialog it
 * shows. A good code, once confirmed, closes the screen, and its coupon then appears in the coupon
 * list. A new screen then tries an expired code, the same good code again and an unknown code, and
 * each must show its own message. One account is used throughout, which is why the second
 * WELCOME10 is refused.
 */
package com.zenmevex.passenger.module.exchange;

import static com.zenmevex.passenger.AppTestSupport.clickText;
import static com.zenmevex.passenger.AppTestSupport.findText;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.coupon.CouponActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Exchange a code: a good code adds a coupon the list shows; each refusal shows its text. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void goodCodeAddsCouponAndErrorsShowTheirText() {
        AppTestSupport.login("13813130004");
        ExchangeActivity screen = open();
        exchange(screen, "WELCOME10", "兑换成功，优惠券已放入您的账户");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Confirming the success dialog finishes the exchange screen.
        assertTrue(screen.isFinishing());

        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class)).setup().get();
        waitFor(() -> findText(coupons.getWindow().getDecorView(), "10元出行券") != null, 10000);

        // A new screen is needed because the first one finished.
        screen = open();
        exchange(screen, "OLDCODE", "兑换码已过期");
        // Refusal dialogs are cancelled rather than confirmed, and the same screen is used for the
        // next code.
        ShadowDialog.getLatestDialog().cancel();
        exchange(screen, "WELCOME10", "您已兑换过该兑换码");
        ShadowDialog.getLatestDialog().cancel();
        exchange(screen, "NOSUCHCODE", "兑换码错误，请重新输入");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Even the last refusal, confirmed with its button, must leave the screen open.
        assertFalse("a wrong code leaves the screen open", screen.isFinishing());
    }

    private static ExchangeActivity open() {
        return Robolectric.buildActivity(ExchangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExchangeActivity.class)).setup().get();
    }

    /**
     * Types the code, taps exchange and waits up to 10 seconds for a showing dialog that contains
     * the expected text; any other message fails by timeout.
     */
    private static void exchange(ExchangeActivity screen, String code, String shown) {
        ((EditText) screen.findViewById(R.id.et_exchange)).setText(code);
        screen.findViewById(R.id.btn_exchange).performClick();
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && findText(d.getWindow().getDecorView(), shown) != null;
        }, 10000);
    }
}
