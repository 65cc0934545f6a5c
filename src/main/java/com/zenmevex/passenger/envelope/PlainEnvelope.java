/*
 * Envelope built from a message code alone; the payload and extras are null.
 */
package com.zenmevex.passenger.envelope;

public class PlainEnvelope extends Envelope {

    public PlainEnvelope(int code) {
        super(code);
    }
}
