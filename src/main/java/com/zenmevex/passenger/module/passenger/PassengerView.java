/*
 * Callbacks that PassengerPresenter calls: the mapped passenger list, the current passenger, and a
 * success signal.
 */
package com.zenmevex.passenger.module.passenger;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.PassengerVO;

import java.util.List;

public interface PassengerView extends PageView {
    void showPassengerList(List<PassengerVO> list);
    void showPassenger(PassengerVO passenger);
    void onSuccess();
}
