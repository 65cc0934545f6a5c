/*
 * Builds the socket request that asks for a location by order, carrying both the order uuid and
 * the driver uuid. The constructor tags it GET_LOCATION_ORDER, which tells it apart from the
 * driver-only GET_LOCATION request.
 */
package com.zenmevex.passenger.service.socket.message;

import com.zenmevex.passenger.service.socket.message.base.Message;
import com.zenmevex.passenger.service.socket.message.base.MessageType;

public class GetOrderLocationMessage extends Message {

    /**
     * Not set by the constructor, so it stays null unless setAppid is called before sending.
     */
    private String appid;
    /**
     * 订单id
     */
    private String orderUuid;

    /***
     * 司机id
     */
    private String driverUuid;

    public GetOrderLocationMessage(String orderUuid, String driverUuid) {
        this.orderUuid = orderUuid;
        this.driverUuid = driverUuid;
        setType(MessageType.GET_LOCATION_ORDER);
    }

    public String getAppid() {
        return appid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }
}
