/*
 * Creates taxi orders through the trip repository, moves them on the server with control calls,
 * and follows them on the detail screen that open() builds. The controller is kept in a field so
 * that the text, click and markers helpers read the current activity, and so the trip test can
 * pause and resume it. One test runs a whole trip: calling the driver, the help alarm, the wait
 * timer, the car's position, paying from the balance and rating. The other cancels an arrived
 * order with a reason and checks the cancelled panel.
 */
package com.zenmevex.passenger.module.detail.taxi;

import static com.zenmevex.passenger.AppTestSupport.clickText;
import static com.zenmevex.passenger.AppTestSupport.control;
import static com.zenmevex.passenger.AppTestSupport.login;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.params.OrderParam;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/** Following a taxi order on its detail screen: driver, position, wait fee, calls, paying, rating, a cancelled order. */
@RunWith(RobolectricTestRunner.class)
public class TaxiDetailTest {

    /**
     * Set only by open(); text, click and markers call screen.get(), so they throw a
     * NullPointerException if open() has not run.
     */
    private ActivityController<OrderDetailActivity> screen;

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void followTheDriverCallAndAskForHelpThenPayWithTheBalanceAndRate() {
        login("13800000001");
        String uuid = createOrder();
        // The driver accepts before the screen opens, so the first title the screen shows is the
        // accepted state.
        control("driver/" + uuid + "/accept");
        open(uuid);
        waitFor(() -> "司机正在赶来".equals(text(R.id.tv_head_title)), 5000);
        JSONObject driver = AppTestSupport.serverOrder(uuid).getJSONObject("driver");
        // The name is compared with the server's driver object rather than a fixed string.
        assertEquals(driver.getString("name"), text(R.id.tv_driver_info_name));

        click(R.id.iv_driver_info_call);
        // The call button first shows a confirm dialog, and confirming it is what starts the dial
        // intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_private_number_confirm).performClick();
        Intent dial = nextStarted(screen.get(), 5000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the server's driver mobile as a tel: URI.
        assertEquals("tel:" + driver.getString("mobile"), dial.getDataString());

        // The alarm count is taken before the click, so the wait passes only on a new alarm/add
        // call and not on calls made earlier against the shared server.
        int alarms = AppTestSupport.server().countCalls("alarm/add");
        // The help text is searched only inside the come-over panel.
        clickText(screen.get().findViewById(R.id.rl_come_over), "紧急求助");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> AppTestSupport.server().countCalls("alarm/add") > alarms, 5000);

        control("driver/" + uuid + "/arrive");
        waitFor(() -> "司机已到达".equals(text(R.id.tv_head_title)), 5000);
        waitFor(() -> { // the wait timer over the car counts on from the server's waitFare
            View bubble = ((MapView) screen.get().findViewById(R.id.map_view)).getMap().getShownInfoWindow();
            // Accepts 3 to 9 seconds of waiting, e.g. 已等待00:05. find() lets the pattern match
            // anywhere in the dumped bubble text.
            return bubble != null && Pattern.compile("已等待00:0[3-9]").matcher(AppTestSupport.dump(bubble)).find();
        }, 8000);

        control("driver/" + uuid + "/start");
        waitFor(() -> "行程中".equals(text(R.id.tv_head_title)), 5000);
        // The order's origin and destination from createOrder; once the car has moved, some marker
        // should sit at neither point.
        Set<LatLng> ends = new HashSet<>(Arrays.asList(new LatLng(30.2717, 120.1636), new LatLng(30.2908, 120.2131)));
        // Lets 2.5 seconds of wall-clock time pass before the pause and resume.
        long moving = System.currentTimeMillis() + 2500;
        waitFor(() -> System.currentTimeMillis() > moving, 5000);
        screen.pause().resume(); // back on the screen: the driver's position is asked for again
        // Passes once any marker is at neither end, that is, once the marker set is no longer a
        // subset of the two end points.
        waitFor(() -> !ends.containsAll(markers()), 8000);

        control("driver/" + uuid + "/end");
        waitFor(() -> "待支付".equals(text(R.id.tv_head_title)), 5000);
        // The balance is read before paying, so the assert below measures the payment alone.
        double balance = AppTestSupport.balance("13800000001");
        click(R.id.tv_pay);
        // The pay dialog is recognised by its balance row.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_balance) != null, 5000);
        AppTestSupport.payWith(ShadowDialog.getLatestDialog(), R.id.ll_pay_balance);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_confirm).performClick();
        // Waits for the server's mainStatus to reach 4. The balance must then have dropped by
        // exactly actualFare, e.g. 50.00 - 18.50 = 31.50.
        waitFor(() -> AppTestSupport.serverOrder(uuid).getIntValue("mainStatus") == 4, 5000);
        assertEquals(balance - AppTestSupport.serverOrder(uuid).getDoubleValue("actualFare"), AppTestSupport.balance("13800000001"), 0.001);

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_evaluating) != null
                && ShadowDialog.getLatestDialog().isShowing(), 5000);
        View rating = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((RatingBar) rating.findViewById(R.id.rb_evaluating_stars)).setRating(5);
        TextView tag = rating.findViewById(R.id.tv_evaluating_item1);
        tag.performClick();
        // Runs pending main-thread work so the tag click is handled before the text is typed and
        // the rating is submitted.
        ShadowLooper.idleMainLooper();
        ((EditText) rating.findViewById(R.id.et_evaluating)).setText("车内干净");
        rating.findViewById(R.id.tv_evaluating_confirm).performClick();
        waitFor(() -> AppTestSupport.serverOrder(uuid).getJSONObject("comment") != null, 5000);
        assertEquals(5, AppTestSupport.serverOrder(uuid).getJSONObject("comment").getIntValue("score"));
        assertEquals("车内干净", AppTestSupport.serverOrder(uuid).getJSONObject("comment").getString("content"));
        // The tag sent to the server must be the clicked tag's own text.
        assertEquals(tag.getText().toString(), AppTestSupport.serverOrder(uuid).getJSONObject("comment").getString("evaluateTag"));
        waitFor(() -> "已完成".equals(text(R.id.tv_head_title)), 5000);
    }

    @Test
    public void aCancelledOrderShowsItsFeeAndReason() {
        // A separate account from the trip test.
        login("13700000703");
        String uuid = createOrder();
        control("driver/" + uuid + "/accept");
        control("driver/" + uuid + "/arrive");
        // Cancels the arrived order with a reason through the repository before the screen opens,
        // so the screen first loads an order that is already cancelled.
        Application.getComponent().getTripRepository().getPayStatus(uuid, "行程有变").toBlocking().first();
        open(uuid);
        waitFor(() -> "已取消".equals(text(R.id.tv_head_title)), 5000);
        View panel = screen.get().findViewById(R.id.rl_taxi_cancel);
        // The fee is shown with two decimals and a 元 suffix, e.g. 5.0 on the server reads 5.00元.
        assertEquals(String.format("%.2f元", AppTestSupport.serverOrder(uuid).getDoubleValue("actualFare")), text(R.id.tv_cost));
        assertEquals("行程有变", text(R.id.tv_cancel_msg));
        assertEquals("杭州东站", text(R.id.tv_cancel_dest_address));
        // The panel dump is the failure message if the panel is not shown.
        assertTrue(AppTestSupport.dump(panel), panel.isShown());
    }

    /** A taxi order from 武林广场 to 杭州东站, through the app's own repository. */
    private static String createOrder() {
        // These coordinates are the two end points the trip test's marker check compares against.
        OrderParam p = new OrderParam();
        p.setTypeModule(ServiceType.getCode(ServiceType.TAXI));
        p.setOriginAddress("武林广场");
        p.setOriginLat(30.2717);
        p.setOriginLng(120.1636);
        p.setOriginAreaCode("330105");
        p.setOriginCity("杭州市");
        p.setDestAddress("杭州东站");
        p.setDestLat(30.2908);
        p.setDestLng(120.2131);
        p.setDestAreaCode("330102");
        p.setDestCity("杭州市");
        return Application.getComponent().getTripRepository().createOrder(p).toBlocking().first().getUuid();
    }

    /** Opens the detail as the app does (OrderDetailActivity.startOrderDetail), with the socket service running. */
    private void open(String uuid) {
        // The app is started before the detail screen opens.
        AppTestSupport.startApp();
        screen = AppTestSupport.openDetail(ServiceType.TAXI, uuid);
    }

    private Set<LatLng> markers() {
        // Collects every on-screen marker's position; a set is enough because the trip test only
        // asks whether these positions are all among the two ends.
        Set<LatLng> out = new HashSet<>();
        for (Marker m : ((MapView) screen.get().findViewById(R.id.map_view)).getMap().getMapScreenMarkers()) {
            out.add(m.getPosition());
        }
        return out;
    }

    private void click(int id) {
        // inPanel looks the id up inside the come-over, paying and completed panels before the
        // click.
        AppTestSupport.click(AppTestSupport.inPanel(screen.get(), id, R.id.rl_come_over, R.id.rl_taxi_paying, R.id.rl_taxi_completed));
    }

    private String text(int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not found.
        return ((TextView) screen.get().findViewById(id)).getText().toString();
    }
}
