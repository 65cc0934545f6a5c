/*
 * Logs in, records the wallet balance, runs a trip paid from the balance through AppTestSupport,
 * and then opens the balance details screen. It waits for an expense line showing the amount that
 * left the balance, and checks that a 行程支付 entry is there too.
 */
package com.zenmevex.passenger.module.details;

import static com.zenmevex.passenger.AppTestSupport.findText;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.datasource.AccountRepository;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Balance details: a ride paid from the balance shows as an expense line. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void balancePaymentShowsInDetails() {
        PassengerEntity me = AppTestSupport.login("13800000001");
        AccountRepository account = Application.getComponent().getRouteRepository();
        // getRouteRepository returns the AccountRepository the wallet is read from, both before
        // and after the trip.
        double before = account.getWallet().toBlocking().first().getBalance();
        AppTestSupport.paidTrip(me);
        // The expected amount is the balance drop with two decimals: going from 100.00 to 76.50
        // gives 支出23.50.
        String paid = String.format("%.2f", before - account.getWallet().toBlocking().first().getBalance());

        View root = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)).setup().get().getWindow().getDecorView();
        // The details list may load after setup returns, so the line is polled for up to 10
        // seconds.
        waitFor(() -> findText(root, "支出" + paid) != null, 10000);
        assertNotNull(findText(root, "行程支付"));
    }
}
