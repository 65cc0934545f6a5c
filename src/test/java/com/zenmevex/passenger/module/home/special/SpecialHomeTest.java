/*
 * Drives the main screen's special-car panel under Robolectric from a logged-in phone number,
 * through picking places, to an order the stub server records, then checks that order's fields.
 * Each test logs in with its own number, opens MainActivity through start(), and polls with
 * waitFor because estimates and address lookups arrive asynchronously. Most helpers resolve an id
 * inside whichever panel is showing, because the home, confirm and waiting panels reuse ids;
 * rent() looks inside the day-rental layout instead. Side screens such as the airport and
 * flight-number pickers are built by hand from the Intent the main screen fired, and the test then
 * waits on main for the picked value.
 */
package com.zenmevex.passenger.module.home.special;

import static com.zenmevex.passenger.AppTestSupport.clickText;
import static com.zenmevex.passenger.AppTestSupport.login;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.flightno.FlightNoActivity;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.selectairport.SelectAirportActivity;
import com.zenmevex.passenger.view.SelectModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Special-car panel of the main screen: now with a car level, airport transfer, day rental. */
@RunWith(RobolectricTestRunner.class)
public class SpecialHomeTest {

    /**
     * Controller of the main screen, set by start(); every view helper reads through it, so
     * start() must run before any of them.
     */
    private ActivityController<MainActivity> main;

    /**
     * Calls AppTestSupport.server() once before the tests run; the tests call it again to count
     * requests by path.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void bookNowWithTheSecondCarLevelAndItsEstimate() {
        login("13700000893");
        start();
        pickDestination(R.id.tv_home_dest_address, "杭州东站");
        waitFor(() -> text(R.id.tv_cost).contains("元"), 5000);
        // Taken only after the first estimate is showing, so a higher count later proves that
        // switching the level asked for a new estimate rather than leaving the old price on
        // screen.
        int estimates = AppTestSupport.server().countCalls("specialOrder/valuation");
        SelectModel levels = (SelectModel) view(R.id.select_model);
        // At least two levels are needed so that index 1 exists.
        assertTrue(levels.getAdapter().getCount() > 1);
        levels.setCurrentItem(1);
        waitFor(() -> AppTestSupport.server().countCalls("specialOrder/valuation") > estimates && text(R.id.tv_cost).contains("元"), 5000);
        callTaxi();
        waitFor(() -> AppTestSupport.lastOrder("13700000893") != null, 5000);
        JSONObject order = AppTestSupport.lastOrder("13700000893");
        // The level at index 1 must reach the order as this module value and this valuation uuid
        // from the stub server's data.
        assertEquals(2, order.getIntValue("typeModule"));
        assertEquals("fr-special-business", order.getString("carModelValuationUuid"));
    }

    @Test
    public void pickUpAtTheAirportWithAFlightNumber() {
        login("13700000894");
        start();
        clickText(view(R.id.tl_home_tab), "接送机");
        // The tab switch posts work to the main looper; draining it lets the transfer panel settle
        // before its origin field is clicked.
        ShadowLooper.idleMainLooper();
        click(R.id.tv_transferpick_origin);
        // Robolectric does not launch started activities, so the airport picker is built from the
        // captured Intent while main is paused, as if the picker covered it.
        Intent pick = nextStarted(main.get(), 2000);
        main.pause();
        SelectAirportActivity airports = Robolectric.buildActivity(SelectAirportActivity.class, pick).setup().get();
        RecyclerView list = airports.findViewById(R.id.rv_airport);
        waitFor(() -> list.getChildCount() > 0, 5000);
        // rowOf finds the list row showing that airport name; clicking it picks the airport.
        AppTestSupport.rowOf(list, "杭州萧山国际机场").performClick();
        main.resume();
        // The picked airport must appear in main's origin field once main is resumed.
        waitFor(() -> text(R.id.tv_transferpick_origin).contains("萧山"), 5000);
        pickDestination(R.id.tv_transferpick_dest, "武林广场");
        click(R.id.ll_flight_number);
        // The flight-number screen is built from the next Intent main fired after the flight row
        // was clicked.
        FlightNoActivity flight = Robolectric.buildActivity(FlightNoActivity.class, nextStarted(main.get(), 2000)).setup().get();
        enterFlight(flight, "MU5101");
        // A well-formed number closes the flight screen at once.
        assertTrue(flight.isFinishing());
        // Main goes through pause and resume to match the flight screen covering and then leaving
        // it, before the test waits for the number to appear.
        main.pause().resume();
        waitFor(() -> "MU5101".equals(text(R.id.tv_flight_number)), 5000);
        waitFor(() -> text(R.id.tv_cost).contains("元"), 5000);
        callTaxi();
        waitFor(() -> AppTestSupport.lastOrder("13700000894") != null, 5000);
        JSONObject order = AppTestSupport.lastOrder("13700000894");
        // An airport pickup must be saved with this trip type and with the picked airport as its
        // origin address.
        assertEquals(5, order.getIntValue("typeTrip"));
        assertEquals("杭州萧山国际机场", order.getString("originAddress"));
    }

    @Test
    public void flightNumbersTheLastFiveKeptAndAMalformedOneRefused() {
        // Each valid number is entered on a fresh screen, and each must finish that screen, so six
        // entries are stored in order, oldest first.
        for (String no : new String[]{"CA1501", "MU5101", "3U8888", "HU7601", "ZH9901", "CZ3501"}) {
            FlightNoActivity screen = Robolectric.buildActivity(FlightNoActivity.class).setup().get();
            enterFlight(screen, no);
            assertTrue(no, screen.isFinishing());
        }
        // This new screen shows the stored history and is used for the refusals below.
        FlightNoActivity screen = Robolectric.buildActivity(FlightNoActivity.class).setup().get();
        // Each malformed input must give the wrong-number toast and leave the screen open: an
        // 11-digit phone-like string, a string one digit too long, and one that is too short.
        for (String bad : new String[]{"13800000001", "CA15012", "C1"}) {
            enterFlight(screen, bad);
            assertEquals(bad, "请输入正确的航班号", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(!screen.isFinishing());
        RecyclerView list = screen.findViewById(R.id.rv_flight_number);
        // A RecyclerView under Robolectric binds no rows until it is measured and laid out; the
        // 1000 by 3000 box gives the rows room so findText can reach them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Of the six numbers entered, the newest and one from the middle must be listed, while
        // CA1501, the first and oldest, must be gone. This is how keeping only the last five shows
        // up.
        assertTrue(AppTestSupport.dump(list), AppTestSupport.findText(list, "CZ3501") != null && AppTestSupport.findText(list, "MU5101") != null);
        assertNull(AppTestSupport.dump(list), AppTestSupport.findText(list, "CA1501"));
    }

    @Test
    public void dayRentalByPackageAndNoPackageOpensNothing() {
        login("13700000895");
        start();
        clickText(view(R.id.tl_home_tab), "日租");
        ShadowLooper.idleMainLooper();
        // The day-rental panel shows a cost in 元 once its first estimate arrives.
        waitFor(() -> rentText(R.id.tv_cost).contains("元"), 5000);
        SelectModel levels = (SelectModel) rent(R.id.select_model);
        levels.setCurrentItem(1); // 商务型: no package
        waitFor(() -> rentText(R.id.tv_time_type).equals("该车型暂未开通，无法获取价格"), 5000);
        // Counting the dialogs before the click proves the time-type row opens no dialog for a
        // level without a package, only a toast with the same message.
        int dialogs = ShadowDialog.getShownDialogs().size();
        AppTestSupport.click(rent(R.id.rl_time_type));
        assertTrue(AppTestSupport.findText(ShadowToast.getLatestToast().getView(), "该车型暂未开通，无法获取价格") != null);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // Back on level 0 the row opens a package dialog; confirming its default brings a new
        // cost.
        levels.setCurrentItem(0);
        waitFor(() -> rentText(R.id.tv_cost).contains("元"), 5000);
        AppTestSupport.click(rent(R.id.rl_time_type));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> rentText(R.id.tv_cost).contains("元"), 5000);
        // The rental-time dialog is confirmed with its default, and the looper is drained so the
        // choice is applied before the call button is pressed.
        AppTestSupport.click(rent(R.id.ll_rent_time));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        AppTestSupport.click(rent(R.id.tv_confirm_call));
        waitFor(() -> AppTestSupport.lastOrder("13700000895") != null, 5000);
        JSONObject order = AppTestSupport.lastOrder("13700000895");
        // A day rental must be saved with this trip type and the valuation uuid of level 0's
        // package.
        assertEquals(3, order.getIntValue("typeTrip"));
        assertEquals("fr-special-comfort-rental", order.getString("carModelValuationUuid"));
    }

    /**
     * Sets the text, then fires the IME GO action the way the keyboard's submit key would; the
     * screen's check and its finish or toast follow from that action.
     */
    private static void enterFlight(FlightNoActivity screen, String no) {
        EditText number = screen.findViewById(R.id.et_input_number);
        number.setText(no);
        number.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    /**
     * Opens main with AppTestSupport.startOn(1) and waits until the origin address is filled in,
     * because later steps depend on a located origin.
     */
    private void start() {
        main = AppTestSupport.startOn(1);
        waitFor(() -> text(R.id.tv_home_origin_address).length() > 0, 5000);
    }

    /**
     * Picks a place into the given field, then returns only once the confirm panel is visible, so
     * callers can read its estimate.
     */
    private void pickDestination(int field, String place) {
        AppTestSupport.pickPlace(main, view(field), place);
        waitFor(() -> shown(R.id.rl_confirm_lay), 5000);
    }

    /**
     * Presses the call button on the panel that is showing; AppTestSupport.callCar handles the
     * rest of placing the order.
     */
    private void callTaxi() {
        AppTestSupport.callCar(main.get(), view(R.id.tv_confirm_call_taxi));
    }

    /**
     * Drains the main looper after the click so work the click posted has run before the next
     * step.
     */
    private void click(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view in the panel showing (the panels share ids). */
    private View view(int id) {
        return AppTestSupport.inPanel(main.get(), id, R.id.rl_home_lay, R.id.rl_confirm_lay, R.id.rl_waiting_lay);
    }

    /**
     * Searches only the day-rental layout, because inPanel checks only the home, confirm and
     * waiting panels.
     */
    private View rent(int id) {
        return main.get().findViewById(R.id.ll_rent_lay).findViewById(id);
    }

    private String rentText(int id) {
        return ((TextView) rent(id)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * A view that is missing counts as not shown, rather than throwing.
     */
    private boolean shown(int id) {
        View v = main.get().findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }
}
