/*
 * Tests the address picker, both reached from the home screen and opened on its own. The first
 * test searches for a destination and checks the choice reaches the user repository and the taxi
 * confirm panel. It then reopens the picker with the same Intent to find the choice in the
 * history. The second test opens a carpool origin picker tied to a line area: a point outside the
 * area is refused with a toast, while a point inside is kept and stored as the pickup.
 */
package com.zenmevex.passenger.module.selectaddress;

import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.startMain;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.home.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The address picker: keyword search in the city, the choice in the taxi panel and the history; line areas. */
@RunWith(RobolectricTestRunner.class)
public class SelectAddressTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void keywordResultLandsInTheTaxiPanelAndInTheHistory() {
        ActivityController<MainActivity> main = startMain();
        main.get().findViewById(R.id.tv_home_dest_address).performClick();
        Intent pick = nextStarted(main.get(), 2000);
        // The home screen stays paused while the picker runs and is resumed after the pick; that
        // resume is when the confirm panel is expected to appear.
        main.pause();
        SelectAddressActivity picker = Robolectric.buildActivity(SelectAddressActivity.class, pick).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_address_list);
        assertEquals("no history yet", 0, list.getAdapter().getItemCount());
        // Typing alone starts the search: 区 matches ten places, and 东站 narrows them to one.
        type(picker, "区");
        waitFor(() -> list.getAdapter().getItemCount() == 10, 5000);
        type(picker, "东站");
        waitFor(() -> list.getAdapter().getItemCount() == 1, 5000);
        list.getChildAt(0).performClick();
        // For a plain destination, a tap ends the picker at once, unlike the carpool case below,
        // which finishes only after a server check.
        assertTrue(picker.isFinishing());

        main.resume();
        waitFor(() -> main.get().findViewById(R.id.rl_confirm_lay).getVisibility() == View.VISIBLE, 5000);
        assertEquals("杭州东站", Application.getComponent().getUserRepository().getDestAddress().getTitle());
        // The same Intent shows the picker again, and with an empty input it lists the history,
        // now one row.
        SelectAddressActivity again = Robolectric.buildActivity(SelectAddressActivity.class, pick).setup().get();
        RecyclerView history = again.findViewById(R.id.rv_address_list);
        waitFor(() -> history.getChildCount() == 1, 5000);
        assertNotNull(AppTestSupport.findText(history, "杭州东站"));
    }

    @Test
    public void carpoolPointOutsideTheLineAreaIsRefused() {
        // Baseline for pointMatchedByAreaSiteCheck calls, so the final count only covers this
        // test's two taps.
        int checks = AppTestSupport.server().countCalls("join/pointMatchedByAreaSiteCheck");
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare Activity is enough to launch from; startWithSite passes the site id site-hgh that
        // ties the pick to a line area.
        SelectAddressActivity.startWithSite(panel, AddressType.ORIGIN, ServiceType.CARPOOL, "萧山机场", "杭州市", "site-hgh");
        SelectAddressActivity picker = Robolectric.buildActivity(SelectAddressActivity.class, nextStarted(panel, 2000)).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_address_list);
        type(picker, "武林广场");
        waitFor(() -> list.getChildCount() > 0, 5000);
        list.getChildAt(0).performClick();
        waitFor(() -> "该地址不在该区域范围，请重新选择！".equals(AppTestSupport.lastToast()), 5000);
        // A refused point leaves the picker open, so a new search can follow on the same screen.
        assertFalse(picker.isFinishing());

        type(picker, "国际机场");
        waitFor(() -> AppTestSupport.findText(list, "杭州萧山国际机场") != null, 5000);
        list.getChildAt(0).performClick();
        // The accepted point finishes the picker only after the server's answer, hence waitFor
        // instead of an immediate assert.
        waitFor(picker::isFinishing, 5000);
        assertEquals("杭州萧山国际机场",
                Application.getComponent().getCouponRepository().getPickup().toBlocking().first().getAddressTitle());
        // Two checks, one for each tap: the refused point and the accepted one.
        assertEquals(checks + 2, AppTestSupport.server().countCalls("join/pointMatchedByAreaSiteCheck"));
    }

    /**
     * Sets the search box text. The picker reacts to the text change itself, so callers wait on
     * the result list afterwards.
     */
    private static void type(SelectAddressActivity picker, String text) {
        ((EditText) picker.findViewById(R.id.et_select_address_input)).setText(text);
    }
}
