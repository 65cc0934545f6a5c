/*
 * Declares the single injection entry point that fills a CancelOrderReasonFragment's dependencies.
 */
package com.zenmevex.passenger.module.cancelorderreason;

public interface CancelOrderReasonComponent {
  void inject(CancelOrderReasonFragment fragment);
}
