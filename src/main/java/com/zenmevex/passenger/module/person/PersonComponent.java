/*
 * Entry point that fills a PersonFragment's injected fields from the person wiring.
 */
package com.zenmevex.passenger.module.person;

public interface PersonComponent {
    void inject(PersonFragment personFragment);
}
