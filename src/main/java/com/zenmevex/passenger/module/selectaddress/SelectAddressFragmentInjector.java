/*
 * Declares the single injection call that fills a SelectAddressFragment's dependencies.
 */
package com.zenmevex.passenger.module.selectaddress;

public interface SelectAddressFragmentInjector {

    void injectMembers(SelectAddressFragment activity);

}
