/*
 * Contract the carpool presenter uses to drive the carpool home and confirm screens, on top of
 * PageView. CarpoolFragment implements it by forwarding each call to its home or confirm holder.
 */
package com.zenmevex.passenger.module.home.carpool;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.data.entity.CarPoolTagEntity;
import com.zenmevex.passenger.data.entity.CarTypeEntity;
import com.zenmevex.passenger.data.entity.CarpoolInfoBySiteEntity;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.module.vo.CostVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.List;

/**
 * Viewable carpool home
 */

public interface CarpoolView extends PageView {

    void showCarpoolLine(CarpoolLineVO lineVO);

    void showCarpoolTags(List<CarPoolTagEntity> value);

    void showSiteInfo(CarpoolInfoBySiteEntity value);

    void showError();

    void showHomeContent();

    void showConfirmPage();

    void setDepartureTime(long timeMills);

    void setPassengerCount(int count);

    void showCarTypes(List<CarTypeEntity> value);

    /**
     * CarpoolFragment acts only on HOME and CONFIRM and ignores other states.
     */
    void showPage(HomeState state);

    void showAddress(AddressVO addressVO);

    /**
     * The string is a JSON object; CarpoolFragment reads its "title" and "cueWord" keys.
     */
    void showCancelOrderDialog(String json);

    void showAds(List<AdFixedVO> value);

    void setSeatCount(int count);

    void showCost(CostVO costVO);

    /**
     * CarpoolFragment also stores this passenger on the presenter.
     */
    void showPassenger(PassengerVO passengerVO);

    void setSubmitEnabled(boolean enable);

    void updateCarpoolLine(CarpoolLineVO lineVO);

    void showLoading();

    void resetOrder();

    /**
     * Separate from showCost(CostVO): CarpoolFragment sends this text to the confirm holder's
     * showCost.
     */
    void showTip(String tip);

    void showRemarks(String message, List<String> value);

    void openOrderDetail(String uuid);
}
