/*
 * Hosts the address-picking screen. Each static start method packs the address type, service type
 * and optional city, limit and site extras into an intent, and onCreate unpacks them into a
 * SelectAddressFragment placed in fragment_container. Every start method sets
 * FLAG_ACTIVITY_CLEAR_TOP, so if an instance already exists in the task, the activities above it
 * are cleared. Extras a start method does not set arrive as null. Enter and D-pad center key
 * events are consumed before they reach any view.
 */
package com.zenmevex.passenger.module.selectaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.ServiceType;

public class SelectAddressActivity extends PortraitBaseActivity {

    /**
     * Sets only the address type and service type. The city, limit city, site and origin-limit
     * extras stay null in the fragment.
     */
    public static void start(Context context, AddressType addressType, ServiceType carType) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ADDRESS_TYPE",addressType);
        intent.putExtra("CAR_TYPE",carType);
        context.startActivity(intent);
    }


    public static void startWithCity(Context context, AddressType addressType, ServiceType carType, String city) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("CAR_TYPE", carType);
        intent.putExtra("DEFAULT_CITY", city);
        context.startActivity(intent);
    }

    /**
     * The limit goes under KEY_LIMIT_CITY and the code under KEY_TARGET_SITE_UUID. The fragment
     * reads these back as limitCity and as the presenter's city code.
     */
    public static void startWithSite(Context context, AddressType addressType, ServiceType carType, String city, String limit, String code) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("CAR_TYPE", carType);
        intent.putExtra("DEFAULT_CITY", city);
        intent.putExtra("KEY_LIMIT_CITY", limit);
        intent.putExtra("KEY_TARGET_SITE_UUID", code);
        context.startActivity(intent);
    }

    /**
     * Adds limitCode under KEY_ORIGIN_UUID_LIMIT_DEST. The fragment keeps it as originUuidLimit
     * and passes it to line selection when the city label is tapped.
     */
    public static void startWithAllExtras(Context context, AddressType addressType, ServiceType carType, String city, String limit, String code, String limitCode) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("CAR_TYPE", carType);
        intent.putExtra("DEFAULT_CITY", city);
        intent.putExtra("KEY_LIMIT_CITY", limit);
        intent.putExtra("KEY_TARGET_SITE_UUID", code);
        intent.putExtra("KEY_ORIGIN_UUID_LIMIT_DEST", limitCode);
        context.startActivity(intent);
    }

    /**
     * 提供默认选中城市
     */
    public static void startForCityType(Context context, AddressType addressType, String city) {
        // No CAR_TYPE extra is put, so the fragment's carType is null. isCarpoolOrGoods then
        // returns false and the general city-search path is taken.
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ADDRESS_TYPE",addressType);
        intent.putExtra("DEFAULT_CITY",city);
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Returning true for Enter and D-pad center, on both down and up events, stops them from
        // reaching the focused view, such as the address input. Every other key is dispatched
        // normally.
        if (keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Set either in onCreate or by onAttachFragment. A non-null value at onCreate's check means a
     * fragment is already attached.
     */
    SelectAddressFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);

        // Skips creating a fragment when onAttachFragment has already recorded one during
        // super.onCreate, so a restored instance does not get a second copy.
        if (fragment == null) {
            AddressType addressType = (AddressType) getIntent().getSerializableExtra("ADDRESS_TYPE");
            // Strings are read with getSerializableExtra and cast. A missing key gives null.
            String city = (String) getIntent().getSerializableExtra("DEFAULT_CITY");
            ServiceType carType = (ServiceType) getIntent().getSerializableExtra("CAR_TYPE");
            String limitCity = (String) getIntent().getSerializableExtra("KEY_LIMIT_CITY");
            String siteCode = (String) getIntent().getSerializableExtra("KEY_TARGET_SITE_UUID");
            String limitCode = (String) getIntent().getSerializableExtra("KEY_ORIGIN_UUID_LIMIT_DEST");
            fragment = SelectAddressFragment.newInstance(addressType, city, limitCity, carType, siteCode, limitCode);
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Records the hosted fragment whenever one is attached, including one restored by the
        // framework.
        if (fragment instanceof SelectAddressFragment)
            this.fragment = (SelectAddressFragment) fragment;
    }
}
