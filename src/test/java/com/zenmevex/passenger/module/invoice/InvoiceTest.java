/*
 * Follows one paid trip through invoicing: the amount that can be invoiced, from the wallet;
 * selecting every trip in billing; filling in the header, recipient and postage details; then
 * finding the new invoice in the history. Each screen is built with start() from the Intent the
 * previous one fired, and the earlier screens stay alive. This is why billing can still be checked
 * for its empty state after the invoice is submitted.
 */
package com.zenmevex.passenger.module.invoice;

import static com.zenmevex.passenger.AppTestSupport.click;
import static com.zenmevex.passenger.AppTestSupport.clickText;
import static com.zenmevex.passenger.AppTestSupport.findText;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.module.invoice.billing.BillingActivity;
import com.zenmevex.passenger.module.invoice.history.HistoryActivity;
import com.zenmevex.passenger.module.invoice.information.InformationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Invoices: the amount that can be invoiced, pick the paid trips, fill in the details, then the history. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void paidTripsAreInvoicedAndShowInHistory() {
        PassengerEntity me = AppTestSupport.login("13800000001");
        // Sets up a finished, paid trip for this passenger, so there is an amount to invoice.
        AppTestSupport.paidTrip(me);
        // Blocks on the wallet's first value, so the screens' figures are compared with what the
        // server reports rather than with a fixed sum.
        String billable = Application.getComponent().getRouteRepository().getWallet().toBlocking().first().getCanBillFare();

        Activity invoice = start(new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class));
        TextView amount = invoice.findViewById(R.id.tv_invoice_money);
        // The invoice screen must show the same billable amount followed by 元.
        waitFor(() -> amount.getText().toString().equals(billable + "元"), 10000);
        click(invoice.findViewById(R.id.ll_journey));
        Activity billing = start(nextStarted(invoice, 5000));
        assertEquals(BillingActivity.class.getName(), billing.getComponentName().getClassName());
        waitFor(() -> findText(billing.getWindow().getDecorView(), "杭州东站") != null, 10000);
        // Selecting every listed trip must total exactly the wallet's billable amount.
        click(billing.findViewById(R.id.check_all));
        assertEquals("合计：" + billable + "元", ((TextView) billing.findViewById(R.id.tv_total)).getText().toString());
        click(billing.findViewById(R.id.btn_next));

        Activity info = start(nextStarted(billing, 5000));
        assertEquals(InformationActivity.class.getName(), info.getComponentName().getClassName());
        View commit = info.findViewById(R.id.tv_commit);
        ((EditText) info.findViewById(R.id.et_header)).setText("某某科技有限公司");
        ((EditText) info.findViewById(R.id.et_payer_number)).setText("91330100MA2H000000");
        ((EditText) info.findViewById(R.id.et_recipient)).setText("张三");
        ((EditText) info.findViewById(R.id.et_tel)).setText("13800000001");
        ((EditText) info.findViewById(R.id.et_format)).setText("文三路100号");
        // The city dialog is confirmed with its default; even with every text field filled, commit
        // stays disabled until the postage option is chosen.
        click(info.findViewById(R.id.ll_city));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertFalse("the postage box is required too", commit.isEnabled());
        click(info.findViewById(R.id.ll_cod));
        click(commit);
        // The information screen closes itself once the invoice is accepted.
        waitFor(info::isFinishing, 10000);

        View empty = billing.findViewById(R.id.rl_empty);
        // The billing screen, still alive, must then show its empty view, since the invoiced trips
        // are no longer listed.
        waitFor(() -> empty.getVisibility() == View.VISIBLE, 10000);
        click(billing.findViewById(R.id.tv_billing_history));
        Intent history = nextStarted(billing, 5000);
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
        View root = start(history).getWindow().getDecorView();
        // The history must list the invoice under the header entered above, with its not-yet-sent
        // status.
        waitFor(() -> findText(root, "发票抬头：某某科技有限公司") != null, 10000);
        assertTrue(findText(root, "待寄出") != null);
    }

    /**
     * Looks up the activity class named by the Intent's component, so any screen the app fires can
     * be built from that same Intent; an unknown class fails the test with an AssertionError.
     */
    private static Activity start(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
