/*
 * Callbacks for the cost screen: showFare takes a raw estimate fare, showCost a converted cost.
 */
package com.zenmevex.passenger.module.costdetail;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.data.entity.FareEntity;
import com.zenmevex.passenger.module.vo.CostVO;

public interface CostDetailView extends PageView {

    void showFare(FareEntity fare);

    void showCost(CostVO costVo);
}
