/*
 * Envelope exposing every base constructor, so a message carries a code with zero to three
 * objects, filled in order payload, extra, extraTwo; omitted trailing slots are null.
 */
package com.zenmevex.passenger.envelope;

/**
 * 消息类型+主消息体(非必须)+附加消息体(非必须)+附加消息体(非必须)
 */
public class FullEnvelope extends Envelope {

    public FullEnvelope(int code) {
        super(code);
    }

    public FullEnvelope(int code, Object payload) {
        super(code, payload);
    }

    public FullEnvelope(int code, Object payload, Object extra) {
        super(code, payload, extra);
    }

    public FullEnvelope(int code, Object payload, Object extra, Object extraTwo) {
        super(code, payload, extra, extraTwo);
    }
}
