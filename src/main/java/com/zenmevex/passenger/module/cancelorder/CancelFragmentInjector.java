/*
 * Single-method contract the cancel component exposes to fill a CancelFragment's injected fields.
 */
package com.zenmevex.passenger.module.cancelorder;

public interface CancelFragmentInjector {
    void inject(CancelFragment fragment);
}
