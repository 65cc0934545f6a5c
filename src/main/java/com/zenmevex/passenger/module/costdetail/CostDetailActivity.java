/*
 * Hosts a CostDetailFragment that shows a fare breakdown. The two static start methods put the
 * service type into the intent under fixed keys, together with either a CostVO or an order id and
 * coupon id. onCreate reads the same keys and picks the matching fragment factory.
 * onAttachFragment keeps the fragment field pointing at the attached instance.
 */
package com.zenmevex.passenger.module.costdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.vo.CostVO;

public class CostDetailActivity extends PortraitBaseActivity {

    public static void startWithCost(Context context, ServiceType carType, CostVO costVOS){
        Intent intent = new Intent(context, CostDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CAR_TYPE", carType);
        bundle.putParcelable("COST_VOS", costVOS);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startWithOrder(Context context, ServiceType carType, String orderUuid, String couponUuid){
        Intent intent = new Intent(context, CostDetailActivity.class);
        intent.putExtra("CAR_TYPE", carType);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("COUPON_UUID", couponUuid);
        context.startActivity(intent);
    }
    CostDetailFragment fragment;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_costdetail);
        // If onAttachFragment has already stored an attached CostDetailFragment, no second one is
        // added.
        if (fragment == null) {
            String orderUuid = getIntent().getStringExtra("ORDER_UUID");
            ServiceType carType = (ServiceType) getIntent().getSerializableExtra("CAR_TYPE");
            // A non-empty ORDER_UUID selects the order-based fragment. A null or empty one falls
            // back to the cost-based fragment; for example, startWithOrder called with "" leads
            // there with a null COST_VOS extra.
            fragment = !TextUtils.isEmpty(orderUuid)
                    ? CostDetailFragment.newInstanceWithOrder(carType, orderUuid, getIntent().getStringExtra("COUPON_UUID"))
                    : CostDetailFragment.newInstanceWithCost(carType, (CostVO) getIntent().getParcelableExtra("COST_VOS"));

            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CostDetailFragment){
            this.fragment = (CostDetailFragment) fragment;
        }
    }
}
