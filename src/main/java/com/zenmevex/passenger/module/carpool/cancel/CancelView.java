/*
 * The callbacks the presenter uses to show a trip's cancel rule and fee, and to close the page
 * after a successful cancel.
 */
package com.zenmevex.passenger.module.carpool.cancel;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.data.entity.CarpoolWayEntity;

public interface CancelView extends PageView {

    void showCancelInfo(CarpoolWayEntity entity);

    void close();
}
