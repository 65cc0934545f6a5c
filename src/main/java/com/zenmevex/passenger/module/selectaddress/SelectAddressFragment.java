/*
 * Drives the address picker UI. It reads the address type, service type and limit arguments,
 * shapes the input view and shortcut rows to that type, and forwards typing, clearing and picks to
 * an injected SelectAddressPresenter. The presenter answers through the SelectAddressView
 * callbacks, which fill the home and company shortcuts, the result list and the empty notice;
 * onAddressSaved closes the host activity. Carpool, goods and airport-line services search inside
 * a fixed limit city and pick cities through line selection, while other services use the city
 * shown in the input view. Injection and EventBus registration happen in onAttach, and view
 * binding and listeners in onCreateView.
 */
package com.zenmevex.passenger.module.selectaddress;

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
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.data.entity.AddressEntity;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.envelope.CodePayloadEnvelope;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.carpool.selectline.SelectLineActivity;
import com.zenmevex.passenger.module.login.LoginActivity;
import com.zenmevex.passenger.module.selectcity.SelectCityActivity;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.LimitVO;
import com.zenmevex.passenger.util.AddressInputView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectAddressFragment extends AuthBaseActivity implements SelectAddressView {
    /**
     * Injected in onAttach. Every search, save and lifecycle hook goes through it, so it must be
     * set before any view callback fires.
     */
    SelectAddressPresenter presenter;
    /**
     * Used only to choose between opening the selector and opening login when a home or company
     * shortcut is empty.
     */
    PassengerRepository userSession;

    private AddressType addressType;

    /**
     * Holds the last values from onHomeAddressLoaded and onCompanyAddressLoaded. Null means not
     * set, which onClick treats as a request to create one.
     */
    private AddressVO homeAddress;
    private AddressVO companyAddress;
    private ServiceType carType;
    private String limitCity;

    @BindView(R.id.address_input_view)
    AddressInputView mAddressInputView;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.lay_common)
    View mLayCommon;
    @BindView(R.id.divider_below_common)
    View mDividerBelowCommon;
    @BindView(R.id.rv_address_list)
    RecyclerView mRvAddressList;
    @BindView(R.id.tv_home_address)
    TextView tvHomeAddress;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private AddressAdapter adapter;

    /**
     * Stays true until the first text change, so an empty result list shown before any typing does
     * not show the empty notice.
     */
    private boolean isInitialState = true;
    /**
     * Read from KEY_ORIGIN_UUID_LIMIT_DEST and passed to line selection when the city label is
     * tapped in carpool-like services.
     */
    private String originUuidLimit;

    private boolean isCarpoolOrGoods() {
        // A null carType is unequal to all three values, so it counts as a general service.
        return carType == ServiceType.CARPOOL || carType == ServiceType.GOODS || carType == ServiceType.AIRPORT_LINE;
    }

    /**
     * Position and view are ignored. The tapped item is saved as whatever address type this screen
     * is choosing.
     */
    private void onAddressItemClick(int position, View v, AddressVO item) {
        presenter.saveAddress(addressType, item);
    }

    /**
     * Copies each value into the arguments under the same keys the activity's intent uses.
     * onAttach and onCreateView read them back, so the keys must stay matched.
     */
    public static SelectAddressFragment newInstance(AddressType addressType,String city,String limitCity,ServiceType carType, String siteCode, String limitCode) {

        Bundle args = new Bundle();
        SelectAddressFragment fragment = new SelectAddressFragment();
        args.putSerializable("ADDRESS_TYPE", addressType);
        args.putSerializable("DEFAULT_CITY",city);
        args.putSerializable("KEY_LIMIT_CITY",limitCity);
        args.putSerializable("CAR_TYPE",carType);
        args.putSerializable("KEY_TARGET_SITE_UUID", siteCode);
        args.putSerializable("KEY_ORIGIN_UUID_LIMIT_DEST", limitCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Home and company editing hide the common shortcut row and its divider, whatever the service
     * type.
     */
    private void setupCompanyField() {
        mLayCommon.setVisibility(View.GONE);
        mDividerBelowCommon.setVisibility(View.GONE);
        mAddressInputView.setHint(R.string.hint_company_address);
        mAddressInputView.setImgIcon(R.drawable.office_icon);
    }

    /**
     * When showGeneralFields is false, the home and company shortcuts are hidden; initViews does
     * this for carpool-like services.
     */
    private void setupDestinationField(boolean showGeneralFields) {
        mLayCommon.setVisibility(showGeneralFields ? View.VISIBLE : View.GONE);
        mDividerBelowCommon.setVisibility(showGeneralFields ? View.VISIBLE : View.GONE);
        mAddressInputView.setHint(R.string.hint_dest_address);
        mAddressInputView.setImgIcon(R.drawable.dra_address_dest_flag);
    }

    private void setupHomeField() {
        mLayCommon.setVisibility(View.GONE);
        mDividerBelowCommon.setVisibility(View.GONE);
        mAddressInputView.setHint(R.string.hint_home_address);
        mAddressInputView.setImgIcon(R.drawable.home_icon);
    }

    private void setupOriginField(boolean showGeneralFields) {

        mLayCommon.setVisibility(showGeneralFields ? View.VISIBLE : View.GONE);
        mDividerBelowCommon.setVisibility(showGeneralFields ? View.VISIBLE : View.GONE);
        mAddressInputView.setHint(R.string.hint_origin_address);
        mAddressInputView.setImgIcon(R.drawable.dra_address_origin_flag);
    }

    private void bindInputListeners() {

        mAddressInputView.setOnActionListener(new AddressInputView.AddressInputListener() {
            @Override
            public void onCityClick() {
                if (isCarpoolOrGoods()) {
                    // CARPOOL and AIRPORT_LINE open line selection in city mode, while GOODS uses
                    // the goods-address mode instead.
                    String startType = "START_TYPE_SELECT_CITY";
                    if (carType == ServiceType.GOODS)
                        startType = "START_TYPE_GOODS_ADDRESS";
                   SelectLineActivity.startWithOriginUuidAndType(getContext(), addressType, originUuidLimit, startType);
                } else {
                    SelectCityActivity.start(getContext(), addressType, carType);
                }
            }

            @Override
            public void onClearClick() {
                // Clearing does not reset isInitialState. So once the user has typed, an empty
                // list that arrives after clearing still shows the empty notice.
                presenter.searchAddress(null, null);
            }

            @Override
            public void onInputChanged(String text) {
                isInitialState = false;
                // Carpool-like searches stay inside the limit city from the arguments. Other
                // services search within the city currently shown in the input view.
                if (isCarpoolOrGoods())
                    presenter.searchAddress(text, limitCity);
                else
                    presenter.searchAddress(text, mAddressInputView.getCity());
            }

            @Override
            public void onCancel() {
                // Cancel closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        // Uses the adapter created in initViews, so onCreateView must call initViews first.
        adapter.setOnItemClickListener((position, v, item) -> onAddressItemClick(position, v, item));
    }

    private void initViews() {
        adapter = new AddressAdapter(getContext());
        mRvAddressList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAddressList.setAdapter(adapter);

        // Both shortcuts stay disabled until their address-load callback enables them.
        mTvHome.setEnabled(false);
        mTvCompany.setEnabled(false);

        // addressType is set in onCreateView and must be non-null here, because switching on a
        // null enum throws NullPointerException. Origin and destination show the shortcut row only
        // for general services.
        switch (addressType) {
            case HOME:
                setupHomeField();
                break;
            case COMPANY:
                setupCompanyField();
                break;
            case ORIGIN:
                if (isCarpoolOrGoods())
                    setupOriginField(false);
                else
                    setupOriginField(true);
                break;
            case DESTINATION:
                if (isCarpoolOrGoods())
                    setupDestinationField(false);
                else
                    setupDestinationField(true);
                break;
        }
    }


    // ==================== View修改方法 ====================
    @Override
    public void onLimitVerified(LimitVO limit) {
        if (limit == null) return;
        // Only a destination picker with a same-city limit turns off clicks on the input view. An
        // origin picker, or a limit for a different city, leaves the view unchanged.
        if (addressType == AddressType.DESTINATION && limit.isTheSameCity()) {
            mAddressInputView.setClick(false);
        }
    }



    @Override
    public void onHomeAddressLoaded(AddressVO address) {
        // The button is enabled even for a null address, so tapping it can lead to creating one;
        // the selected state marks whether an address exists. An empty title shows the not_set
        // string, and a null address leaves the old label text in place.
        homeAddress = address;
        mTvHome.setEnabled(true);
        mTvHome.setSelected(address != null);
        if (address != null) {
            tvHomeAddress.setText(TextUtils.isEmpty(address.getTitle()) ? getContext().getResources().getString(R.string.not_set): address.getTitle());
        }
    }

    @Override
    public void onCompanyAddressLoaded(AddressVO address) {
        companyAddress = address;
        mTvCompany.setEnabled(true);
        mTvCompany.setSelected(address != null);
        if (address != null) {
            tvCompanyAddress.setText(TextUtils.isEmpty(address.getTitle()) ? getContext().getResources().getString(R.string.not_set): address.getTitle());
        }
    }

    @Override
    public void onAddressListLoaded(List<AddressVO> addressList) {
        // Example: three results hide the notice. An empty or null list before any typing leaves
        // the notice as it was, while after typing it shows the notice. The adapter receives the
        // list in every case, null included.
        if (addressList != null && addressList.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
        } else if (!isInitialState) {
            tvEmpty.setVisibility(View.VISIBLE);
        }
        adapter.replaceAll(addressList);
    }

    @Override
    public ServiceType getCarType() {
        return carType;
    }

    @Override
    public void onAddressSaved(AddressEntity address) {
        // History is cleared only when a saved entity is returned.
        getActivity().finish();
        if (address != null) presenter.clearHistory();
    }

    @Override
    public void setLoading(boolean show) {
        mAddressInputView.showLoading();
    }

    @Override
    public void setInputText(String text, boolean setCity) {
        mAddressInputView.setCityText(text, setCity);
    }

    @Override
    public void hideLoading() {
        mAddressInputView.hideLoading();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before the presenter calls below, because presenter and userSession
        // are only set here.
        DaggerSelectAddressComponent.builder()
                .setAppComponent(Application.getComponent())
                .setPresenterModule(new SelectAddressModule(this))
                .build()
                .injectMembers(this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // addressType is read later, in onCreateView. The city and site code read here only seed
        // the presenter.
        carType = (ServiceType) getArguments().getSerializable("CAR_TYPE");
        String city = (String) getArguments().getSerializable("DEFAULT_CITY");
        limitCity = (String) getArguments().getSerializable("KEY_LIMIT_CITY");
        String siteCode = (String) getArguments().getSerializable("KEY_TARGET_SITE_UUID");
        originUuidLimit = (String) getArguments().getSerializable("KEY_ORIGIN_UUID_LIMIT_DEST");
        presenter.setInitialAddress(city);
        presenter.setCityCode(siteCode);
    }

    @OnClick({R.id.lay_company, R.id.lay_home})
    public void onClick(View view) {
        AddressVO address;
        // An empty shortcut saves nothing: it opens a new selector for that shortcut's type with
        // the same service type, or opens login when signed out. A set shortcut is saved as the
        // current address type, so picking home while choosing a destination saves the home
        // address as the destination.
        switch (view.getId()) {
            case R.id.lay_company:
                address = companyAddress;
                if (address == null) {
                    if (userSession.isLoggedIn())
                        SelectAddressActivity.start(getContext(), AddressType.COMPANY, carType);
                    else LoginActivity.start(getContext());
                    return;
                }
                break;
            case R.id.lay_home:
                address = homeAddress;
                if (address == null) {
                    if (userSession.isLoggedIn())
                        SelectAddressActivity.start(getContext(), AddressType.HOME, carType);
                    else LoginActivity.start(getContext());
                    return;
                }
                break;
            default:
                return;
        }
        presenter.saveAddress(addressType, address);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView comes from the base class. Binding must come before initViews, which uses the
        // bound views, and addressType must be read before initViews switches on it.
        rootView = inflater.inflate(R.layout.fragment_select_address, container, false);
        ButterKnife.bind(this, rootView);
        addressType = (AddressType) getArguments().getSerializable("ADDRESS_TYPE");
        initViews();
        bindInputListeners();
        return rootView;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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

    /**
     * Delivered on the main thread, so the activity is finished from the UI thread. Any other code
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(CodePayloadEnvelope envelope) {
        // 事件码 12：关闭当前页面
        if (envelope.code == 12) {
            getActivity().finish();
        }
    }


}
