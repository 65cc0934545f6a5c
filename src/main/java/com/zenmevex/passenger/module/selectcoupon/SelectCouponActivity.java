/*
 * Hosts the coupon list screen. start packs the service type, fare, current coupon id and origin
 * city into intent extras. onCreate copies those extras into the arguments of a
 * SelectCouponFragment placed in fragment_container.
 */
package com.zenmevex.passenger.module.selectcoupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.model.ServiceType;

public class SelectCouponActivity extends PortraitBaseActivity {

    SelectCouponFragment couponFragment;

    /**
     * The extra keys here must match the ones read in onCreate; the fragment uses the same names
     * in its own arguments.
     */
    public static void start(Context context, ServiceType carType, Double totalFare, String couponUuid, String originCityUuid) {
        Intent intent = new Intent(context, SelectCouponActivity.class);
        intent.putExtra("CAR_TYPE", carType);
        intent.putExtra("TOTAL_FARE", totalFare);
        intent.putExtra("COUPON_UUID", couponUuid);
        intent.putExtra("ORIGIN_CITY_UUID", originCityUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupon);

        // On recreation, restored fragments attach during super.onCreate and onAttachFragment
        // stores the restored instance, so this check keeps a second fragment from being added.
        if (couponFragment == null) {
            // A null totalFare given to start has no value to read back, so the fare falls back to
            // the default of 0.
            couponFragment = SelectCouponFragment.newInstance((ServiceType) getIntent().getSerializableExtra("CAR_TYPE"),
                    getIntent().getDoubleExtra("TOTAL_FARE", 0),
                    getIntent().getStringExtra("COUPON_UUID"), getIntent().getStringExtra("ORIGIN_CITY_UUID"));

            addFragment(R.id.fragment_container, couponFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment instanceof SelectCouponFragment) {
            couponFragment = (SelectCouponFragment) fragment;
        }
    }
}
