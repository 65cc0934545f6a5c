/*
 * Drives the my-trips screen against the test server. It logs in, creates eleven orders and passes
 * each to getShareUrl, then creates one more order that stays ongoing. It opens the screen with
 * the Intent RouteActivity.start builds and checks the first page's size and header. It then waits
 * for a second page after scrolling to the footer, taps the ongoing row and the header's right
 * button, and checks what each one starts.
 */
package com.zenmevex.passenger.module.route;

import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.rowOf;
import static com.zenmevex.passenger.AppTestSupport.startedBy;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.params.OrderParam;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;
import com.zenmevex.passenger.module.invoice.billing.BillingActivity;
import com.zenmevex.passenger.order.OrderRepository;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

/** My trips: ongoing then completed orders, the next page on scrolling, a row opening the order's detail. */
@RunWith(RobolectricTestRunner.class)
public class RouteTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before the class's tests, so the server exists before the login and the
        // repository calls below.
        AppTestSupport.server();
    }

    @Test
    public void tripsArePagedAndARowOpensItsDetail() {
        AppTestSupport.login("13700001561");
        OrderRepository orders = Application.getComponent().getTripRepository();
        // Eleven orders go through getShareUrl, one more than the ten completed rows the first
        // page holds, so a second page of one row must exist. The first page is 1 ongoing + 10
        // completed + footer = 12 items, and after paging it is 1 + 11 + footer = 13.
        for (int i = 1; i <= 11; i++) {
            String id = orders.createOrder(trip("终点" + i)).toBlocking().first().getUuid();
            orders.getShareUrl(id, "行程有变").toBlocking().first();
        }
        // This order is created last and left as it is, so it is the only one expected under the
        // 进行中 header.
        String ongoing = orders.createOrder(trip("进行中终点")).toBlocking().first().getUuid();

        Intent intent = startedBy(a -> RouteActivity.start(a));
        Activity trips = Robolectric.buildActivity(RouteActivity.class, intent).setup().get();
        // The RecyclerView is the first child of the x_recycler_view container, not the view with
        // that id itself.
        RecyclerView list = (RecyclerView) ((ViewGroup) trips.findViewById(R.id.x_recycler_view)).getChildAt(0);
        waitFor(() -> list.getAdapter().getItemCount() == 12, 5000); // 1 ongoing, 10 completed, the footer
        TextView header = list.getChildAt(0).findViewById(R.id.tv_header);
        assertEquals("进行中", header.getText().toString());

        // Scrolling to position 11, the footer, and idling the main looper lets the list ask for
        // the next page; the count of 13 shows the eleventh completed order arrived.
        list.smoothScrollToPosition(11);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> list.getAdapter().getItemCount() == 13, 5000);

        // Back to the top, so that the ongoing row is laid out again and rowOf can find it by its
        // destination text.
        list.scrollToPosition(0);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rowOf(list, "进行中终点").findViewById(R.id.ll_route).performClick();
        Intent detail = nextStarted(trips, 5000);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // ORDER_ID must be the uuid createOrder returned for the ongoing trip, which shows the
        // tapped row opened its own order and not a neighbour's.
        assertEquals(ongoing, detail.getStringExtra("ORDER_ID"));
        assertEquals(ServiceType.TAXI, detail.getSerializableExtra("CAR_TYPE"));

        trips.findViewById(R.id.tx_head_right).performClick();
        assertEquals(BillingActivity.class.getName(), nextStarted(trips, 5000).getComponent().getClassName());
    }

    /**
     * Builds the order parameters every trip here shares; only the destination address differs,
     * and that text is what rowOf matches rows on.
     */
    private static OrderParam trip(String dest) {
        OrderParam p = new OrderParam();
        p.setTypeModule(1);
        p.setTypeTime(1);
        p.setOriginAreaCode("330100");
        p.setOriginAddress("杭州东站");
        p.setOriginLat(30.29);
        p.setOriginLng(120.21);
        p.setDestAddress(dest);
        p.setDestLat(30.25);
        p.setDestLng(120.16);
        return p;
    }
}
