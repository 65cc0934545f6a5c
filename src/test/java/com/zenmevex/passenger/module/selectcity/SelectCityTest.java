/*
 * Tests the city picker reached from the home screen's origin picker, along with its other modes.
 * It checks which cities the taxi mode lists and filters the list by typed text. A tapped city
 * must open a new address picker set to that city, which then searches there. Finally it opens the
 * city picker for a home address and for an airport send with SPECIAL service, checking the wider
 * city list and the hand-off to the airport picker.
 */
package com.zenmevex.passenger.module.selectcity;

import static com.zenmevex.passenger.AppTestSupport.clickText;
import static com.zenmevex.passenger.AppTestSupport.findText;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.startMain;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.selectaddress.SelectAddressActivity;
import com.zenmevex.passenger.module.selectairport.SelectAirportActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import me.yokeyword.indexablerv.IndexableLayout;

/** The city picker from the taxi panel's origin picker: the cities open for taxis, searched, then that city's addresses. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void cityFoundBySearchOpensItsAddresses() {
        ActivityController<MainActivity> main = startMain();
        main.get().findViewById(R.id.tv_home_origin_address).performClick();
        SelectAddressActivity origin = Robolectric.buildActivity(SelectAddressActivity.class, nextStarted(main.get(), 2000)).setup().get();
        // The city label on the origin picker is what opens the city list.
        origin.findViewById(R.id.tv_select_address_city).performClick();
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, nextStarted(origin, 2000)).setup().get();
        // IndexableLayout keeps its rows in an inner RecyclerView, and that inner list is what
        // findText searches.
        RecyclerView list = ((IndexableLayout) cities.findViewById(R.id.indexable_layout)).getRecyclerView();
        // Besides the cities, the list holds a notice row with this text.
        assertNotNull(findText(list, "其他城市正在陆续开通中"));
        assertNotNull(findText(list, "北京市"));
        assertNotNull(findText(list, "杭州市"));
        assertNull("not open for taxis", findText(list, "上海市"));
        EditText search = cities.findViewById(R.id.et_city);
        // Latin letters filter the list as well: with bei typed, 杭州市 drops out.
        search.setText("bei");
        waitFor(() -> findText(list, "杭州市") == null, 2000);
        // Clearing the box brings back the full taxi city list.
        search.setText("");
        waitFor(() -> findText(list, "杭州市") != null, 2000);
        search.setText("北京");
        waitFor(() -> findText(list, "杭州市") == null, 2000);
        // Tapping a city starts a new address picker for that city, taken below from the city
        // screen's started Intent.
        clickText(list, "北京市");

        SelectAddressActivity picker = Robolectric.buildActivity(SelectAddressActivity.class, nextStarted(cities, 2000)).setup().get();
        assertEquals("北京市", ((TextView) picker.findViewById(R.id.tv_select_address_city)).getText().toString());
        ((EditText) picker.findViewById(R.id.et_select_address_input)).setText("站");
        RecyclerView places = picker.findViewById(R.id.rv_address_list);
        waitFor(() -> places.getChildCount() > 0, 5000);
        // One match for 站 in 北京市 shows that the search now runs in the chosen city.
        assertEquals(1, places.getAdapter().getItemCount());
        assertNotNull(findText(places, "北京站"));

        // home and company addresses may be in any city: the whole city list; airport transfers go on to the airports
        assertNotNull(findText(cities(picker, AddressType.HOME, null), "滨州市"));
        // With DEST_SEND and SPECIAL, a tapped city leads on to SelectAirportActivity, which
        // receives the city name as DEFAULT_CITY.
        clickText(cities(picker, AddressType.DEST_SEND, ServiceType.SPECIAL), "杭州市");
        Intent airports = nextStarted(picker, 2000);
        assertEquals(SelectAirportActivity.class.getName(), airports.getComponent().getClassName());
        assertEquals("杭州市", airports.getStringExtra("DEFAULT_CITY"));
    }

    /** The city list as SelectCityActivity.start(from, type, carType) shows it. */
    private static RecyclerView cities(Activity from, AddressType type, ServiceType carType) {
        // Launches from the given activity and builds the Intent it started, so each call yields a
        // fresh city picker.
        SelectCityActivity.start(from, type, carType);
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, nextStarted(from, 2000)).setup().get();
        // Hands back that picker's inner rows for findText and clickText.
        return ((IndexableLayout) cities.findViewById(R.id.indexable_layout)).getRecyclerView();
    }
}
