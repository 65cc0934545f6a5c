/*
 * Base of the socket messages here. It holds the message type, the request's client uuid and a
 * retry count that starts at 0, and subclasses set the type in their constructors.
 */
package com.zenmevex.passenger.service.socket.message.base;

import java.io.Serializable;

public class Message implements Serializable {

    /**
     * Java serialization checks this value when reading, so changing it makes earlier serialized
     * messages unreadable.
     */
    private static final long serialVersionUID = 1L;

    private MessageType type;

    /***
     * 请求的唯一标识
     */
    private String clientUuid;

    /**
     * 重传次数
     */
    private int retry;

    /**
     * Leaves the type and clientUuid null for subclasses or setters to fill.
     */
    public Message() {
    }

    public Message(MessageType type, String clientUuid) {
        this.type = type;
        this.clientUuid = clientUuid;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public int getRetry() {
        return retry;
    }

    public MessageType getType() {
        return type;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public void setRetry(int retry) {
        this.retry = retry;
    }

    public void setType(MessageType type) {
        this.type = type;
    }
}
