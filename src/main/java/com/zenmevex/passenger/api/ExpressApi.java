package com.zenmevex.passenger.api;

import com.zenmevex.passenger.data.entity.CostEntity;
import com.zenmevex.passenger.data.entity.ResourcesEntity;
import com.zenmevex.passenger.data.entity.WaitEntity;

import g.p.c_2;
import g.p.d_2;
import g.p.e_2;
import g.p.o;

import java.util.HashMap;
import java.util.List;

public interface ExpressApi {

    /**
     * 实时等候接口
     *
     * @param orderUuid 订单uuid
     */
    @e_2
    @o("token/express/order/getRealTimeFare")
    h.c_2<WaitEntity> getRealTimeFare(@c_2("orderUuid") String orderUuid);

    /**
     * 出租车车型的计价规则
     *
     * @param fareRuleUuid 车型计价规则id
     */
    @e_2
    @o("express/order/valuateRental")
    h.c_2<CostEntity> valuateRental(@c_2("fareRuleUuid") String fareRuleUuid);

    /**
     * 估价
     */
    @e_2
    @o("express/order/valuation")
    h.c_2<CostEntity> valuate(@d_2 HashMap<String, Object> data);

    /**
     * 车型
     */
    @e_2
    @o("express/order/listTypeTime")
    h.c_2<List<ResourcesEntity>> listTypeTimes(@c_2("adCode") String adCode);

}
