/*
 * Shows the airports for one city as a list and, on a tap, stores the chosen one as stopover or
 * destination before closing the host activity. onAttach injects the presenter and reads the
 * arguments. onCreateView binds the views and builds the list, and onResume asks the presenter to
 * load, with results coming back through showAirports and onLimitLoaded. Tapping the city label
 * opens SelectCityActivity, and cancel closes the screen.
 */
package com.zenmevex.passenger.module.selectairport;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.selectcity.SelectCityActivity;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.LimitVO;

import java.util.List;

public class SelectAirportFragment extends AuthBaseActivity implements SelectAirportView {

    private ServiceType carType;
    private String defaultCity;
    private AddressType addressType;
    private AddressAdapter adapter;

    @BindView(R.id.img_airport_icon)
    ImageView mImgAirportIcon;
    @BindView(R.id.tv_select_airport_city)
    TextView mTvSelectAirportCity;
    @BindView(R.id.rv_airport)
    RecyclerView mRvAirport;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    /**
     * Set by FragmentMembersInjector during inject in onAttach; it is null before that.
     */
    SelectAirportPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection must come before setDefaultCity below, which needs the presenter; each attach
        // builds a new component and a new presenter.
        SelectAirportComponentImpl.builder()
                .appComponent(Application.getComponent())
                .presenterModule(new SelectAirportModule(this))
                .build().inject(this);

        // The arguments come from newInstance, and a fragment created without them would throw
        // here. DEFAULT_CITY is stored as a Serializable String, hence getSerializable with a
        // cast.
        carType = (ServiceType) getArguments().getSerializable("CAR_TYPE");
        defaultCity = (String) getArguments().getSerializable("DEFAULT_CITY");
        addressType = (AddressType) getArguments().getSerializable("ADDRESS_TYPE");

        presenter.setDefaultCity(defaultCity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_airport, container, false);
        ButterKnife.bind(this, rootView);

        // Relies on addressType having been read in onAttach, which runs before onCreateView.
        updateIcon();
        mTvSelectAirportCity.setText(defaultCity);
        setupRecycler();

        return rootView;
    }

    private void setupRecycler() {
        adapter = new AddressAdapter(getContext());
        mRvAirport.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAirport.setAdapter(adapter);
        // Each row click forwards its position, view and item to onAddressSelected.
        adapter.setOnItemClickListener((position, view, vo) -> onAddressSelected(position, view, vo));
    }

    private void onAddressSelected(int position, View view, AddressVO vo) {
        // Saves first, then finishes the host activity, which ends the screen.
        presenter.saveAddress(addressType, vo);
        getActivity().finish();
    }

    public static SelectAirportFragment newInstance(ServiceType carType, String defaultCity, AddressType addressType) {
        Bundle bundle = new Bundle();
        SelectAirportFragment fragment = new SelectAirportFragment();
        bundle.putSerializable("CAR_TYPE", carType);
        bundle.putSerializable("DEFAULT_CITY", defaultCity);
        bundle.putSerializable("ADDRESS_TYPE", addressType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();

        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Delegating here means the airport list and the limit are requested each time the screen
        // becomes visible.
        presenter.onResume();
    }

    private void updateIcon() {
        // A null addressType throws NullPointerException at the switch; types other than these two
        // keep the layout's default image.
        switch (addressType) {
            case ORIGIN_PICK:
                mImgAirportIcon.setImageResource(R.drawable.dra_address_origin_flag);
                break;
            case DEST_SEND:
                mImgAirportIcon.setImageResource(R.drawable.dra_address_dest_flag);
                break;
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_select_airport_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                getActivity().finish();
                break;
            case R.id.tv_select_airport_city:
                SelectCityActivity.start(getActivity(), addressType, carType);
                break;

            default:
                break;
        }
    }

    /**
     * A null limit is ignored. When the limit is not for the same city, the city label stops
     * responding to taps, and nothing here makes it clickable again.
     */
    @Override
    public void onLimitLoaded(LimitVO vo) {
        if (vo == null)
            return;
        if (!vo.isTheSameCity())
            mTvSelectAirportCity.setClickable(false);

    }

    @Override
    public void showAirports(List<AddressVO> vos) {
        // An empty result hides the list and shows the empty text instead.
        if (vos.isEmpty()) {
            mRvAirport.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mRvAirport.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);
            adapter.addAll(vos);
        }
    }
}
