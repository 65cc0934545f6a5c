/*
 * Injection entry point that fills a ChangeAddressFragment's members.
 */
package com.zenmevex.passenger.module.setting.changeaddress;

public interface ChangeAddressComponent {

    void inject(ChangeAddressFragment fragment);
}
