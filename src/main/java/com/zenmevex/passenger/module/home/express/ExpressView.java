/*
 * Lists the calls the express screen accepts: page state, address, time, passenger, pricing,
 * waiting progress and opening order details. ExpressFragment implements each one.
 */
package com.zenmevex.passenger.module.home.express;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.data.entity.ResourcesEntity;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.PassengerVO;

import java.util.List;

public interface ExpressView extends PageView {

    /**
     * 重置回出行界面
     */
    void resetHome();

    /**
     * 显示业务列表
     *
     * @param resources 业务列表
     */
    void showResources(List<ResourcesEntity> resources);

    /**
     * 更新预估金额
     */
    void updatePrice(double minPrice, Double maxPrice, Double coupon);

    void dismissConfirm();

    /**
     * ExpressFragment maps HOME, CONFIRM and WAITING to its holders and ignores any other value.
     */
    void setPageState(HomeState state);

    void setAddress(AddressVO departure);

    void clearAddress();

    void setTimestamp(long time);

    void openOrderDetail(String uuid);

    void setPassenger(PassengerVO passenger);

    /**
     * ExpressFragment passes the string unparsed to whichever of the home or confirm holders is
     * showing.
     */
    void setRemark(String json);

    void setWaitingCount(int count);

    void resetWaiting();

    void setBusy(boolean busy);

    void stopWaiting();

    void setEditable(boolean editable);
}
