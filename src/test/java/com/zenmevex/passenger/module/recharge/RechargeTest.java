/*
 * Logs in, loads the config and reads the wallet balance, then opens RechargeActivity against the
 * stub server. It checks the server's amounts and bonus text, that both pay channels are visible,
 * and that the charge button waits for an amount. Each channel is then tried once: its trade call
 * is counted and its failure toast awaited. At the end the balance must be unchanged.
 */
package com.zenmevex.passenger.module.recharge;

import static com.zenmevex.passenger.AppTestSupport.click;
import static com.zenmevex.passenger.AppTestSupport.findText;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.datasource.AccountRepository;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Recharge: the server's amounts, the configured channels; both pay stand-ins answer unpaid and the balance stays. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void rechargeByAlipayOrWechatIsLeftUnpaid() {
        StubServer server = AppTestSupport.server();
        AppTestSupport.login("13813130002");
        Application.getComponent().getCarRepository().refreshConfig(true).toBlocking().first();
        AccountRepository account = Application.getComponent().getRouteRepository();
        // The balance before any attempt; the last line compares the balance against it within
        // 0.001.
        double before = account.getWallet().toBlocking().first().getBalance();

        View root = Robolectric.buildActivity(RechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class)).setup().get().getWindow().getDecorView();
        // The amounts arrive from the server, so the first check polls up to 10 s for the 200.00
        // tile.
        waitFor(() -> findText(root, "200.00元") != null, 10000);
        assertNotNull(findText(root, "赠送15.00元"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_wechat).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_alipay).getVisibility());
        View charge = root.findViewById(R.id.btn_charge);
        assertTrue(!charge.isEnabled());

        // Clicking the tile's parent rather than the label selects the amount, which enables the
        // charge button.
        click((View) findText(root, "100.00元").getParent());
        assertTrue(charge.isEnabled());
        // Counting just before each attempt isolates the single trade request that this click
        // causes.
        int aliTrades = server.countCalls("wallet/walletAliPay");
        click(root.findViewById(R.id.ll_alipay));
        click(charge);
        waitFor(() -> "支付失败".equals(AppTestSupport.lastToast()), 10000);
        assertEquals(aliTrades + 1, server.countCalls("wallet/walletAliPay"));
        // After a failed payment the button must still be clickable, so the user can try again.
        assertTrue(charge.isClickable());

        int wxTrades = server.countCalls("wallet/walletWxPay");
        click(root.findViewById(R.id.ll_wechat));
        click(charge);
        waitFor(() -> "暂不支持微信支付".equals(AppTestSupport.lastToast()), 10000);
        assertEquals(wxTrades + 1, server.countCalls("wallet/walletWxPay"));
        assertTrue(charge.isClickable());
        assertEquals(before, account.getWallet().toBlocking().first().getBalance(), 0.001);
    }
}
