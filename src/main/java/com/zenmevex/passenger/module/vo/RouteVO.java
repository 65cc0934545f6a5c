/*
 * Splits a route into in-progress and finished order lists, converting each OrderEntity in a
 * RouteEntity into an OrderVO while keeping each list's order.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.OrderEntity;
import com.zenmevex.passenger.data.entity.RouteEntity;

import java.util.ArrayList;
import java.util.List;

public class RouteVO {
    private List<OrderVO> orderDoing, orderDone;

    /**
     * Both lists are created fresh, so after createFrom they are never null; they are empty when
     * the entity's lists are empty. The entity's lists must themselves be non-null. Each element
     * is cast to OrderEntity, so any other element type throws a ClassCastException.
     */
    public static RouteVO createFrom(RouteEntity entity) {
        RouteVO vo = new RouteVO();
        vo.orderDoing = new ArrayList<>();
        vo.orderDone = new ArrayList<>();
        for (int i = 0; i < entity.getOrderDoing().size(); i++) {
            OrderVO orderVO = OrderVO.createFrom((OrderEntity) entity.getOrderDoing().get(i));
            vo.orderDoing.add(orderVO);
        }
        for (int j = 0; j < entity.getOrderDone().size(); j++) {
            OrderVO orderVO = OrderVO.createFrom((OrderEntity) entity.getOrderDone().get(j));
            vo.orderDone.add(orderVO);
        }
        return vo;
    }

    public List<OrderVO> getOrderDoing() {
        return orderDoing;
    }

    public List<OrderVO> getOrderDone() {
        return orderDone;
    }

    public void setOrderDoing(List<OrderVO> orderDoing) {
        this.orderDoing = orderDoing;
    }

    public void setOrderDone(List<OrderVO> orderDone) {
        this.orderDone = orderDone;
    }
}
