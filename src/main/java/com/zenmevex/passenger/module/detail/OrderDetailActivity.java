/*
 * Hosts an order detail screen made of two fragments. One is a detail fragment chosen by service
 * type and looked up through ARouter; the other is a map fragment. startOrderDetail packs the
 * service type and order id as extras, and onCreate reads them back and passes them on.
 * onAttachFragment recovers the map fragment reference after recreation so a second map is not
 * added.
 */
package com.zenmevex.passenger.module.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.map.MapFragment;

public class OrderDetailActivity extends PortraitBaseActivity {
    private MapFragment mapFragment;

    public static void startOrderDetail(Context context, ServiceType serviceType, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("CAR_TYPE", serviceType);
        intent.putExtra("ORDER_ID", orderId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ServiceType serviceType = (ServiceType) getIntent().getSerializableExtra("CAR_TYPE");
        String orderId = getIntent().getStringExtra("ORDER_ID");

        // After recreation the fragment manager restores the detail fragment itself, so it is
        // built only on the first launch.
        if (savedInstanceState == null) {
            // The route is the service type's path followed by "/detail", and the navigation
            // result is cast to an androidx Fragment.
            Fragment fragment = (Fragment) ARouter.getInstance().build(ServiceType.getPath(serviceType) + "/detail")
                    .withSerializable("CAR_TYPE", serviceType)
                    .withString("ORDER_ID", orderId)
                    .navigation();
            fragment.setArguments(getIntent().getExtras()); // ARouter 1.5.2 (not jetified) sets arguments only on support-library fragments
            addFragment(R.id.fragment_container, fragment);
        }

        // Restored fragments are attached during super.onCreate, which lets onAttachFragment set
        // mapFragment first. This block therefore adds a map only when none was restored.
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance();
            addFragment(R.id.fl_map_container, mapFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MapFragment) {
            mapFragment = (MapFragment) fragment;
        }
    }
}
