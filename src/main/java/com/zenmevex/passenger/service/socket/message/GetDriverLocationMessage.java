/*
 * Builds the socket request that asks for one driver's location. The constructor stores the driver
 * uuid and fixes the type to GET_LOCATION, while appid stays null until setAppid is called.
 */
package com.zenmevex.passenger.service.socket.message;

import com.zenmevex.passenger.service.socket.message.base.Message;
import com.zenmevex.passenger.service.socket.message.base.MessageType;

public class GetDriverLocationMessage extends Message {

    private String driverUuid;
    private String appid;

    public GetDriverLocationMessage(String driverUuid) {
        this.driverUuid = driverUuid;
        setType(MessageType.GET_LOCATION);
    }

    public String getAppid() {
        return appid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }
}
