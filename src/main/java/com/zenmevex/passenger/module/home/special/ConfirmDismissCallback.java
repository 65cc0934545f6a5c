/*
 * Wraps a SpecialConfirmHolder as a no-argument Kotlin function; invoking it calls the holder's
 * callTaxi and returns null as its Unit result.
 */
package com.zenmevex.passenger.module.home.special;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings("CheckResult")
public final class ConfirmDismissCallback implements Function0<Unit> {
    public ConfirmDismissCallback(SpecialConfirmHolder specialConfirmHolder) {
        this.holder = specialConfirmHolder;
    }

    @Override
    public final Unit invoke() {
        holder.callTaxi();
        return null;
    }

    public final SpecialConfirmHolder holder;
}
