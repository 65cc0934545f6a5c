/*
 * Hosts a single BillingFragment for the billing type passed to start. The type travels as the
 * BILLING_TYPE extra and defaults to 1 when absent. The fragment field is filled either here or
 * from onAttachFragment, whichever comes first.
 */
package com.zenmevex.passenger.module.invoice.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;

public class BillingActivity extends PortraitBaseActivity {
    BillingFragment fragment;

    public static void start(Context context, int billingType) {
        Intent intent = new Intent(context, BillingActivity.class);
        intent.putExtra("BILLING_TYPE", billingType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        // If a BillingFragment was attached before this point, onAttachFragment has already stored
        // it, so no second copy is added to the container.
        if (fragment == null) {
            fragment = BillingFragment.newInstance(getIntent().getIntExtra("BILLING_TYPE", 1));
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment currentFragment) {
        super.onAttachFragment(currentFragment);
        if (currentFragment instanceof BillingFragment) {
            this.fragment = (BillingFragment) currentFragment;
        }
    }
}
