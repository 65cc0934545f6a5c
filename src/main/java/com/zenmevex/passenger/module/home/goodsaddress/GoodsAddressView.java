/*
 * Display callbacks the presenter uses to show origin and destination lines, addresses, contact
 * users and the stored history list, plus a general refresh after a history entry is applied. The
 * message display the presenter also calls comes from PageView.
 */
package com.zenmevex.passenger.module.home.goodsaddress;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.data.entity.GoodsHistoryEntity;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.module.vo.PassengerVO;

import java.util.List;

public interface GoodsAddressView extends PageView{
    void refreshData();

    void showOriginAddress(AddressVO recentAddress);

    void showDestinationAddress(AddressVO favoriteAddress);

    void showDestinationLine(CarpoolLineVO carpoolLine);

    void showOriginLine(CarpoolLineVO carpoolLine);

    void showOriginUser(PassengerVO passenger);

    void showDestinationUser(PassengerVO destinationPassenger);

    void showHistory(List<GoodsHistoryEntity> list);
}
