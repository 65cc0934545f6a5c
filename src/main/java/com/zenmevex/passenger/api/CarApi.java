package com.zenmevex.passenger.api;

import com.zenmevex.passenger.data.entity.PrivateNumberEntity;

import g.p.c_2;
import g.p.e_2;
import g.p.o;

public interface CarApi {
    /**
     * 支付回调
     */
    @e_2
    @o("pay/callback")
    h.c_2<String> payCallback(@c_2("orderUuid") String orderUuid);

    /**
     * 检测是否已支付
     */
    @e_2
    @o("checkPay")
    h.c_2<String> checkPay(@c_2("orderUuid") String orderUuid);

    /**
     * 清除支付缓存
     */
    @e_2
    @o("order/removePayCache")
    h.c_2<String> removePayCache(@c_2("orderUuid") String orderUuid);

    /**
     * 隐私号绑定信息
     */
    @e_2
    @o("privacyNum/queryBinding")
    h.c_2<PrivateNumberEntity> getPrivateNumberBinding(@c_2("orderUuid") String orderUuid,
                                                       @c_2("passengerMobile") String passengerMobile);
}
