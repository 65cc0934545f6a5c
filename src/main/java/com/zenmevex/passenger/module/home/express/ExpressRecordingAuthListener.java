/*
 * Adapts ExpressConfirmHolder.submitBooking to a Kotlin no-argument function; invoke triggers the
 * submission and returns null.
 */
package com.zenmevex.passenger.module.home.express;

import kotlin.jvm.functions.Function0;

public final class ExpressRecordingAuthListener implements Function0 {
  public final ExpressConfirmHolder holder;

  public ExpressRecordingAuthListener(ExpressConfirmHolder holder) {
    this.holder = holder;
  }

  @Override
  public final Object invoke() {
    holder.submitBooking();
    return null;
  }
}
