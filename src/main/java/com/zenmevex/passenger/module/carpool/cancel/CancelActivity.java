/*
 * Hosts the carpool cancel screen. The static starters pack the trip identifiers, and optionally
 * the fare details, into intent extras. onCreate copies those extras into a single CancelFragment
 * placed in the fragment container, and onAttachFragment keeps the field pointing at whichever
 * fragment instance is attached.
 */
package com.zenmevex.passenger.module.carpool.cancel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;

public class CancelActivity extends PortraitBaseActivity {

    CancelFragment cancelFragment;

    /**
     * Starts the screen without fare details, so the fragment later gets TYPE_MODULE 0,
     * JOIN_STATUS 0 and ACTUAL_FARE 0.0 from the defaults in onCreate.
     */
    public static void start(Context context, String keyType, String wayUuid, String orderUuid) {

        Intent intent = new Intent(context, CancelActivity.class);
        intent.putExtra("KEY_TYPE", keyType);
        intent.putExtra("WAY_UUID", wayUuid);
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    /**
     * Sends the same extras as start plus the three fare fields. The keys must match those read in
     * onCreate, or the defaults take over without any error.
     */
    public static void startWithFare(Context context, String keyType, String wayUuid, String orderUuid, int typeModule, int joinStatus, double actualFare) {

        Intent intent = new Intent(context, CancelActivity.class);
        intent.putExtra("KEY_TYPE", keyType);
        intent.putExtra("WAY_UUID", wayUuid);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("TYPE_MODULE", typeModule);
        intent.putExtra("JOIN_STATUS", joinStatus);
        intent.putExtra("ACTUAL_FARE", actualFare);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_carpool_cancel);

        // The field is null on a fresh instance. onAttachFragment can set it during super.onCreate
        // when a saved fragment is restored, and in that case no second fragment is added.
        if (cancelFragment == null) {
            cancelFragment = CancelFragment.newInstance(
                    getIntent().getStringExtra("KEY_TYPE"), 
                    getIntent().getStringExtra("WAY_UUID"),
                    getIntent().getStringExtra("ORDER_UUID"),
                    getIntent().getIntExtra("TYPE_MODULE", 0),
                    getIntent().getIntExtra("JOIN_STATUS", 0),
                    getIntent().getDoubleExtra("ACTUAL_FARE", 0.0)
            );
            addFragment(R.id.fragment_container, cancelFragment);
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CancelFragment)
            cancelFragment = (CancelFragment) fragment;
    }
}
