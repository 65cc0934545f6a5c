/*
 * Shows carpool cities and lines the user can pick for an origin or destination. onAttach injects
 * dependencies, reads the arguments and asks the presenter for lines: by coordinates for origin
 * types, by an origin uuid otherwise. The presenter answers through showLines, which fills the
 * adapter and adds the "other city open" footer section. onCreateView binds the views, builds the
 * list and sets up a debounced search box that filters the stored city list. A tapped line is
 * reported to the presenter. Then, depending on the start type and the line's type, the fragment
 * opens address selection, opens the main screen or closes.
 */
package com.zenmevex.passenger.module.carpool.selectline;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import com.zenmevex.passenger.data.entity.CarpoolLineEntity;
import com.zenmevex.passenger.envelope.CodePayloadEnvelope;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.selectaddress.SelectAddressActivity;
import com.zenmevex.passenger.util.EmojiInputFilter;
import com.zenmevex.passenger.util.ResUtils;
import com.zenmevex.utils.DensityUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.indexablerv.IndexableLayout;
import rx.android.schedulers.AndroidSchedulers;

public class SelectLineFragment extends AuthBaseActivity implements SelectLineView {

    SelectLinePresenter presenter;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.indexable_layout)
    IndexableLayout indexableLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private CarpoolLineAdapter adapter;
    private AddressType addressType;
    /**
     * The full, unfiltered result of the last showLines; every search filters from this list.
     */
    private List<CarpoolLineEntity> cityList;
    private CityFooterSection footerSection;
    /**
     * Null when the screen was started without a start type, which selects the default branch in
     * onCityClick.
     */
    private String startType;

    /**
     * Set in onAttach only for the select-city and goods-address start types, then forwarded to
     * destination address selection.
     */
    private String originUuidLimitDest;

    /**
     * Each factory stores its values under the same keys that onAttach reads back.
     */
    public static SelectLineFragment newInstance(AddressType addressType,
                                                 double lat, double lng){
        Bundle args = new Bundle();
        args.putSerializable("ADDRESS_TYPE", addressType);
        args.putDouble("PAX_LAT", lat);
        args.putDouble("PAX_LNG", lng);
        SelectLineFragment fragment = new SelectLineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SelectLineFragment newInstanceWithStartType(AddressType addressType,
                                                 double lat, double lng, String startType){
        Bundle args = new Bundle();
        args.putSerializable("ADDRESS_TYPE", addressType);
        args.putDouble("PAX_LAT", lat);
        args.putDouble("PAX_LNG", lng);
        args.putString("START_TYPE", startType);
        SelectLineFragment fragment = new SelectLineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SelectLineFragment newInstanceWithOriginUuid(AddressType addressType, String originUuid){
        Bundle args = new Bundle();
        args.putSerializable("ADDRESS_TYPE", addressType);
        args.putString("ORIGIN_UUID", originUuid);
        SelectLineFragment fragment = new SelectLineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SelectLineFragment newInstanceWithOriginUuidAndType(AddressType addressType, String originUuid, String originUuidLimitDest,
                                                                      String startType){
        Bundle args = new Bundle();
        args.putSerializable("ADDRESS_TYPE", addressType);
        args.putString("ORIGIN_UUID", originUuid);
        args.putString("START_TYPE", startType);
        args.putString("KEY_ORIGIN_UUID_LIMIT_DEST", originUuidLimitDest);
        SelectLineFragment fragment = new SelectLineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty keywords restore the full list. Otherwise an entity is kept only when its name or
     * pinyin is empty and, in addition, its city name contains the keywords or its pinyin starts
     * with them. For example, keywords "gu" keep an entity with an empty name and pinyin
     * "guangzhou". The index bar is hidden for every call, including the empty one.
     */
    private void filterCities(CharSequence keywords){
        List<CarpoolLineEntity> newList = new ArrayList<>();
        indexableLayout.setIndexBarVisibility(false);
        if(TextUtils.isEmpty(keywords)){
            // Aliases cityList rather than copying it, so the adapter receives the original list.
            newList = cityList;
        }else {
            newList.clear();
            for (int i = 0 ; i < cityList.size(); i++){
                if ((TextUtils.isEmpty(cityList.get(i).getName()) || TextUtils.isEmpty(cityList.get(i).getPinyin())) &&
                        (cityList.get(i).getCityName().contains(keywords)
                        || cityList.get(i).getPinyin().startsWith(keywords.toString()))){
                    newList.add(cityList.get(i));
                }
            }
        }
        // The footer is removed on every filter and not added back here; only a later showLines
        // adds a footer again.
        if (footerSection != null)
            indexableLayout.removeHeaderAdapter(footerSection);
        // An empty result swaps in the empty view and leaves the adapter holding its previous
        // data.
        if (newList.isEmpty()){
            llEmpty.setVisibility(View.VISIBLE);
            llCity.setVisibility(View.GONE);
        }else {
            llEmpty.setVisibility(View.GONE);
            llCity.setVisibility(View.VISIBLE);
            adapter.setDatas(newList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a single entity with only the city name set; the adapter recognizes it by that name
     * and ignores taps on its header.
     */
    private List<CarpoolLineEntity> buildOtherCityList(){
        List<CarpoolLineEntity> list = new ArrayList<>();
        CarpoolLineEntity otherActivateEntity = new CarpoolLineEntity();
        otherActivateEntity.setCityName(getString(R.string.other_city_open));
        list.add(otherActivateEntity);
        return list;
    }

    private void initSearch(){
        // Set here rather than in initList, so initList must run first for the adapter to exist.
        adapter.setLineSelectListener(entity -> onCityClick(entity));
        if (addressType == AddressType.DESTINATION){
            etCity.setHint(ResUtils.getString(R.string.search_destination_city_hint));
        }

        etCity.setFilters(new InputFilter[]{new EmojiInputFilter()});
        // skip(1) drops the value textChanges emits on subscription. debounce waits 400 ms after
        // the last change. The filter passes cleared text and any text with a non-space character,
        // so input of only spaces never triggers a search. Results are moved back to the main
        // thread because debounce emits on another scheduler. Errors are only logged.
        RxTextView.textChanges(etCity).skip(1).debounce(400, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(c -> c.length() == 0 || c.toString().trim().length() > 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(keywords -> {filterCities(keywords);}, Logger::d);
    }

    private void initList(){
        indexableLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CarpoolLineAdapter(getContext());
        indexableLayout.setAdapter(adapter);
        indexableLayout.setCompareMode(0);
    }

    /**
     * The presenter is told about the selection first, whichever branch follows.
     */
    private void onCityClick(CarpoolLineEntity entity){
        presenter.onLineSelected(addressType, entity);
        if ("START_TYPE_SELECT_CITY".equals(startType)){
            // For select-city, a type 1 line opens address selection limited to that line, and the
            // screen stays open; any other type opens the main screen.
            if (entity.getType() == 1){
                if (addressType == AddressType.ORIGIN)
                    SelectAddressActivity.startWithSite(getContext(), addressType,
                            ServiceType.CARPOOL, entity.getName(), entity.getLimitCity(), entity.getUuid());
                else
                    SelectAddressActivity.startWithAllExtras(getContext(), addressType,
                            ServiceType.CARPOOL, entity.getName(), entity.getLimitCity(), entity.getUuid(), originUuidLimitDest);
            }else {
                MainActivity.start(getActivity());
            }
        }else if ("START_TYPE_GOODS_ADDRESS".equals(startType)){
            // For goods-address, any type other than 1 posts a CodePayloadEnvelope event and
            // closes without opening address selection.
            if (entity.getType() != 1){
                EventBus.getDefault().post(new CodePayloadEnvelope(12));
                getActivity().finish();
                return;
            }
            if (addressType == AddressType.ORIGIN)
                SelectAddressActivity.startWithSite(getContext(), addressType,
                        ServiceType.GOODS, entity.getName(), entity.getLimitCity(), entity.getUuid());
            else
                SelectAddressActivity.startWithAllExtras(getContext(), addressType,
                        ServiceType.GOODS, entity.getName(), entity.getLimitCity(), entity.getUuid(), originUuidLimitDest);
            getActivity().finish();
        }
        else {
            // In the default branch the screen always closes. For a type 1 line it closes first
            // and then starts address selection.
            if (entity.getType() == 1){
                if (addressType == AddressType.ORIGIN) {
                    getActivity().finish();
                    SelectAddressActivity.startWithSite(getContext(), addressType,
                            ServiceType.CARPOOL, entity.getName(), entity.getLimitCity(), entity.getUuid());
                }else {
                    getActivity().finish();
                    SelectAddressActivity.startWithAllExtras(getContext(), addressType,
                            ServiceType.CARPOOL, entity.getName(), entity.getLimitCity(), entity.getUuid(), originUuidLimitDest);
                }
            }else getActivity().finish();
        }
    }

    @Override
    public void showLines(List<CarpoolLineEntity> entities) {
        // Stored so that later searches can filter from the full list.
        cityList = entities;
        adapter.setDatas(cityList);
        // A new footer section is built and added on every call.
        footerSection = new CityFooterSection(getActivity(), adapter, null, null, buildOtherCityList());
        indexableLayout.addHeaderAdapter(footerSection);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //Dagger
        DaggerSelectLineComponent.builder()
                .setAppComponent(Application.getComponent())
                .setPresenterModule(new SelectLineModule(this))
                .build().inject(this);
        addressType = (AddressType) getArguments().getSerializable("ADDRESS_TYPE");
        startType = getArguments().getString("START_TYPE");


        // ORIGIN and ORIGIN_PICK search by coordinates; missing values read as 0.0.
        if (addressType == AddressType.ORIGIN || addressType == AddressType.ORIGIN_PICK){
            double lat = getArguments().getDouble("PAX_LAT");
            double lng = getArguments().getDouble("PAX_LNG");
            presenter.searchLinesNearby(lat, lng);
        }else {
            String originUuid;
            // For these two start types the uuid comes from the limit-dest key and is kept for
            // later address selection; every other start type reads ORIGIN_UUID.
            if ("START_TYPE_SELECT_CITY".equals(startType) || "START_TYPE_GOODS_ADDRESS".equals(startType)) {
                originUuid = getArguments().getString("KEY_ORIGIN_UUID_LIMIT_DEST");
                originUuidLimitDest = originUuid;
            } else originUuid = getArguments().getString("ORIGIN_UUID");
            presenter.searchLines(originUuid);
        }
    }

    @OnClick({R.id.tv_cancel})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_cancel:
                getActivity().finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_line, container, false);
        // Binding has to happen before initList and initSearch, which use the bound views.
        ButterKnife.bind(this, rootView);
        ViewCompat.setElevation(llTitle, DensityUtils.dp2px(getContext(), 3));
        ViewCompat.setTranslationZ(llTitle, DensityUtils.dp2px(getContext(), 3));
        // initList creates the adapter that initSearch attaches the listener to, so this order is
        // required.
        initList();
        initSearch();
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
