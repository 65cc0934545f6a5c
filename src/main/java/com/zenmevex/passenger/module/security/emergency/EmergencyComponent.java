/*
 * Declares the single entry point used to inject an EmergencyFragment.
 */
package com.zenmevex.passenger.module.security.emergency;

/**
 * desc：紧急联系人
 */
public interface EmergencyComponent {
    void inject(EmergencyFragment view);
}
