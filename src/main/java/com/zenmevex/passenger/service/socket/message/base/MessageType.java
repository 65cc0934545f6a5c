/*
 * Lists the kinds of socket message; most request kinds have a matching RESPONSE kind. Because
 * Message is Serializable and Java serializes enum constants by name, renaming a constant stops
 * earlier serialized messages from being read.
 */
package com.zenmevex.passenger.service.socket.message.base;

public enum MessageType {
    /**
     * 心跳
     */
    HEART_BEAT,
    /**
     * 登录
     */
    LOGIN,
    /**
     * 登录返回
     */
    LOGIN_RESPONSE,
    /**
     * 推送
     */
    PUSH,
    /**
     * 推送返回
     */
    PUSH_RESPONSE,
    /**
     * 上报位置
     */
    UPLOAD_LOCATION,
    /**
     * 上报位置返回
     */
    UPLOAD_LOCATION_RESPONSE,
    /**
     * 获取位置
     */
    GET_LOCATION,
    /**
     * 获取位置返回
     */
    GET_LOCATION_RESPONSE,
    /**
     * 根据订单ID获取位置
     */
    GET_LOCATION_ORDER,
    /**
     * 根据订单ID获取位置返回
     */
    GET_LOCATION_ORDER_RESPONSE;
}
