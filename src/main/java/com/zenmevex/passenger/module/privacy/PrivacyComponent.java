/*
 * Entry point that fills a PrivacyActivity's presenter from the privacy wiring.
 */
package com.zenmevex.passenger.module.privacy;

public interface PrivacyComponent {
    void inject(PrivacyActivity privacyActivity);
}
