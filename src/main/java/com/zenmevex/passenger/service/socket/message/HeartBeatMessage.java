/*
 * Keep-alive message typed HEART_BEAT and stamped with its creation time in epoch milliseconds.
 * The second constructor also tags it with the client uuid.
 */
package com.zenmevex.passenger.service.socket.message;

import com.zenmevex.passenger.service.socket.message.base.Message;
import com.zenmevex.passenger.service.socket.message.base.MessageType;

public class HeartBeatMessage extends Message {

    private long heartBeatTime;

    public HeartBeatMessage() {
        this.heartBeatTime = System.currentTimeMillis();
        setType(MessageType.HEART_BEAT);
    }

    /**
     * The explicit super() is the same no-argument Message constructor that the first form calls
     * implicitly.
     */
    public HeartBeatMessage(String clientUuid) {
        super();
        this.heartBeatTime = System.currentTimeMillis();
        setType(MessageType.HEART_BEAT);
        setClientUuid(clientUuid);
    }

    public long getHeartBeatTime() {
        return heartBeatTime;
    }
}
