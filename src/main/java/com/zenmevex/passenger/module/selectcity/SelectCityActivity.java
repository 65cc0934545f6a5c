/*
 * Hosts the city picker. start packs the address type and service type into intent extras, and
 * onCreate reads them back to build one SelectCityFragment and place it in the fragment container.
 * The fragment field is set either on first creation or through onAttachFragment.
 */
package com.zenmevex.passenger.module.selectcity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.ServiceType;

public class SelectCityActivity extends PortraitBaseActivity {
    SelectCityFragment fragment;

    public static void start(Context context, AddressType addressType, ServiceType carType) {
        Intent intent = new Intent(context, SelectCityActivity.class);
        // The keys here must match the ones onCreate reads back, and both values travel as
        // Serializable extras.
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("CAR_TYPE", carType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        // Creation is skipped when the field already holds a fragment, such as one reported
        // through onAttachFragment.
        if (fragment == null) {
            fragment = SelectCityFragment.newInstance(
                    ((AddressType) getIntent().getSerializableExtra("ADDRESS_TYPE")),
                    (ServiceType) getIntent().getSerializableExtra("CAR_TYPE")
            );
            replaceFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SelectCityFragment) {
            this.fragment = ((SelectCityFragment) fragment);
        }
    }


}
