/*
 * Envelope allowing a code plus payload and extra; no constructor sets extraTwo, so it always
 * stays null.
 */
package com.zenmevex.passenger.envelope;

/**
 * 消息类型+主消息体(非必须)+附加消息体(非必须)
 */
public class TripleEnvelope extends Envelope {

    public TripleEnvelope(int code) {
        super(code);
    }

    public TripleEnvelope(int code, Object payload) {
        super(code, payload);
    }

    public TripleEnvelope(int code, Object payload, Object extra) {
        super(code, payload, extra);
    }
}
