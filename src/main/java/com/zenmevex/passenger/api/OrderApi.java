package com.zenmevex.passenger.api;

import com.zenmevex.passenger.data.entity.CancelEntity;
import com.zenmevex.passenger.data.entity.CommentEntity;
import com.zenmevex.passenger.data.entity.CostEntity;
import com.zenmevex.passenger.data.entity.HomeOrderEntity;
import com.zenmevex.passenger.data.entity.OrderEntity;
import com.zenmevex.passenger.data.entity.RouteEntity;
import com.zenmevex.passenger.data.entity.WaitEntity;

import g.p.c_2;
import g.p.e_2;
import g.p.o;

public interface OrderApi {
    /**
     * 自动取消
     */
    @e_2
    @o("autoCancel")
    h.c_2<String> autoCancel(@c_2("orderUuid") String orderUuid,
                             @c_2("cancelMsg") String cancelMsg);

    /**
     * 取消订单
     */
    @e_2
    @o("cancel")
    h.c_2<String> cancelOrder(@c_2("orderUuid") String orderUuid,
                              @c_2("cancelMsg") String cancelMsg);

    /**
     * 获取状态
     */
    @o("status")
    h.c_2<HomeOrderEntity> getOrderStatus();

    /**
     * 获取是否可写评论
     */
    @e_2
    @o("isComplain")
    h.c_2<CommentEntity> isComplain(@c_2("orderUuid") String orderUuid);

    /**
     * 确认取消
     */
    @e_2
    @o("confirmCancel")
    h.c_2<String> confirmCancel(@c_2("orderUuid") String orderUuid,
                                @c_2("cancelMsg") String cancelMsg);

    /**
     * 再次召唤
     */
    @e_2
    @o("callAgain")
    h.c_2<OrderEntity> callAgain(@c_2("typeTrip") int typeTrip,
                                 @c_2("orderUuid") String orderUuid);

    /**
     * 获取订单详情
     */
    @e_2
    @o("info")
    h.c_2<OrderEntity> getOrderInfo(@c_2("orderUuid") String orderUuid);

    /**
     * 获取费用项
     */
    @e_2
    @o("fareItems")
    h.c_2<CostEntity> getOrderFareItems(@c_2("orderUuid") String orderUuid,
                                        @c_2("couponUuid") String couponUuid);

    /**
     * 获取行程列表
     */
    @e_2
    @o("list")
    h.c_2<RouteEntity> listRoutes(@c_2("nowPage") int page);

    /**
     * 获取取消描述
     */
    @e_2
    @o("cancelDescription")
    h.c_2<CancelEntity> getCancelDescription(@c_2("orderUuid") String orderUuid);

    /**
     * 获取等候费用
     */
    @e_2
    @o("waitFare")
    h.c_2<WaitEntity> getWaitFare(@c_2("orderUuid") String orderUuid);


}
