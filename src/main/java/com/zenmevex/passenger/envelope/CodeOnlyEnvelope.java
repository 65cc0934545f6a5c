/*
 * Envelope carrying only a message code; payload and both extras stay null.
 */
package com.zenmevex.passenger.envelope;

/**
 * 内容只有消息类型，无任何附加数据
 */
public class CodeOnlyEnvelope extends Envelope {

    public CodeOnlyEnvelope(int code) {
        super(code);
    }
}
