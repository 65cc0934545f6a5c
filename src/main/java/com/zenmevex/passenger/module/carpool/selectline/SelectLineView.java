/*
 * Contract through which the presenter pushes the loaded carpool lines to the screen, on top of
 * PageView.
 */
package com.zenmevex.passenger.module.carpool.selectline;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.data.entity.CarpoolLineEntity;

import java.util.List;

public interface SelectLineView extends PageView {

    void showLines(List<CarpoolLineEntity> entities);
}
