/*
 * Creates an express order through the trip repository, then moves it along with server control
 * calls (accept, arrive, start, end) while its detail screen is open, waiting each time for the
 * header title to change. While the ride is under way, it waits until the server has seen the fare
 * call, then pays by balance in the pay dialog and rates the ride five stars. follow takes the
 * service type and the fare path as parameters and stores the opened controller in screen, which
 * click and text read.
 */
package com.zenmevex.passenger.module.detail.express;

import static com.zenmevex.passenger.AppTestSupport.control;
import static com.zenmevex.passenger.AppTestSupport.login;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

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

/** Following an express order on its detail screen: status, real-time fare under way, paying, rating. */
@RunWith(RobolectricTestRunner.class)
public class ExpressDetailTest {

    /**
     * Set by follow; click and text read it, so they only work after follow has opened the detail.
     */
    private ActivityController<OrderDetailActivity> screen;

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void followTheOrderWithItsRealTimeFareThenPayAndRate() {
        login("13800000001");
        String uuid = follow(ServiceType.EXPRESS, "token/express/order/getRealTimeFare");
        // The five-star rating given in follow must be stored on the server under comment.score.
        assertEquals(5, AppTestSupport.serverOrder(uuid).getJSONObject("comment").getIntValue("score"));
    }

    /** An order from 武林广场 to 杭州东站 through the app's repository, followed to paid and rated; returns its uuid. */
    public String follow(ServiceType type, String fareCall) {
        OrderParam p = new OrderParam();
        p.setTypeModule(ServiceType.getCode(type));
        p.setTypeTrip(1); // a trip now, as the panels send it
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
        String uuid = Application.getComponent().getTripRepository().createOrder(p).toBlocking().first().getUuid();
        control("driver/" + uuid + "/accept");
        AppTestSupport.startApp();
        screen = AppTestSupport.openDetail(type, uuid);
        // Each step waits on the header text, since the screen shows the server's change only
        // after some delay.
        waitFor(() -> "司机正在赶来".equals(text(R.id.tv_head_title)), 5000);
        // The driver name shown must match the one the server assigned on accept.
        assertEquals(AppTestSupport.serverOrder(uuid).getJSONObject("driver").getString("name"), text(R.id.tv_driver_info_name));
        control("driver/" + uuid + "/arrive");
        waitFor(() -> "司机已到达".equals(text(R.id.tv_head_title)), 5000);
        control("driver/" + uuid + "/start");
        waitFor(() -> "行程中".equals(text(R.id.tv_head_title)), 5000);
        // The server must have counted at least one call to the caller's fare path within 8
        // seconds while the trip is under way.
        waitFor(() -> AppTestSupport.server().countCalls(fareCall) > 0, 8000);

        control("driver/" + uuid + "/end");
        waitFor(() -> "待支付".equals(text(R.id.tv_head_title)), 5000);
        click(R.id.tv_pay);
        // The pay dialog is recognised by holding ll_pay_balance, not just by being the latest
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_balance) != null, 5000);
        AppTestSupport.payWith(ShadowDialog.getLatestDialog(), R.id.ll_pay_balance);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_confirm).performClick();
        // The payment must show on the server, with mainStatus at 4, before the test looks for the
        // rating dialog.
        waitFor(() -> AppTestSupport.serverOrder(uuid).getIntValue("mainStatus") == 4, 5000);
        // The rating dialog is the latest dialog that holds et_evaluating and is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_evaluating) != null
                && ShadowDialog.getLatestDialog().isShowing(), 5000);
        View rating = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((RatingBar) rating.findViewById(R.id.rb_evaluating_stars)).setRating(5);
        ((EditText) rating.findViewById(R.id.et_evaluating)).setText("准时");
        rating.findViewById(R.id.tv_evaluating_confirm).performClick();
        // The comment must exist on the server before the final title check.
        waitFor(() -> AppTestSupport.serverOrder(uuid).getJSONObject("comment") != null, 5000);
        waitFor(() -> "已完成".equals(text(R.id.tv_head_title)), 5000);
        return uuid;
    }

    private void click(int id) {
        // The id is looked up through inPanel with the come-over, paying and completed panel ids,
        // covering buttons such as tv_pay.
        AppTestSupport.click(AppTestSupport.inPanel(screen.get(), id, R.id.rl_come_over, R.id.rl_taxi_paying, R.id.rl_taxi_completed));
    }

    private String text(int id) {
        // Reads the current text of a view, which must be a TextView or the cast fails.
        return ((TextView) screen.get().findViewById(id)).getText().toString();
    }
}
