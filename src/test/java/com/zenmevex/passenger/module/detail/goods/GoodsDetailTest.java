/*
 * Drives a parcel order through the order detail screen against the server that the class starts
 * once. Each test creates the order with send(), which logs in and submits it through the wallet
 * repository, and then opens the detail screen. pay() settles the order from the balance in the
 * pay dialog and returns only after the server records it. The order is then moved with
 * control("driver/<uuid>/<step>") calls. After each call the test polls the screen title with
 * waitFor until it shows that state's text. Assertions read the server's copy of the order through
 * serverOrder.
 */
package com.zenmevex.passenger.module.detail.goods;

import static com.zenmevex.passenger.AppTestSupport.balance;
import static com.zenmevex.passenger.AppTestSupport.control;
import static com.zenmevex.passenger.AppTestSupport.findText;
import static com.zenmevex.passenger.AppTestSupport.login;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.serverOrder;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.carpool.cancel.CancelActivity;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;
import com.zenmevex.passenger.view.dialog.PayDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Following a parcel: pay, the driver's pickup and delivery with the receipt code, rating; cancelling. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * The account that send() logs in with. send()'s body names the same number as sender, and the
     * cancel test compares this account's balance before and after, so all three must stay one
     * account.
     */
    private static final String MOBILE = "13800000001";

    @BeforeClass
    public static void startServer() {
        // Reaches the shared server before either test submits an order.
        AppTestSupport.server();
    }

    @Test
    public void payThenFollowThePickupAndTheDeliveryWithItsReceiptCodeThenRate() {
        // openDetail returns an activity controller; get() takes the goods detail activity opened
        // on the order send() just created.
        OrderDetailActivity detail = AppTestSupport.openDetail(ServiceType.GOODS, send()).get();
        // The uuid is read back from the opened screen, so every later server lookup uses the
        // order the screen is showing.
        String uuid = AppTestSupport.orderOf(detail);
        TextView title = detail.findViewById(R.id.title_center);
        // contentEquals is used because getText() returns a CharSequence, which may be styled text
        // rather than a String.
        waitFor(() -> "待支付".contentEquals(title.getText()), 5000);
        // The receiver line and the parcel text below come straight from send()'s body; changing
        // that body means changing these expected strings.
        assertEquals("王五 13800005678", ((TextView) detail.findViewById(R.id.tv_goods_paying_dest_name)).getText().toString());
        assertEquals("文件,5公斤以内,小件", ((TextView) detail.findViewById(R.id.tv_goods_paying_msg)).getText().toString());
        // 15 minutes to pay, counted down in minutes and seconds
        TextView payButton = detail.findViewById(R.id.tv_goods_paying_confirm);
        // The regex accepts 14 or 15 in the minutes place, so it still matches if the countdown
        // has already ticked below 15:00, e.g. 去支付（剩余14:58）.
        waitFor(() -> payButton.getText().toString().matches("去支付（剩余1[45]:\\d\\d）"), 5000);
        pay(uuid);
        waitFor(() -> "等待确认".contentEquals(title.getText()), 5000);
        // then 30 minutes to find a driver, counted in minutes
        TextView waiting = detail.findViewById(R.id.tv_subscribe_content);
        // Either 30 or 29 minutes is accepted, for the same reason: the count may have dropped by
        // one before the first check.
        waitFor(() -> waiting.getText().toString().matches("正在为您匹配司机，(30|29)分钟后未匹配将自动取消"), 5000);
        // Each row pairs a driver action sent to the server with the title the screen must reach
        // afterwards; the rows run in order, each starting from the state the one before left.
        String[][] steps = {{"arrange", "等待出发"}, {"come", "等待取件"}, {"arrive", "待取件"}, {"pick", "已取件"}, {"start", "行程中"}};
        for (String[] step : steps) {
            control("driver/" + uuid + "/" + step[0]);
            // The wait is 10 seconds here, twice the 5 seconds used elsewhere, to give each state
            // change time to reach the screen.
            waitFor(() -> step[1].contentEquals(title.getText()), 10000);
        }
        // while it is delivered, the title button shows the code the receiver gives the driver
        TextView code = detail.findViewById(R.id.title_right);
        // This label is checked only in the in-transit state that the last step reached.
        assertEquals("获取收件码", code.getText().toString());
        AppTestSupport.click(code);
        // The receipt code is taken from the server's copy of the order, so the test knows which
        // text the dialog must contain.
        String receipt = serverOrder(uuid).getString("receiptCode");
        assertEquals(6, receipt.length());
        // getLatestDialog is null until a dialog has been built, so it is checked before its decor
        // view is searched.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), receipt) != null, 5000);
        // The code dialog is closed before the trip ends; the wait after the end step picks out
        // the rating dialog by its comment field.
        ShadowDialog.getLatestDialog().dismiss();
        control("driver/" + uuid + "/end");
        waitFor(() -> "待评价".contentEquals(title.getText()), 5000);
        // Requiring et_evaluating and isShowing tells the rating dialog apart from any earlier
        // dialog that may still be the latest.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_evaluating) != null, 5000);
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rb_evaluating_stars)).setRating(5);
        ((EditText) rating.findViewById(R.id.et_evaluating)).setText("准时送达");
        rating.findViewById(R.id.tv_evaluating_confirm).performClick();
        // The submit is checked on the server: the test polls until the order has a comment object
        // and then compares its content with the typed text.
        waitFor(() -> serverOrder(uuid).getJSONObject("comment") != null, 5000);
        assertEquals("准时送达", serverOrder(uuid).getJSONObject("comment").getString("content"));
    }

    @Test
    public void cancelAfterTheDriverIsArrangedKeepsTheLinesFee() {
        OrderDetailActivity detail = AppTestSupport.openDetail(ServiceType.GOODS, send()).get();
        String uuid = AppTestSupport.orderOf(detail);
        waitFor(() -> "待支付".contentEquals(((TextView) detail.findViewById(R.id.title_center)).getText()), 5000);
        pay(uuid);
        control("driver/" + uuid + "/arrange");
        // The balance is read after payment and arrange, so only the cancellation changes it
        // before the final assert.
        double before = balance(MOBILE);
        // the waiting panel's title button also says 取消订单 (a dialog): wait for the arranged panel
        waitFor(() -> "等待出发".contentEquals(((TextView) detail.findViewById(R.id.title_center)).getText()), 10000);
        waitFor(() -> findText(detail.getWindow().getDecorView(), "取消订单") != null, 5000);
        AppTestSupport.clickText(detail.getWindow().getDecorView(), "取消订单");
        // nextStarted returns the intent the cancel click started, waiting up to 2 seconds.
        // Robolectric does not launch started activities itself, so the cancel screen is built
        // from that intent here.
        CancelActivity screen = Robolectric.buildActivity(CancelActivity.class, nextStarted(detail, 2000)).setup().get();
        TextView fee = screen.findViewById(R.id.tv_cancel_rule);
        // The rule text only has to contain 20, the same fee that is subtracted in the balance
        // check below.
        waitFor(() -> fee.getText().toString().contains("20"), 5000);
        screen.findViewById(R.id.tv_btn_submit).performClick();
        // Waits for the server's closeStatus to become 1 before the balance is compared.
        waitFor(() -> serverOrder(uuid).getIntValue("closeStatus") == 1, 5000);
        // Worked example: a balance of 100 before and a total fare of 80 must end at 100 + 80 - 20
        // = 160, within 0.001.
        assertEquals(before + serverOrder(uuid).getDoubleValue("totalFare") - 20, balance(MOBILE), 0.001);
    }

    /** A parcel from Hangzhou to Shanghai, sent through the app's repository as the parcel panel does. */
    private static String send() {
        // Logs in and starts the app before the repository call, the same order every test here
        // uses.
        login(MOBILE);
        AppTestSupport.startApp();
        JSONObject body = JSON.parseObject("{\"originSiteUuid\":\"site-hz\",\"destSiteUuid\":\"site-sh\","
                + "\"sysWayCalculationUuid\":\"calc-hz-sh-comfort\",\"senderName\":\"张三\",\"senderMobile\":\"13800000001\","
                + "\"receiverName\":\"王五\",\"receiverMobile\":\"13800005678\",\"originCity\":\"杭州市\",\"originAddress\":\"杭州市区\","
                + "\"destCity\":\"上海市\",\"destAddress\":\"上海市区\",\"parcelTypeCode\":\"pt-doc\",\"parcelWeightCode\":\"pw-5\","
                + "\"parcelVolumeCode\":\"pv-s\",\"parcelInfoName\":\"文件,5公斤以内,小件\",\"orderSource\":\"1\"}");
        // toBlocking().first() waits for the repository's first emitted result and returns the new
        // order's uuid; an error from the call is thrown here and fails the test.
        return Application.getComponent().getWalletRepository().submitOrder(body).toBlocking().first().getUuid();
    }

    /** The pay dialog opens with the order to pay: the balance pays it. */
    private static void pay(String uuid) {
        // Waits for a showing PayDialog in particular, since another dialog may be the latest one
        // at that moment.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog pay = ShadowDialog.getLatestDialog();
        // payWith picks the balance row by its id before confirm is pressed.
        AppTestSupport.payWith(pay, R.id.ll_pay_balance);
        pay.findViewById(R.id.tv_pay_confirm).performClick();
        // Returns only after the server's payStatus becomes 1, so the caller's next title wait
        // starts from a paid order.
        waitFor(() -> serverOrder(uuid).getIntValue("payStatus") == 1, 5000);
    }
}
