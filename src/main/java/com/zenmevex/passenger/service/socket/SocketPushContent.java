/*
 * Parsed body of a push message, kept in public fields. getOrderId returns the order Uuid from
 * data, or null when data is absent.
 */
package com.zenmevex.passenger.service.socket;

/**
 * WebSocket推送内容
 */
public class SocketPushContent {

    // 应用id
    public String appId;
    // 推送的Uuid
    public String pushUuid;
    // 推送目标
    public String to;
    // 推送的具体类型
    public Integer opCode;
    //推送内容的数据
    public SocketData data;
    //是否要继续转发JPUSH推送，默认是空
    public Boolean needJPush;

    public String getOrderId() {
        return data != null ? data.getOrderUuid() : null;
    }
}
