/*
 * Takes the main screen's taxi panel end to end against the stub server: hailing now, with a
 * TestScheduler standing in for the RxJava computation scheduler so the waiting countdown and its
 * five-minute timeout can be stepped; booking ahead with a dispatch fee and a message, then
 * cancelling; and the refusals for a city without service, a cancelled address pick and a
 * logged-out passenger. start() runs the launch path through AppTestSupport.startApp() and then
 * builds a visible MainActivity itself. resetClock runs after every test so a swapped scheduler
 * never reaches the next one. control() drives the driver's side through the stub server, such as
 * accepting an order.
 */
package com.zenmevex.passenger.module.home.taxi;

import static com.zenmevex.passenger.AppTestSupport.lastOrder;
import static com.zenmevex.passenger.AppTestSupport.clickText;
import static com.zenmevex.passenger.AppTestSupport.control;
import static com.zenmevex.passenger.AppTestSupport.login;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.login.LoginActivity;
import com.zenmevex.passenger.module.selectaddress.SelectAddressActivity;
import com.zenmevex.passenger.module.sendword.SendWordActivity;
import com.zenmevex.utils.DateUtils;
import com.zenmevex.view.wheel.scroll.WheelView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** Taxi panel of the main screen: hail now or for later, wait for a driver, the mistakes it checks. */
@RunWith(RobolectricTestRunner.class)
public class TaxiHomeTest {

    /**
     * Set by start(); the view helpers read from it.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /**
     * RxJavaHooks.reset() removes the scheduler hook, so each test starts with the real
     * computation scheduler; it is harmless when no hook was set.
     */
    @After
    public void resetClock() {
        RxJavaHooks.reset();
    }

    @Test
    public void hailNowNoDriverInFiveMinutesCallAgainThenTheDriverAcceptsAndTheDetailOpens() {
        login("13700000701");
        start();
        pickDestination("杭州东站");
        // Installed before callTaxi so the countdown's timers are created on this clock and move
        // only when the test advances it.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        callTaxi();
        waitFor(() -> shown(R.id.rl_waiting_lay), 5000);
        JSONObject first = lastOrder("13700000701");
        assertEquals("杭州东站", first.getString("destAddress"));
        // A hail-now order must carry typeTime 1; the booking test expects 2.
        assertEquals(1, first.getIntValue("typeTime"));

        waitFor(() -> { // the countdown starts once the order is loaded
            // The clock moves one second per attempt until 00:01 appears; one large jump could
            // pass before the countdown has subscribed, and those seconds would be lost.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
            return "00:01".equals(text(R.id.tv_waiting_time));
        }, 5000);
        // With 00:01 showing, 124 more seconds make 125 seconds, which appear as 02:05.
        tick(clock, 124);
        assertEquals("02:05", text(R.id.tv_waiting_time));
        // 175 more seconds bring the total to 300, which is five minutes, when the no-driver
        // dialog must show.
        tick(clock, 175);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 2000);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重新叫车");
        // A new uuid proves that calling again placed a second order rather than reusing the
        // first; the destination carries over.
        waitFor(() -> !first.getString("uuid").equals(lastOrder("13700000701").getString("uuid")), 5000);
        String again = lastOrder("13700000701").getString("uuid");
        assertEquals("杭州东站", lastOrder("13700000701").getString("destAddress"));
        waitFor(() -> shown(R.id.rl_waiting_lay), 5000);

        // The stub server accepts the new order as a driver; main must then open the order detail
        // with that uuid under ORDER_ID.
        control("driver/" + again + "/accept");
        Intent detail = nextStarted(main.get(), 5000);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(again, detail.getStringExtra("ORDER_ID"));
    }

    @Test
    public void bookForLaterWithADispatchFeeThenCancelWhileWaiting() {
        login("13700000702");
        start();
        clickText(view(R.id.tl_taxi_home_booking_tab), "预约");
        // The time dialog's default is confirmed, so the home shows a non-empty time that must
        // carry over unchanged to the confirm panel.
        click(R.id.fl_home_time);
        View timeDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        timeDialog.findViewById(R.id.tv_confirm).performClick();
        String time = ((TextView) view(R.id.tv_home_time)).getText().toString();
        assertTrue(time, time.length() > 0);
        pickDestination("灵隐寺");
        assertEquals(time, ((TextView) view(R.id.tv_confirm_booking_time)).getText().toString());
        click(R.id.ll_confirm_scheduling_fee);
        View fees = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((WheelView) ((android.view.ViewGroup) fees.findViewById(R.id.ll_wheels)).getChildAt(0)).setCurrentItem(10);
        fees.findViewById(R.id.tv_confirm).performClick();
        assertEquals("10元", ((TextView) view(R.id.tv_confirm_scheduling_fee)).getText().toString());
        click(R.id.ll_confirm_words);
        Intent words = nextStarted(main.get(), 2000);
        main.pause();
        // The message screen is built from main's Intent while main is paused; the first preset
        // fills the content box, and that text is kept to compare with the panel and the order's
        // remark.
        SendWordActivity sendWord = Robolectric.buildActivity(SendWordActivity.class, words).setup().get();
        RecyclerView presets = sendWord.findViewById(R.id.rv_money);
        waitFor(() -> presets.getChildCount() > 0, 5000);
        presets.getChildAt(0).performClick();
        String word = ((TextView) sendWord.findViewById(R.id.tv_content)).getText().toString();
        sendWord.findViewById(R.id.tx_head_right).performClick();
        main.resume();
        waitFor(() -> word.equals(text(R.id.tv_confirm_words)), 5000);
        callTaxi();
        waitFor(() -> shown(R.id.rl_waiting_lay), 5000);
        JSONObject order = lastOrder("13700000702");
        assertEquals(2, order.getIntValue("typeTime"));
        // The order's deparTime, formatted with DateUtils.formatDayTime, must match the time text
        // the home showed.
        assertEquals(time, DateUtils.formatDayTime(order.getLongValue("deparTime")));
        assertEquals(10.0, order.getDoubleValue("serviceFare"), 0.001);
        assertEquals(word, order.getString("remark"));

        // After cancelling in the dialog, the stub server must hold the order with mainStatus 5,
        // and the home panel must come back.
        click(R.id.tv_cancel_order);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不等了");
        waitFor(() -> lastOrder("13700000702").getIntValue("mainStatus") == 5, 5000);
        waitFor(() -> shown(R.id.rl_home_lay), 5000);
    }

    @Test
    public void cityNotOpenNoDestinationAndNotLoggedIn() {
        // No login happens here, so the last step can reach the login screen.
        start();
        ((MapView) view(R.id.map_view)).getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(36.6619, 117.0211)));
        waitFor(() -> getString(R.string.city_not_open_origin).equals(text(R.id.tv_home_origin_address)), 5000);
        click(R.id.tv_home_dest_address);
        assertNotNull(AppTestSupport.findText(ShadowToast.getLatestToast().getView(), getString(R.string.city_not_open)));
        assertNull(Shadows.shadowOf(main.get()).getNextStartedActivity());
        ((MapView) view(R.id.map_view)).getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(30.2717, 120.1636)));
        waitFor(() -> !getString(R.string.city_not_open_origin).equals(text(R.id.tv_home_origin_address)), 5000);
        click(R.id.tv_home_dest_address);
        Intent pick = nextStarted(main.get(), 2000);
        main.pause();
        SelectAddressActivity picker = Robolectric.buildActivity(SelectAddressActivity.class, pick).setup().get();
        // Cancelling the picker must leave main on the home panel, without the confirm panel.
        clickText(picker.getWindow().getDecorView(), "取消");
        main.resume();
        waitFor(() -> shown(R.id.rl_home_lay) && !shown(R.id.rl_confirm_lay), 2000);

        pickDestination("杭州东站");
        // Tapping the passenger row while logged out must open LoginActivity.
        click(R.id.ll_confirm_person);
        assertEquals(LoginActivity.class.getName(), nextStarted(main.get(), 2000).getComponent().getClassName());
    }

    /** The program's start: the launch screen (agreement, config, open cities), then the main screen. */
    private void start() {
        AppTestSupport.startApp();
        // visible() attaches the activity's window, so its views and the map are laid out as on a
        // device.
        main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        waitFor(() -> text(R.id.tv_home_origin_address).length() > 0, 5000);
    }

    private void pickDestination(String place) {
        AppTestSupport.pickPlace(main, view(R.id.tv_home_dest_address), place);
        waitFor(() -> shown(R.id.rl_confirm_lay), 5000);
    }

    private void callTaxi() {
        AppTestSupport.callCar(main.get(), view(R.id.tv_confirm_call_taxi));
    }

    /** Lets the seconds pass one by one, the screen following each. */
    private static void tick(TestScheduler clock, int seconds) {
        // Stepping one second at a time and draining the looper each time lets the screen update
        // at every second, so checks such as 02:05 see each value.
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
        }
    }

    /** A click on a ButterKnife-bound view; its debouncing lets the next click through after the main looper runs. */
    private void click(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private View view(int id) {
        return main.get().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Looks in the whole activity and assumes the view exists; a missing id throws a
     * NullPointerException.
     */
    private boolean shown(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Reads a string resource from the Robolectric application, so the checks follow the app's own
     * text.
     */
    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
