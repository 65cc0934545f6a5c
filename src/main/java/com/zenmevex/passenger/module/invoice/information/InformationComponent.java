/*
 * Contract for injecting the invoice fragment's dependencies, implemented by
 * DaggerInformationComponent.
 */
package com.zenmevex.passenger.module.invoice.information;

public interface InformationComponent {
    void inject(InformationFragment fragment);
}
