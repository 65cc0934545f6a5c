/*
 * Hosts one SelectAirportFragment, copying the address type, service type and default city from
 * the launching intent into the fragment's arguments.
 */
package com.zenmevex.passenger.module.selectairport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.ServiceType;

public class SelectAirportActivity extends PortraitBaseActivity {

    SelectAirportFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);

        // On recreation, restored fragments attach during super.onCreate and onAttachFragment
        // stores them, so this check skips adding a second copy.
        if (fragment == null) {
            AddressType addressType = (AddressType) getIntent().getSerializableExtra("ADDRESS_TYPE");
            ServiceType carType = (ServiceType) getIntent().getSerializableExtra("CAR_TYPE");
            String defaultCity = getIntent().getStringExtra("DEFAULT_CITY");
            fragment = SelectAirportFragment.newInstance(carType, defaultCity, addressType);
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SelectAirportFragment) {
            this.fragment = (SelectAirportFragment) fragment;
        }
    }

    /**
     * The extra keys written here must match the ones read in onCreate.
     */
    public static void launch(Context from, AddressType addressType, ServiceType carType, String defaultCity) {
        Intent intent = new Intent(from, SelectAirportActivity.class);
        // CLEAR_TOP closes any activities above an existing instance in the task before the intent
        // is delivered.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("CAR_TYPE", carType);
        intent.putExtra("DEFAULT_CITY", defaultCity);
        from.startActivity(intent);
    }
}
