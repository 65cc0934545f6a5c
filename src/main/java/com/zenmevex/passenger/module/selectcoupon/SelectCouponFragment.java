/*
 * Shows the coupons usable for a trip as a list with a header row whose checkbox picks no coupon,
 * and reports the choice to selectionListener. onAttach builds the component, injects this
 * fragment and passes the trip arguments to the presenter. onCreateView then builds the list,
 * header and listeners. Once the presenter has loaded, it calls showCoupons, which stores the
 * list. The click handlers flip the selected flags on that same list and redraw.
 */
package com.zenmevex.passenger.module.selectcoupon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.selectcoupon.adapter.CouponAdapter;
import com.zenmevex.passenger.module.vo.CouponVO;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponFragment extends AuthBaseActivity implements SelectCouponView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private CouponAdapter adapter;
    MapBubbleController selectionListener;
    private String couponUuid;
    /**
     * Starts empty, so a click before the first load loops over nothing; showCoupons later
     * replaces it with the presenter's list, which the click handlers change in place.
     */
    private List<CouponVO> coupons = new ArrayList<>();
    CheckBox noneCheckBox;

    SelectCouponPresenter presenter;

    public static SelectCouponFragment newInstance(ServiceType currentCar, double fee, String couponUuid, String originCity) {
        Bundle args = new Bundle();
        args.putSerializable("CAR_TYPE", currentCar);
        args.putDouble("TOTAL_FARE", fee);
        args.putString("COUPON_UUID", couponUuid);
        args.putString("ORIGIN_CITY_UUID", originCity);
        SelectCouponFragment fragment = new SelectCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showCoupons(List<CouponVO> coupons) {
        this.coupons = coupons;
        for (CouponVO item : coupons) {
            // Pre-selects the coupon whose id came in the COUPON_UUID argument; with no match,
            // nothing is marked.
            if (item.getUuid().equals(couponUuid)) {
                item.setSelected(true);
            }
        }
        adapter.replaceAll(coupons);
    }

    private void addNoneHeader() {

        View header = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_header, mRecyclerView, false);

        noneCheckBox = header.findViewById(R.id.check_none);

        // Only the id "-1" starts with the header box checked.
        if ("-1".equals(couponUuid)) {
            noneCheckBox.setChecked(true);
        }
        adapter.addHeaderView(header);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must run before the following statements, because presenter stays null until
        // the injector sets it; the new module wraps this fragment as the view.
        DaggerSelectCouponComponent.builder()
                .appComponent(Application.getComponent())
                .selectCouponModule(new SelectCouponModule(this))
                .build().inject(this);

        couponUuid = getArguments().getString("COUPON_UUID");
        presenter.setTripArguments((ServiceType) getArguments().getSerializable("CAR_TYPE"), getArguments().getDouble("TOTAL_FARE"),
                getArguments().getString("ORIGIN_CITY_UUID"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment_select_coupon, container, false);
        ButterKnife.bind(this, rootView);

        // setupRecyclerView creates the adapter that both later calls use, and addNoneHeader
        // creates noneCheckBox before bindListeners attaches to it, so this order cannot change.
        setupRecyclerView();
        addNoneHeader();
        bindListeners();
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
        // The presenter's onResume makes the coupon request, so the list is requested again on
        // every resume while the presenter is active.
        presenter.onResume();
    }

    private void bindListeners() {
        adapter.setOnItemClickListener((position, view, item) -> {
            onCouponClick(position, view, item);
        });

        noneCheckBox.setOnCheckedChangeListener(this::onNoneChecked);
    }

    private void setupRecyclerView() {
        adapter = new CouponAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
    }

    private void onCouponClick(int position, View view, CouponVO item) {
        // Unchecking the header box comes first: if it was checked, its listener runs
        // onNoneChecked, which clears every selection, and the loop below then marks only the
        // clicked row.
        noneCheckBox.setChecked(false);
        for (int i = 0; i < coupons.size(); i++) {
            coupons.get(i).setSelected(i == position);
            selectionListener.setCoupon(item);
        }
        // Redraws all rows, because both the previously selected row and the new one change.
        adapter.notifyDataSetChanged();
    }

    private void onNoneChecked(CompoundButton buttonView, boolean selected) {
        // The listener receives a fresh CouponVO with type -1 rather than an entry from the list,
        // and every listed coupon is then deselected.
        CouponVO none = new CouponVO();
        none.setType(-1);

        selectionListener.setCoupon(none);

        for (CouponVO item : coupons) {
            item.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }
}
