/*
 * Envelope whose only constructor takes a code and a payload; extras stay null.
 */
package com.zenmevex.passenger.envelope;

/**
 * 消息类型+主消息体
 */
public class PayloadEnvelope extends Envelope {

    public PayloadEnvelope(int code, Object payload) {
        super(code, payload);
    }

}
