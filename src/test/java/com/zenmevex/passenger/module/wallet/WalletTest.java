/*
 * Checks the path from the side menu to the wallet and on to its sub-screens. It reads the
 * reference wallet through the route repository first. It then opens the menu from MainActivity
 * and captures the intent that the wallet click starts. It builds WalletActivity from that same
 * intent and compares the shown money and coupon count with the reference. Finally it clicks five
 * entries in turn on the one wallet activity and checks the screen each one starts.
 */
package com.zenmevex.passenger.module.wallet;

import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.WalletEntity;
import com.zenmevex.passenger.module.coupon.CouponActivity;
import com.zenmevex.passenger.module.details.DetailsActivity;
import com.zenmevex.passenger.module.exchange.ExchangeActivity;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.invoice.InvoiceActivity;
import com.zenmevex.passenger.module.recharge.RechargeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Side menu -> wallet: the server's balance with two decimals, the count of usable coupons, and the way on. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Runs once before the tests of the class, so the shared test server is up before the login
     * below.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void menuOpensWalletWithServersBalanceAndCoupons() {
        AppTestSupport.login("13800000001");
        // Blocks for the first emission, so the expected balance and count are fixed before any
        // screen loads them.
        WalletEntity stored = Application.getComponent().getRouteRepository().getWallet().toBlocking().first();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = main.findViewById(R.id.tv_menu_name);
        // The masked number appears only once the menu has bound the logged-in profile (first
        // three digits, four stars, last four), so the wallet click waits for a loaded menu.
        waitFor(() -> name.getText().toString().contains("138****0001"), 10000);
        main.findViewById(R.id.tv_menu_wallet).performClick();
        Intent intent = nextStarted(main, 5000);
        assertEquals(WalletActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the captured intent so that WalletActivity gets whatever extras the menu put
        // in it.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        TextView money = wallet.findViewById(R.id.tv_money);
        TextView coupons = wallet.findViewById(R.id.tv_coupon_count);
        // The count text is empty until the load answers, so a non-empty count marks the point
        // where the money can be read.
        waitFor(() -> coupons.getText().length() > 0, 10000);
        // Two decimals in the default locale's format, e.g. a balance of 100.5 must read "100.50".
        assertEquals(String.format("%.2f", stored.getBalance()), money.getText().toString());
        // A count of 3 must read "3张".
        assertEquals(stored.getCouponCount() + "张", coupons.getText().toString());

        // Paired by index with screens: entry i must start screens[i], so both arrays change
        // together and in the same order.
        int[] buttons = {R.id.tv_details, R.id.ll_coupon, R.id.ll_invoice, R.id.ll_exchange, R.id.tv_recharge};
        Class<?>[] screens = {DetailsActivity.class, CouponActivity.class, InvoiceActivity.class, ExchangeActivity.class,
                RechargeActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            AppTestSupport.click(wallet.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), nextStarted(wallet, 1000).getComponent().getClassName());
        }
    }
}
