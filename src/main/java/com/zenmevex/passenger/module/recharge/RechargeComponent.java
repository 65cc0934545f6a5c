/*
 * Contract for injecting a RechargeFragment with its presenter and repository dependencies.
 */
package com.zenmevex.passenger.module.recharge;

public interface RechargeComponent {
    void inject(RechargeFragment fragment);
}
