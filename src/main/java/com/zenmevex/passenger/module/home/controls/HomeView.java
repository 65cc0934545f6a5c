/*
 * Callbacks that HomePresenter uses to update the home controls screen: page switches, two ad
 * lists, order lists, the offline flag and the business type bar. The presenter calls them from
 * its lifecycle methods, load results and EventBus handlers.
 */
package com.zenmevex.passenger.module.home.controls;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.view.admanager.AdEntity;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.List;

public interface HomeView extends PageView {
    void setPage(HomeState homeState);

    void showAds(List<AdEntity> adEntities);

    void showFixedAds(List<AdFixedVO> adEntities);

    void showCarpoolOrders(List<CarpoolOrderVO> orders);

    void setOffline(boolean offline);

    /**
     * Never receives an empty array: when both lists are empty, the presenter fails before calling
     * this.
     */
    void setBusinessTypes(ServiceType[] types);

    void setDefaultBusinessType(ServiceType type);

    void onBusinessTypeSelected(ServiceType type);

}
