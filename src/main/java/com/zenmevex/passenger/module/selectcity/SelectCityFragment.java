/*
 * Shows an indexed, searchable list of cities and passes the picked city on to the next screen.
 * onCreateView reads the address and service types from the arguments. setupIndexableLayout then
 * creates the adapter and asks the presenter for cities, which come back through showCities or
 * showIndexedCities and are kept in the cities field. setupSearch routes typed text to
 * filterCities, which filters that stored list and switches between the empty view and the list. A
 * tap in onItemClick opens the airport or address picker and finishes the host activity.
 */
package com.zenmevex.passenger.module.selectcity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.orhanobut.logger.Logger;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.data.entity.ResourcesEntity;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.selectaddress.SelectAddressActivity;
import com.zenmevex.passenger.module.selectairport.SelectAirportActivity;
import com.zenmevex.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;
import rx.android.schedulers.AndroidSchedulers;

public class SelectCityFragment extends AuthBaseActivity implements SelectCityView {
    /**
     * Set by the injector in onAttach. It is null until then, and setupIndexableLayout calls it,
     * so injection must come first.
     */
    SelectCityPresenter presenter;
    @BindView(R.id.tv_input_origin)
    TextView tvInputOrigin;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.indexable_layout)
    IndexableLayout indexableLayout;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    private AddressType addressType;
    private ServiceType carType;
    /**
     * Holds the last list received from the presenter. filterCities builds every result from this
     * full set, so each keystroke filters from all cities rather than from the previous result.
     */
    private List<ResourcesEntity> cities;
    private CityAdapter adapter;
    /**
     * Only showIndexedCities sets this. filterCities checks for null because the DESTINATION, HOME
     * and COMPANY paths load through showCities and never create it.
     */
    private SimpleHeaderAdapter<ResourcesEntity> headerAdapter;

    public static SelectCityFragment newInstance(AddressType addressType, ServiceType carType) {
        Bundle args = new Bundle();
        args.putSerializable("ADDRESS_TYPE", addressType);
        args.putSerializable("CAR_TYPE", carType);
        SelectCityFragment fragment = new SelectCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 筛选城市
     *
     * @param constraint 输入的字符串
     */
    private void filterCities(CharSequence constraint) {
        Log.i("SelectCity", "开始筛选--内部");
        // A city is kept when its name contains the input anywhere or its pinyin starts with it.
        // For example, with input "bei", pinyin "beijing" matches but "xibei" does not unless the
        // name contains "bei".
        List<ResourcesEntity> filterCity = new ArrayList<>();
        //如果没有输入，就加载所有城市
        if (TextUtils.isEmpty(constraint)) {
            Log.e("SelectCity", "城市列表设置 ");
            // The stored list itself is used, not a copy.
            filterCity = cities;
        } else {
            //遍历城市列表，如果拼音或者城市名中包含输入的字符就加入到适配器数据中
            filterCity.clear();
            Log.e("SelectCity", "城市列表置空，开始循环 ");
            for (int i = 0; i < cities.size(); i++) {
                Log.e("SelectCity", "循环中 ");
                //城市名和拼音都为空时跳过
                if (TextUtils.isEmpty(cities.get(i).getName()) && TextUtils.isEmpty(cities.get(i).getPinyin())) {

                    continue;
                }
                // contains accepts the CharSequence directly, but startsWith needs a String, hence
                // toString. Both checks are case-sensitive, so "BEI" does not match "beijing".
                if ((!TextUtils.isEmpty(cities.get(i).getName()) && cities.get(i).getName().contains(constraint))
                        || (!TextUtils.isEmpty(cities.get(i).getPinyin())
                        && cities.get(i).getPinyin().startsWith(constraint.toString()))) {
                    //遍历--->将每次遍历的元素添加到列表集合
                    filterCity.add(cities.get(i));
                }
            }
        }

        // This runs on every filter pass once the header list exists, while the header is added
        // only in showIndexedCities.
        if (headerAdapter != null) {
            indexableLayout.removeHeaderAdapter(headerAdapter);
        }
        //设置适配器数据并更新
        if (filterCity.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            llCity.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            llCity.setVisibility(View.VISIBLE);
            adapter.setDatas(filterCity);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a one-item list whose only entry is named with the other_city_open string.
     * onItemClick recognizes that same name and ignores taps on it.
     */
    private List<ResourcesEntity> createOtherCityList() {
        List<ResourcesEntity> entityList = new ArrayList<>();
        ResourcesEntity entity = new ResourcesEntity();
        entity.setName(getString(R.string.other_city_open));
        entityList.add(entity);
        return entityList;
    }

    private void setupSearch() {
        // Taps arrive at onItemClick with both the original and the current position plus the
        // tapped entity.
        adapter.setOnItemContentClickListener(this::onItemClick);
        // Every edit of etCity enters this chain. Text that is only whitespace is dropped before
        // filterCities; clearing the field brings the whole list back.
        RxTextView.textChanges(etCity)
                .skip(1)//初始的空文本不筛选
                .debounce(400L, TimeUnit.MILLISECONDS)//延迟400毫秒执行
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(charSequence -> charSequence.length() == 0 || charSequence.toString().trim().length() > 0)//过滤掉开始或结尾的空格，如果为空格则退出
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {//开始筛选
                    Log.e("SelectCity", "开始筛选--外部 ");
                    filterCities(charSequence);
                }, throwable -> Logger.d(throwable));
    }

    /**
     * This must run after the arguments are read, because a null addressType makes the switch
     * throw. ORIGIN, ORIGIN_PICK and DEST_SEND load the open cities for the service type, with the
     * header. The other types load the full resource array.
     */
    private void setupIndexableLayout() {
        indexableLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CityAdapter(getContext());
        indexableLayout.setAdapter(adapter);
        indexableLayout.setCompareMode(0);
        switch (addressType) {
            case ORIGIN:
            case ORIGIN_PICK:
                tvInputOrigin.setText(getResources().getString(R.string.input_origin));
                presenter.filterByCarType(carType);
                break;
            case DESTINATION:
                tvInputOrigin.setText(getResources().getString(R.string.input_destination));
                presenter.loadCities();
                break;
            case HOME:
                tvInputOrigin.setText(getResources().getString(R.string.hint_home_address));
                presenter.loadCities();
                break;
            case COMPANY:
                tvInputOrigin.setText(getResources().getString(R.string.hint_company_address));
                presenter.loadCities();
                break;
            case DEST_SEND:
                tvInputOrigin.setText(getResources().getString(R.string.input_destination));
                presenter.filterByCarType(carType);
                break;
        }
    }

    private void onItemClick(View v, int originalPosition, int currentPosition, ResourcesEntity entity) {
        // The entry is matched by display name, so tapping the header entry does nothing and
        // leaves this screen open.
        if (getString(R.string.other_city_open).equals(entity.getName())) {
            return;
        }
        // DEST_SEND and ORIGIN_PICK go to the airport picker and every other type to the address
        // picker. Either way the chosen city name is passed on and this screen closes.
        if (addressType == AddressType.DEST_SEND || addressType == AddressType.ORIGIN_PICK) {
            SelectAirportActivity.launch(getContext(), addressType, carType, entity.getName());
        } else {
            SelectAddressActivity.startWithCity(getContext(), addressType, carType, entity.getName());
        }
        getActivity().finish();
    }

    @Override
    public void showCities(List<ResourcesEntity> cities) {
        // Keeps the list for later filtering and gives it to the adapter without a header.
        this.cities = cities;
        adapter.setDatas(cities);
    }

    @Override
    public void showIndexedCities(List<ResourcesEntity> cities) {
        this.cities = cities;
        adapter.setDatas(cities);
        // Wraps the adapter with the single entry from createOtherCityList. A new wrapper is
        // created on every call.
        headerAdapter = new SimpleHeaderAdapter<>(adapter, null, null, createOtherCityList());
        indexableLayout.addHeaderAdapter(headerAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here so that presenter is set before onCreateView uses it. The module
        // receives this fragment as the SelectCityView.
        DaggerSelectCityComponent.builder()
                .appComponent(Application.getComponent())
                .selectCityModule(new SelectCityModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_input_origin})
    public void onClick(View view) {
        // Both the cancel button and the title text close the host activity, and neither passes a
        // result back.
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.tv_input_origin:
                getActivity().finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_select_city, container, false);
        ButterKnife.bind(this, rootView);

        // These keys match newInstance. Without arguments, getArguments() returns null and this
        // line throws.
        addressType = (AddressType) getArguments().getSerializable("ADDRESS_TYPE");
        carType = (ServiceType) getArguments().getSerializable("CAR_TYPE");

        ViewCompat.setElevation(llTitle, DensityUtils.dp2px(getContext(), 3.0F));
        ViewCompat.setTranslationZ(llTitle, DensityUtils.dp2px(getContext(), 3.0F));

        // setupIndexableLayout must come before setupSearch, because setupSearch uses the adapter
        // it creates.
        setupIndexableLayout();
        setupSearch();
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
