/*
 * Callbacks the presenter uses to deliver the risk limit and the airport list to the screen.
 */
package com.zenmevex.passenger.module.selectairport;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.LimitVO;

import java.util.List;

public interface SelectAirportView extends PageView {

    void onLimitLoaded(LimitVO limit);

    void showAirports(List<AddressVO> newItems);
}
