/*
 * Callbacks the presenter uses to report submit outcomes and the current passenger to the screen.
 */
package com.zenmevex.passenger.module.invoice.information;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.PassengerVO;

public interface InformationView extends PageView {
    void onSubmitSuccess();

    void onSubmitFinished();

    void showPassenger(PassengerVO passengerVO);
}
