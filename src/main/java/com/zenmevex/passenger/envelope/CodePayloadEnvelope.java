/*
 * Envelope holding a code plus an optional payload; both extra slots always stay null.
 */
package com.zenmevex.passenger.envelope;

/**
 * 消息类型+主消息体(非必须)
 */
public class CodePayloadEnvelope extends Envelope {

    public CodePayloadEnvelope(int code) {
        super(code);
    }

    public CodePayloadEnvelope(int code, Object payload) {
        super(code, payload);
    }
}
