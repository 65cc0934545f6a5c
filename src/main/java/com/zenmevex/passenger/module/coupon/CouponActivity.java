/*
 * Hosts the coupon list screen: start launches it from any context, and onCreate inflates a
 * container layout and adds one CouponFragment into it.
 */
package com.zenmevex.passenger.module.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;

public class CouponActivity extends PortraitBaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, CouponActivity.class);
        context.startActivity(starter);
    }


    CouponFragment couponFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coupon);
        // A fragment is added only when none is remembered in the field; onAttachFragment records
        // any CouponFragment attached to this activity, so the field follows the attached
        // instance.
        if (couponFragment == null) {
            couponFragment = CouponFragment.newInstance();
            addFragment(R.id.fragment_container, couponFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CouponFragment) {
            couponFragment = (CouponFragment) fragment;
        }

    }
}
