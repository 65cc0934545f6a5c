/*
 * Adapts TaxiConfirmHolder.onRecordingCancelled to a Kotlin no-argument function; invoke calls it
 * and returns null as its result.
 */
package com.zenmevex.passenger.module.home.taxi;

import kotlin.jvm.functions.Function0;

public final class TaxiConfirmHolderAction implements Function0 {
    public final TaxiConfirmHolder holder;

    public TaxiConfirmHolderAction(TaxiConfirmHolder taxiConfirmHolder) {
        this.holder = taxiConfirmHolder;
    }

    @Override
    public final Object invoke() {
        this.holder.onRecordingCancelled();
        return null;
    }
}
