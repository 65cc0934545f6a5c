/*
 * Shows the titles of the saved home and company addresses and opens address selection when either
 * row is tapped. onAttach builds the component so the presenter is set before onResume runs.
 * onResume and onPause pass the lifecycle on to the presenter, which calls back showHome,
 * showCompany and setCity. The city stored by setCity is sent along when a row opens
 * SelectAddressActivity.
 */
package com.zenmevex.passenger.module.setting.changeaddress;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.module.selectaddress.SelectAddressActivity;
import com.zenmevex.passenger.module.vo.AddressVO;

public class ChangeAddressFragment extends AuthBaseActivity implements ChangeAddressView {

    /**
     * The arguments are an empty Bundle, and nothing here reads them.
     */
    public static ChangeAddressFragment newInstance() {
        Bundle args = new Bundle();
        ChangeAddressFragment fragment = new ChangeAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    ChangeAddressPresenter presenter;
    /**
     * This stays null until the presenter reports the pickup city, so a tap before then passes
     * null as the city.
     */
    private String city;

    @Override
    public void showHome(AddressVO address) {
        // A null address clears the row. The presenter uses this to empty both rows when loading
        // fails.
        tvHome.setText(address != null ? address.getTitle() : null);
    }

    @Override
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void showCompany(AddressVO address) {
        tvCompany.setText(address != null ? address.getTitle() : null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This must run before onResume, because onResume and onPause dereference presenter and
        // only this injection sets it.
        DaggerChangeAddressComponent.builder()
                .appComponent(Application.getComponent())
                .module(new ChangeAddressModule(this))
                .build().inject(this);
    }

    @OnClick({R.id.ll_company, R.id.ll_home})
    public void onClick(View view) {
        AddressType type;
        switch (view.getId()) {
            case R.id.ll_company:
                type = AddressType.COMPANY;
                SelectAddressActivity.startForCityType(getContext(),  type, city);
                break;
            case R.id.ll_home:
                type = AddressType.HOME;
                SelectAddressActivity.startForCityType(getContext(),  type, city);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_changeaddress, container, false);
        ButterKnife.bind(this, rootView);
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
}
