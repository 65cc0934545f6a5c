/*
 * Lists what the taxi home presenter can ask of its screen. It can switch between the home,
 * confirm and waiting panels and fill in the address, time, passenger and service level. It can
 * also show the waiting dialogs and open an order's detail page.
 */
package com.zenmevex.passenger.module.home.taxi;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.PassengerVO;

public interface TaxiHomeView extends PageView {

    void showNoDriverDialog();

    void showNoResponseDialog();

    void initHomeView();

    void setAddress(AddressVO addressVO);

    /**
     * 设置时间
     */
    void setDepTime(long depTime);

    void setHoldersEnabled(boolean enabled);

    /**
     * 设置乘车人信息
     */
    void setPassenger(PassengerVO bean);

    void setHomeState(HomeState state);

    /**
     * 设置等待时间
     *
     * @param time 等待时间单位s
     */
    void setWaitingTime(int time);

    /**
     * 跳转到行程页面
     */
    void openOrderDetail(String orderId);

    /**
     * 服务等级
     */
    void setServiceLevel(String level);

    void refreshConfirm();
}
