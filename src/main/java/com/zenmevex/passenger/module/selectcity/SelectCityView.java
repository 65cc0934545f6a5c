/*
 * Callbacks the presenter uses to deliver cities: showCities for a plain list, and
 * showIndexedCities for a list shown with the extra header entry.
 */
package com.zenmevex.passenger.module.selectcity;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.data.entity.ResourcesEntity;

import java.util.List;

public interface SelectCityView extends PageView {

    void showCities(List<ResourcesEntity> cities);

    void showIndexedCities(List<ResourcesEntity> cities);

}
