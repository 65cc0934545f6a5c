/*
 * Supplies city lists to the view in two ways. loadCities turns the city_array resource into
 * entities and calls showCities. filterByCarType looks up the stored open-city list for a service
 * type and calls showIndexedCities. utils must be injected before filterByCarType runs.
 */
package com.zenmevex.passenger.module.selectcity;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.BusinessEntity;
import com.zenmevex.passenger.data.entity.ResourcesEntity;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectCityPresenter extends BasePresenter implements Listener {
    PreferenceUtils utils;
    private SelectCityView view;
    /**
     * Starts empty and is replaced by the matching business's resources. When nothing matches, the
     * earlier value is sent again.
     */
    private List<ResourcesEntity> cities = new ArrayList<>();

    public SelectCityPresenter(SelectCityView view) {
        this.view = view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {

    }

    /**
     * 从资源数组中加载所有城市
     */
    public void loadCities() {
        List<ResourcesEntity> cities = new ArrayList<>();
        // The view is cast to Fragment to reach resources, so any other view type throws
        // ClassCastException here.
        List<String> cityNames = Arrays.asList(((Fragment) view).getResources().getStringArray(R.array.city_array));
        for (String cityName : cityNames) {
            ResourcesEntity entity = new ResourcesEntity();
            entity.setName(cityName);
            cities.add(entity);
        }
        view.showCities(cities);
    }

    /**
     * 根据输入的服务类型，获取所有开通的城市列表
     */
    public void filterByCarType(ServiceType carType) {
        // A null carType sends nothing, so the view gets no list.
        if (carType != null) {
            List<BusinessEntity> businessList = utils.getList("LaunchActivity#OPEN_CITY_LIST", BusinessEntity.class);
            if (businessList != null) {
                for (BusinessEntity entity : businessList) {
                    // Matches when carType.toString() equals the business name, and the first
                    // match wins.
                    if (carType.toString().equals(entity.getName())) {
                        cities = entity.getResources();
                        break;
                    }
                }
            }
            view.showIndexedCities(cities);
        }
    }
}
