/*
 * Drives the carpool tab of the main screen under Robolectric: booking seats on a chosen line,
 * following a paid order while driver-side control calls move it through its states, and
 * cancelling after a driver is arranged. Each test calls login, then start(), which stores the
 * controller in main; click, view, text and shown all read main, so they only work after start.
 * Screens opened by an Intent are not launched by Robolectric here: the test takes the intent from
 * nextStarted, builds the screen from it while main is paused, and resumes main once that screen
 * finishes. Results are checked both on screen and on the server side through lastOrder,
 * serverOrder and balance.
 */
package com.zenmevex.passenger.module.home.carpool;

import static com.zenmevex.passenger.AppTestSupport.control;
import static com.zenmevex.passenger.AppTestSupport.findText;
import static com.zenmevex.passenger.AppTestSupport.login;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.carpool.cancel.CancelActivity;
import com.zenmevex.passenger.module.carpool.selectline.SelectLineActivity;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;
import com.zenmevex.passenger.view.dialog.PayDialog;
import com.zenmevex.passenger.module.home.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The carpool panel: pick a line, book seats, follow and cancel the order. */
@RunWith(RobolectricTestRunner.class)
public class CarpoolTest {

    /**
     * Set by start() and read by every helper below; it is null before start runs, so any helper
     * called earlier throws a NullPointerException.
     */
    private ActivityController<MainActivity> main;

    /**
     * JUnit runs this once before the class's tests, which is why it must be static.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void pickTheDestinationLineAndBookSeatsAtTheServersFare() throws InterruptedException {
        login("13700001001");
        start();
        // The origin label shows 杭州市区 only once the panel has loaded its origin, so the
        // destination is not tapped on a half-built panel.
        waitFor(() -> "杭州市区".equals(text(R.id.tv_origin_address)), 5000);
        click(R.id.tv_dest_area);
        // The picker's intent is only recorded, so the test builds SelectLineActivity from it and
        // pauses main meanwhile, as a real launch would.
        Intent pick = nextStarted(main.get(), 2000);
        main.pause();
        SelectLineActivity lines = Robolectric.buildActivity(SelectLineActivity.class, pick).setup().get();
        View list = lines.findViewById(R.id.indexable_layout);
        waitFor(() -> findText(list, "上海市区") != null, 5000);
        // the search filters the lines, and clearing it shows the whole list again
        android.widget.EditText search = lines.findViewById(R.id.et_city);
        search.setText("宁波");
        // Typing 宁波 must drop 上海市区 from the list, and clearing the text must bring it back, so the
        // row is looked up again only after the full list returns.
        waitFor(() -> findText(list, "上海市区") == null, 5000);
        search.setText("");
        waitFor(() -> findText(list, "上海市区") != null, 5000);
        View row = findText(list, "上海市区");
        row.performClick();
        // Tapping a row finishes the picker; main is resumed only after that, so it gets the
        // chosen line back.
        waitFor(lines::isFinishing, 2000);
        main.resume();
        waitFor(() -> shown(R.id.lb_carpool_confirm), 5000);
        // the server's time config, then the rider count, then the fare
        waitFor(() -> AppTestSupport.dialogShows("请选择用车时间"), 5000);
        // Accepts whatever time the picker offers by default.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> AppTestSupport.dialogShows("2人"), 5000);
        // The 2人 choice is what the server later records as adultNum 2.
        AppTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2人");
        // The label starts with 一口价 only once a fare is shown, so the confirm tap waits for it.
        waitFor(() -> text(R.id.tvCost).startsWith("一口价"), 5000);
        click(R.id.lb_carpool_confirm);
        // a booked time first shows the line's route and duration
        waitFor(() -> AppTestSupport.dialogShows("杭州市区—上海市区"), 3000);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        // The order is looked for only after a second confirm tap made more than a second after
        // the first.
        Thread.sleep(1100);
        click(R.id.lb_carpool_confirm);
        waitFor(() -> AppTestSupport.lastOrder("13700001001") != null, 5000);
        JSONObject order = AppTestSupport.lastOrder("13700001001");
        assertEquals(2, order.getIntValue("adultNum"));
        assertEquals("上海市区", order.getString("destAddress"));
        // The fare on screen must match the server's record: a totalFare of "88" would require the
        // label 一口价88元.
        assertEquals("一口价" + order.getString("totalFare") + "元", text(R.id.tvCost));
        // the new order opens its detail to be paid
        Intent detail = nextStarted(main.get(), 5000);
        // The short class name is relative to the application package, hence the leading dot.
        assertEquals(".module.detail.OrderDetailActivity", detail.getComponent().getShortClassName());
        assertEquals(order.getString("uuid"), detail.getStringExtra("ORDER_ID"));
    }

    @Test
    public void followACarpoolOrderPaidFromTheBalanceWhileTheDriverMovesItOn() {
        login("13800000001");
        start();
        String uuid = AppTestSupport.carpoolSeat();
        OrderDetailActivity detail = AppTestSupport.openDetail(ServiceType.CARPOOL, uuid).get();
        TextView title = detail.findViewById(R.id.title_center);
        // A new seat booking opens as 待支付 until it is paid.
        waitFor(() -> "待支付".contentEquals(title.getText()), 5000);
        // 15 minutes to pay, counted down in minutes and seconds on the pay button
        TextView payLabel = (TextView) ((android.view.ViewGroup) detail.findViewById(R.id.lb_carpool_paying)).getChildAt(0);
        // The pattern accepts 14:xx as well as 15:xx, because the countdown may already have
        // ticked below 15 minutes by the time it is read.
        waitFor(() -> payLabel.getText().toString().matches("去支付（剩余1[45]:\\d\\d）"), 5000);
        double before = AppTestSupport.balance("13800000001");
        payFromBalance(detail, uuid);
        // The balance must fall by exactly the order's fare, for example from 100 to 70 for a fare
        // of 30; 0.001 absorbs double rounding.
        assertEquals(before - AppTestSupport.serverOrder(uuid).getDoubleValue("totalFare"), AppTestSupport.balance("13800000001"), 0.001);
        waitFor(() -> "等待确认".contentEquals(title.getText()), 5000);

        // another booking on the line gets the same car: the detail lists both, this one as "我"
        String other = AppTestSupport.carpoolSeat();
        Application.getComponent().getTripRepository().getShareToken(other, null).toBlocking().first();
        // The other order is arranged first, then this one, and the title moves on only after
        // both.
        control("driver/" + other + "/arrange");
        control("driver/" + uuid + "/arrange");
        waitFor(() -> "等待出发".contentEquals(title.getText()), 5000);
        View riders = detail.findViewById(R.id.rv_all_passenger);
        // The rider list must show this order marked 我 and a rider count of 1人.
        waitFor(() -> riders.isShown() && findText(riders, "我") != null && findText(riders, "1人") != null, 5000);
        control("driver/" + uuid + "/come");
        waitFor(() -> "司机正在赶来".contentEquals(title.getText()), 5000);
        // both riders aboard leave no pickup for the driver's route: the map takes the car's places quietly
        for (String order : new String[]{other, uuid}) {
            control("driver/" + order + "/arrive");
            control("driver/" + order + "/pick");
        }
        waitFor(() -> "已上车".contentEquals(title.getText()), 5000);
        // Lets two seconds of wall-clock time pass after boarding, inside waitFor's 5000
        // allowance, before the log is checked.
        long polled = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > polled, 5000);
        // EventBus logs "Could not dispatch event" when a subscriber throws, so no such line means
        // every event in that time was handled.
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.msg.startsWith("Could not dispatch event")));
        // start has to come before end; only then does the title reach 待评价.
        for (String step : new String[]{"start", "end"}) {
            control("driver/" + uuid + "/" + step);
        }
        waitFor(() -> "待评价".contentEquals(title.getText()), 5000);
    }

    @Test
    public void cancelAfterTheDriverIsArrangedUnderTheLinesRuleKeepsItsFee() {
        login("13800000001");
        start();
        String uuid = AppTestSupport.carpoolSeat();
        OrderDetailActivity detail = AppTestSupport.openDetail(ServiceType.CARPOOL, uuid).get();
        waitFor(() -> "待支付".contentEquals(((TextView) detail.findViewById(R.id.title_center)).getText()), 5000);
        payFromBalance(detail, uuid);
        // The driver is arranged after payment, so the cancel falls under the line's
        // after-arrangement rule.
        control("driver/" + uuid + "/arrange");
        // The balance is read after payment, so the later check measures only the refund.
        double before = AppTestSupport.balance("13800000001");
        waitFor(() -> findText(detail.getWindow().getDecorView(), "取消订单") != null, 5000);
        AppTestSupport.clickText(detail.getWindow().getDecorView(), "取消订单");
        Intent cancel = nextStarted(detail, 2000);
        CancelActivity screen = Robolectric.buildActivity(CancelActivity.class, cancel).setup().get();
        TextView rule = screen.findViewById(R.id.tv_cancel_rule);
        waitFor(() -> "司机安排后取消收取20元取消费".contentEquals(rule.getText()), 5000);
        screen.findViewById(R.id.tv_btn_submit).performClick();
        waitFor(() -> AppTestSupport.serverOrder(uuid).getIntValue("closeStatus") == 1, 5000);
        // The refund is the fare less the 20 yuan fee: with a fare of 50, the balance rises by 30.
        assertEquals(before + AppTestSupport.serverOrder(uuid).getDoubleValue("totalFare") - 20, AppTestSupport.balance("13800000001"), 0.001);
        waitFor(screen::isFinishing, 5000);
    }

    /**
     * Returns only once the server marks the order paid (payStatus 1), so callers can move the
     * order on straight away.
     */
    private static void payFromBalance(OrderDetailActivity detail, String uuid) {
        detail.findViewById(R.id.lb_carpool_paying).performClick();
        // Checking the type keeps an older dialog that is still the latest from passing as the pay
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog pay = ShadowDialog.getLatestDialog();
        AppTestSupport.payWith(pay, R.id.ll_pay_balance);
        pay.findViewById(R.id.tv_pay_confirm).performClick();
        waitFor(() -> AppTestSupport.serverOrder(uuid).getIntValue("payStatus") == 1, 5000);
    }

    /** The program's start: the launch screen, then the main screen on the carpool tab. */
    private void start() {
        main = AppTestSupport.startOn(2);
        // The origin view exists only once the main screen has reached the carpool panel.
        waitFor(() -> view(R.id.tv_origin_address) != null, 5000);
    }

    private void click(int id) {
        view(id).performClick();
        // Runs the work the click posted to the main looper before the next step reads the screen.
        ShadowLooper.idleMainLooper();
    }

    private View view(int id) {
        return main.get().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private boolean shown(int id) {
        // findViewById returns null for a view that is not in the tree, so the null check must
        // come before isShown.
        return view(id) != null && view(id).isShown();
    }
}
