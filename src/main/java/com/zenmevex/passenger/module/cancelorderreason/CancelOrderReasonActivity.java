/*
 * Hosts the cancel-reason screen: start() launches it with the order id as the "ORDER_ID" extra,
 * and onCreate passes that id into a new CancelOrderReasonFragment placed in the fragment
 * container. The fragment field is set either in onCreate or by onAttachFragment, which keeps a
 * recreated activity from adding a second copy.
 */
package com.zenmevex.passenger.module.cancelorderreason;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;

public class CancelOrderReasonActivity extends PortraitBaseActivity {

    CancelOrderReasonFragment fragment;

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, CancelOrderReasonActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order_reason);
        String orderId = getIntent().getStringExtra("ORDER_ID");
        // On recreation, restored fragments attach during super.onCreate, so onAttachFragment has
        // already set the field and this branch is skipped.
        if (fragment == null) {   // 屏幕旋转时，不会重新创建 Fragment
            fragment = CancelOrderReasonFragment.newInstance(orderId);
            addFragment(R.id.fragment_container, fragment);
        }
    }

    /*
     *  屏幕旋转时，不会重新创建 Fragment
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CancelOrderReasonFragment) {

            this.fragment = (CancelOrderReasonFragment) fragment;
        }
    }
}
