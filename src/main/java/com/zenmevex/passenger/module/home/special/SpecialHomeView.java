/*
 * Lists the calls SpecialHomePresenter makes to update the ordering screen. SpecialHomeFragment
 * implements them by forwarding to its home, confirm and waiting panels. Each method therefore
 * affects whichever panel holds that data.
 */
package com.zenmevex.passenger.module.home.special;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.data.entity.CarTypeEntity;
import com.zenmevex.passenger.data.entity.ResourcesEntity;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.FlightNoVO;
import com.zenmevex.passenger.module.vo.PassengerVO;

import java.util.List;

/**
 * <p> 出行主页面</p>
 */
public interface SpecialHomeView extends PageView {

    void showPickupAddress(AddressVO address);

    void setLoading2(boolean loading);

    void updateTimer(long time);

    void showResources(List<ResourcesEntity> resources);

    void showCarTypes(List<CarTypeEntity> carTypes);

    void showTimeText(String text);

    /**
     * maxPrice and basicPrice are boxed and may be null, unlike minPrice.
     */
    void showPrice(double minPrice, Double maxPrice, Double basicPrice);

    void showDestAddress(AddressVO address);

    void resetConfirmHolder();

    void resetHomeHolder();

    void setButtonEnabled(boolean enabled);

    void showPassenger(PassengerVO passenger);

    void showFlightNo(FlightNoVO flightNo);

    /**
     * Chooses which one of the three panels is visible.
     */
    void switchPage(HomeState state);

    void showWaitingTime(int waitingTime);

    void showNoResponseDialog();

    void showNoDriverDialog();

    void openOrderDetail(String orderId);

    void resetHome();

    void clearHomeHolder();
}
