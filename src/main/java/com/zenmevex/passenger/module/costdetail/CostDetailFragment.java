/*
 * Shows a fare breakdown: a large total with a unit suffix, a list of cost items, and for some
 * services a link to the pricing-rule page. With an order id, the presenter loads the data and
 * calls back showFare or showCost. With a CostVO, the values are shown at once as an estimate.
 * onAttach injects the presenter, onCreateView binds the views and runs setupViews, and pause and
 * resume are passed on to the presenter.
 */
package com.zenmevex.passenger.module.costdetail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.api.AppUrls;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.data.entity.FareEntity;
import com.zenmevex.passenger.data.entity.ItemFareEntity;
import com.zenmevex.passenger.model.ProtocolType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.costdetail.adapter.CostItemsAdapter;
import com.zenmevex.passenger.module.vo.CostItemsVO;
import com.zenmevex.passenger.module.vo.CostVO;
import com.zenmevex.passenger.module.web.H5Activity;
import com.zenmevex.utils.DecimalUtils;
import com.zenmevex.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class CostDetailFragment extends AuthBaseActivity implements CostDetailView {

    @BindView(R.id.tv_cost_title)
    TextView tvCostTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_estimate)
    TextView tvEstimate;
    @BindView(R.id.tv_goto_price)
    TextView tvGotoPrice;

    /**
     * Set by the component in onAttach; every later call on it relies on that having run first.
     */
    CostDetailPresenter presenter;

    public static CostDetailFragment newInstanceWithCost(ServiceType carType, CostVO costVOS){
        Bundle bundle = new Bundle();
        bundle.putSerializable("CAR_TYPE", carType);
        bundle.putParcelable("COST_VOS", costVOS);
        CostDetailFragment fragment = new CostDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CostDetailFragment newInstanceWithOrder(ServiceType carType, String orderUuid, String couponUuid){
        Bundle bundle = new Bundle();
        bundle.putSerializable("CAR_TYPE", carType);
        bundle.putString("ORDER_UUID", orderUuid);
        bundle.putString("COUPON_UUID", couponUuid);
        CostDetailFragment fragment = new CostDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * orderUuid and costVo are filled in setupViews and read again by onClick to build the
     * pricing-rule link.
     */
    private CostItemsAdapter adapter;
    private String orderUuid;
    private CostVO costVo;
    private ServiceType carType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This fragment is wrapped in CostDetailModule as the view, so the injected presenter
        // calls back into this instance.
        CostDetailComponentImpl
                .builder()
                .setAppComponent(Application.getComponent())
                .setModule(new CostDetailModule(this))
                .build()
                .inject(this);
        // getArguments must be non-null here, which holds for fragments made by the two factories.
        carType = (ServiceType) getArguments().getSerializable("CAR_TYPE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_costdetail, container, false);
        ButterKnife.bind(this, rootView);
        setupViews();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    private void setupViews() {
        adapter = new CostItemsAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The pricing link is made visible only for EXPRESS and SPECIAL; for other types its
        // visibility stays as the layout sets it.
        if (carType == ServiceType.EXPRESS || carType == ServiceType.SPECIAL){
            tvGotoPrice.setVisibility(View.VISIBLE);
        }
        orderUuid = getArguments().getString("ORDER_UUID");
        // For an order, CARPOOL loads an estimate that arrives through showFare; other types load
        // a cost that arrives through showCost.
        if (!TextUtils.isEmpty(orderUuid)) {
            if (carType == ServiceType.CARPOOL){
                presenter.loadEstimate(orderUuid, getArguments().getString("COUPON_UUID"));
            }else {
                presenter.loadCostByOrder(orderUuid, getArguments().getString("COUPON_UUID"));
            }
        } else {
            costVo = getArguments().getParcelable("COST_VOS");
            // A missing CostVO leaves the amount and the items empty, but the estimate title and
            // marker below are still set.
            if (costVo != null) {
                // The total in 40dp followed by the unit "元" in 12dp, built into one styled text.
                SpanUtils.create(costVo.getTotalFareStr())
                        .setTextSizeDp(40, getContext())
                        .append("元")
                        .setTextSizeDp(12, getContext())
                        .into(tvMoney);
                List<CostItemsVO> vos = costVo.getCostItems();
                adapter.replaceAll(vos);
                // Trip type 4 or 5 reveals tvType with one of two fixed labels; any other value
                // leaves tvType as the layout sets it.
                if (4 == costVo.getTypeTrip()){
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText("送机");
                }else if (5 == costVo.getTypeTrip()){
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText("接机");
                }
            }
            tvCostTitle.setText(R.string.price_est);
            tvEstimate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFare(FareEntity fare) {
        // Shows the amount after the coupon: a total fare of 30.5 with a coupon fare of 5 passes
        // 25.5 to DecimalUtils.formatTwoDecimals. No trip-type label is set on this path.
        SpanUtils.create(DecimalUtils.formatTwoDecimals(fare.getTotalFare() - fare.getCouponFare()))
                .setTextSizeDp(40, getContext())
                .append("元")
                .setTextSizeDp(12, getContext())
                .into(tvMoney);
        List<CostItemsVO> costItemsVOS = new ArrayList<>();
        // Each fare item is copied into a CostItemsVO with the same cost, item and colored values,
        // keeping the list order.
        for (ItemFareEntity itemFareEntity : fare.getFareItemList()) {
            CostItemsVO vo = new CostItemsVO();
            vo.setCost(itemFareEntity.getCost());
            vo.setItem(itemFareEntity.getItem());
            vo.setColored(itemFareEntity.getColored());
            costItemsVOS.add(vo);
        }
        adapter.replaceAll(costItemsVOS);
    }

    @Override
    public void showCost(CostVO costVo) {
        SpanUtils.create(costVo.getTotalFareStr())
                .setTextSizeDp(40, getContext())
                .append("元")
                .setTextSizeDp(12, getContext())
                .into(tvMoney);
        adapter.replaceAll(costVo.getCostItems());
        if (4 == costVo.getTypeTrip()){
            tvType.setVisibility(View.VISIBLE);
            tvType.setText("送机");
        }else if (5 == costVo.getTypeTrip()){
            tvType.setVisibility(View.VISIBLE);
            tvType.setText("接机");
        }
    }

    @OnClick(R.id.tv_goto_price)
    public void onClick(View v) {
        // With an order id, the link opens the pricing rule for that order. Otherwise it carries
        // the CostVO's city id and the car type code, so costVo must be set on that path.
        if (v.getId() == R.id.tv_goto_price) {
            String url ;
            if (!TextUtils.isEmpty(orderUuid)){
                url = AppUrls.getBaseUrl() + ProtocolType.PRICING_RULE.getAppUrl() + "&orderUuid=" + orderUuid;
            }else{
                url = AppUrls.getBaseUrl() + ProtocolType.PRICING_RULE.getAppUrl() + "&cityUuid=" + costVo.getCityUuid() + "&carType=" + ServiceType.getCode(carType);
            }
            H5Activity.launch(getContext(), ProtocolType.PRICING_RULE, url);
        }
    }
}
