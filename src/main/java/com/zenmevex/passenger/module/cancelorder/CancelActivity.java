/*
 * Portrait screen hosting the order-cancellation fragment. start packs the service type and order
 * id into the intent, onCreate unpacks them into a new CancelFragment added to the container, and
 * onAttachFragment records any CancelFragment that gets attached.
 */
package com.zenmevex.passenger.module.cancelorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.model.ServiceType;

public class CancelActivity extends PortraitBaseActivity {

    CancelFragment fragment;

    public static void start(Context context, ServiceType carType, String orderUUID) {
        Intent starter = new Intent(context, CancelActivity.class);
        starter.putExtra("ORDER_UUID", orderUUID);
        starter.putExtra("CAR_TYPE", carType);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cancel);

        // If onAttachFragment has already stored a CancelFragment, the add is skipped so the
        // container does not receive a second copy.
        if (fragment == null) {
            fragment = CancelFragment.newInstance(
                    (ServiceType) getIntent().getSerializableExtra("CAR_TYPE"),
                    getIntent().getStringExtra("ORDER_UUID"));
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment instanceof CancelFragment) {
            this.fragment = (CancelFragment) fragment;
        }
    }
}
