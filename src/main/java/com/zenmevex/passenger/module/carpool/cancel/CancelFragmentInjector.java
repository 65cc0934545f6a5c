/*
 * The contract the built component exposes for filling a CancelFragment's injected fields.
 */
package com.zenmevex.passenger.module.carpool.cancel;

public interface CancelFragmentInjector {
    void injectMembers(CancelFragment instance);
}
