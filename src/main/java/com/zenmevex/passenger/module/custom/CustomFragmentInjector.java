/*
 * Component contract that fills the injected fields of a CustomFragment.
 */
package com.zenmevex.passenger.module.custom;

public interface CustomFragmentInjector {

    void inject(CustomFragment fragment);
}
