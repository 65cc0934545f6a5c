/*
 * Tests the my-addresses screen reached from settings. It sets the home address twice through the
 * address picker, pausing the screen during each pick and checking the new place shows after
 * resume. It then opens a destination picker and waits for the home shortcut to show the last
 * place. Tapping the shortcut must finish the picker and store that place as the destination.
 */
package com.zenmevex.passenger.module.setting.changeaddress;

import static com.zenmevex.passenger.AppTestSupport.login;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.module.selectaddress.SelectAddressActivity;
import com.zenmevex.passenger.module.setting.SettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Settings -> my addresses: home set through the address picker, kept on the server, read back and offered as a shortcut. */
@RunWith(RobolectricTestRunner.class)
public class ChangeAddressTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void homeChangedTwiceIsReadBackFromTheServerAndOfferedWhenPicking() {
        login("13700001402");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.ll_address).performClick();
        ActivityController<ChangeAddressActivity> change =
                Robolectric.buildActivity(ChangeAddressActivity.class, nextStarted(setting, 2000)).setup();
        TextView home = change.get().findViewById(R.id.tv_home);
        // Two places, so the second must replace the first rather than only fill an empty slot.
        for (String place : new String[]{"西溪湿地", "灵隐寺"}) {
            change.get().findViewById(R.id.ll_home).performClick();
            Intent pick = nextStarted(change.get(), 2000);
            // Paused during the pick and resumed after it; the new home text is expected only
            // after that resume.
            change.pause();
            SelectAddressActivity picker = Robolectric.buildActivity(SelectAddressActivity.class, pick).setup().get();
            ((EditText) picker.findViewById(R.id.et_select_address_input)).setText(place);
            RecyclerView list = picker.findViewById(R.id.rv_address_list);
            // Each place name matches exactly one search result, so the first child is the
            // intended place.
            waitFor(() -> list.getChildCount() == 1, 5000);
            list.getChildAt(0).performClick();
            // The picker closes only after the choice is handled, so the test waits for that
            // before resuming.
            waitFor(picker::isFinishing, 5000);
            change.resume();
            waitFor(() -> place.contentEquals(home.getText()), 5000);
        }

        // the taxi panel's destination picker: home row from token/address/info, a tap picks it
        SelectAddressActivity.startForCityType(change.get(), AddressType.DESTINATION, "杭州市");
        SelectAddressActivity picker = Robolectric.buildActivity(SelectAddressActivity.class, nextStarted(change.get(), 2000)).setup().get();
        TextView homeRow = picker.findViewById(R.id.tv_home_address);
        // The home row fills asynchronously and must show the last saved place, 灵隐寺, not the first
        // one, 西溪湿地.
        waitFor(() -> "灵隐寺".contentEquals(homeRow.getText()), 5000);
        picker.findViewById(R.id.lay_home).performClick();
        waitFor(picker::isFinishing, 2000);
        // The tapped shortcut is stored as the destination, read here from the repository
        // getCouponRepository returns.
        assertEquals("灵隐寺", Application.getComponent().getCouponRepository().getDestination().toBlocking().first().getAddressTitle());
    }
}
