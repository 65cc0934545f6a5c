/*
 * Holder with final fields for an integer message code and up to three untyped objects. Subclasses
 * differ only in which of these four constructors they expose, so the subclass chosen limits how
 * many slots a sender can fill.
 */
package com.zenmevex.passenger.envelope;

public abstract class Envelope {
    public final int code;
    public final Object payload;
    public final Object extra;
    public final Object extraTwo;

    public Envelope(int code) {
        this.code = code;
        this.payload = null;
        this.extra = null;
        this.extraTwo = null;
    }

    public Envelope(int code, Object payload) {
        this.code = code;
        this.payload = payload;
        this.extra = null;
        this.extraTwo = null;
    }

    public Envelope(int code, Object payload, Object extra) {
        this.code = code;
        this.payload = payload;
        this.extra = extra;
        this.extraTwo = null;
    }

    /**
     * Slots not passed to a shorter constructor are null, so readers must null-check payload,
     * extra and extraTwo.
     */
    public Envelope(int code, Object payload, Object extra, Object extraTwo) {
        this.code = code;
        this.payload = payload;
        this.extra = extra;
        this.extraTwo = extraTwo;
    }

}
