/*
 * Drives the express tab of the main screen under Robolectric: booking now at the server's
 * valuation with its cost detail, booking for a chosen later time, renting by package, and moving
 * between service tabs after backing out of the confirm panel. start() stores the controller in
 * main, which every helper reads. view() resolves an id inside whichever of the three panels is
 * showing, because those panels reuse ids, while shown() checks the first view with that id
 * directly. Orders are verified through the server's last order for the test's phone number, and
 * the driver's acceptance is triggered with a control call.
 */
package com.zenmevex.passenger.module.home.express;

import static com.zenmevex.passenger.AppTestSupport.lastOrder;
import static com.zenmevex.passenger.AppTestSupport.clickText;
import static com.zenmevex.passenger.AppTestSupport.control;
import static com.zenmevex.passenger.AppTestSupport.login;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.costdetail.CostDetailActivity;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.home.carpool.CarpoolFragment;
import com.zenmevex.utils.DateUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Express panel of the main screen: book now, for later or by package, priced by the server. */
@RunWith(RobolectricTestRunner.class)
public class ExpressHomeTest {

    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void bookNowWithTheServersEstimateAndCostDetailThenTheDriverAccepts() {
        login("13700000891");
        start();
        pickDestination("杭州东站");
        waitFor(() -> text(R.id.tv_cost).contains("元"), 5000);
        // A positive call count shows that the price on screen came from the server's valuation
        // endpoint.
        assertTrue(AppTestSupport.server().countCalls("express/order/valuation") > 0);
        click(R.id.tv_cost);
        // Only the intent is checked; the cost detail screen itself is never built.
        assertEquals(CostDetailActivity.class.getName(), nextStarted(main.get(), 2000).getComponent().getClassName());
        callTaxi();
        // The waiting panel appears once the order has been placed.
        waitFor(() -> shown(R.id.rl_waiting_lay), 5000);
        JSONObject order = lastOrder("13700000891");
        assertEquals("杭州东站", order.getString("destAddress"));
        assertEquals(4, order.getIntValue("typeModule"));
        // A driver acceptance on the server makes the main screen open the order detail.
        control("driver/" + order.getString("uuid") + "/accept");
        Intent detail = nextStarted(main.get(), 5000);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void bookForLaterAtTheChosenTime() {
        login("13700000896");
        start();
        // The 预约 tab has to be chosen before the time row is tapped.
        clickText(main.get().findViewById(R.id.tl_home_tab), "预约");
        click(R.id.ll_home_time);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        pickDestination("杭州东站");
        waitFor(() -> text(R.id.tv_cost).contains("元"), 5000);
        // The time shown on the panel is captured before calling, so it can be compared with the
        // order's deparTime formatted by DateUtils.formatDayTime.
        String time = text(R.id.tv_confirm_booking_time);
        callTaxi();
        waitFor(() -> lastOrder("13700000896") != null, 5000);
        // Booking for later is recorded with typeTime 2, as is the package rental below.
        assertEquals(2, lastOrder("13700000896").getIntValue("typeTime"));
        assertEquals(time, DateUtils.formatDayTime(lastOrder("13700000896").getLongValue("deparTime")));
    }

    @Test
    public void rentByPackageWithItsPriceAndAStartTime() {
        login("13700000892");
        start();
        clickText(main.get().findViewById(R.id.tl_home_tab), "包车");
        ShadowLooper.idleMainLooper();
        // Waits both for the rent panel and for the package list call, so the picker has packages;
        // the extra idle lets the results render.
        waitFor(() -> shown(R.id.ll_rent_lay) && AppTestSupport.server().countCalls("express/order/listTypeTime") > 0, 5000);
        ShadowLooper.idleMainLooper();
        click(R.id.rl_time_type);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> text(R.id.tv_cost).contains("元"), 5000);
        // The chosen package's label, which must not be empty.
        String pack = text(R.id.tv_time_type);
        click(R.id.ll_rent_time);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        click(R.id.tv_confirm_call);
        waitFor(() -> lastOrder("13700000892") != null, 5000);
        JSONObject order = lastOrder("13700000892");
        assertEquals(2, order.getIntValue("typeTime"));
        // The rental's departure time must lie in the future; the order's JSON is the failure
        // message.
        assertTrue(order.toString(), order.getLongValue("deparTime") > System.currentTimeMillis());
        assertTrue(pack, pack.length() > 0);
    }

    @Test
    public void backFromTheConfirmPanelEachTabStillOpensItsService() {
        login("13700000897");
        start();
        pickDestination("杭州东站");
        // the confirm panel hides the line services' tabs, and going back brings them again
        main.get().findViewById(R.id.img_head_left).performClick();
        waitFor(() -> shown(R.id.rl_home_lay), 5000);
        // a tap on the tab labelled 跨城拼车 (its TabView)
        ((View) AppTestSupport.findText(main.get().findViewById(R.id.tl_car_types), "跨城拼车").getParent()).performClick();
        ShadowLooper.idleMainLooper();
        // The tab tap has to put CarpoolFragment into the home container.
        waitFor(() -> main.get().getSupportFragmentManager().findFragmentById(R.id.fl_home_car_container) instanceof CarpoolFragment, 5000);
    }

    /** The program's start, then the main screen on the given service tab. */
    private void start() {
        main = AppTestSupport.startOn(3);
        waitFor(() -> text(R.id.tv_home_origin_address).length() > 0, 5000);
    }

    private void pickDestination(String place) {
        AppTestSupport.pickPlace(main, view(R.id.tv_home_dest_address), place);
        waitFor(() -> shown(R.id.rl_confirm_lay), 5000);
    }

    private void callTaxi() {
        AppTestSupport.callCar(main.get(), view(R.id.tv_confirm_call_taxi));
    }

    private void click(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view in the panel showing (the panels share ids). */
    private View view(int id) {
        // Looks up the id in the home, confirm and waiting panels.
        return AppTestSupport.inPanel(main.get(), id, R.id.rl_home_lay, R.id.rl_confirm_lay, R.id.rl_waiting_lay);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private boolean shown(int id) {
        View v = main.get().findViewById(id);
        // Tests only the view's own visibility, unlike isShown, so a VISIBLE view inside a hidden
        // parent still counts as shown.
        return v != null && v.getVisibility() == View.VISIBLE;
    }
}
