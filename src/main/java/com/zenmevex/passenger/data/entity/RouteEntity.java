/*
 * Groups orders into two lists, orderDoing and orderDone. The getters return the stored list
 * objects themselves, and either list reads null until set.
 */
package com.zenmevex.passenger.data.entity;

import java.util.List;

public class RouteEntity {


    private List<OrderEntity> orderDoing;
    private List<OrderEntity> orderDone;

    public List<OrderEntity> getOrderDoing() {
        return orderDoing;
    }

    public List<OrderEntity> getOrderDone() {
        return orderDone;
    }

    public void setOrderDoing(List<OrderEntity> orderDoing) {
        this.orderDoing = orderDoing;
    }

    public void setOrderDone(List<OrderEntity> orderDone) {
        this.orderDone = orderDone;
    }
}
